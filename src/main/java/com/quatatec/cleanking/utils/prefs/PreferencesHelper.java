package com.quatatec.cleanking.utils.prefs;

/**
 * The app's preferences, as the AppComponent hands them out.
 */
public interface PreferencesHelper {
}
