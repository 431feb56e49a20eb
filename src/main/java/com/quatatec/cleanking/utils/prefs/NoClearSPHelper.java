/*
 * An empty class with a public constructor and no fields or methods.
 */
package com.quatatec.cleanking.utils.prefs;

/**
 * Preferences that survive the app's clean-ups; each holder gets its own instance.
 */
public class NoClearSPHelper {
    public NoClearSPHelper() {
    }
}
