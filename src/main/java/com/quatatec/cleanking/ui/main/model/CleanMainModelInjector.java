/*
 * Stores the given service in a CleanMainModel's package-level field.
 */
package com.quatatec.cleanking.ui.main.model;

import com.quatatec.cleanking.api.UserApiService;

public final class CleanMainModelInjector {
    public static void inject(CleanMainModel instance, UserApiService value) {
        instance.mService = value;
    }
}
