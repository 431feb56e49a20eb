/*
 * Empty PreferencesHelper implementation with an injectable constructor, so the component can
 * provide it.
 */
package com.quatatec.cleanking.utils.prefs;

import javax.inject.Inject;

public class ImplPreferencesHelper implements PreferencesHelper {
    @Inject
    public ImplPreferencesHelper() {
    }
}
