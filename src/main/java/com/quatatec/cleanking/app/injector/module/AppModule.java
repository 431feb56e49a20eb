/*
 * Binds PreferencesHelper to ImplPreferencesHelper, whose instance Dagger supplies, so the app
 * component holds one helper for all its users.
 */
package com.quatatec.cleanking.app.injector.module;

import com.quatatec.cleanking.utils.prefs.ImplPreferencesHelper;
import com.quatatec.cleanking.utils.prefs.PreferencesHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(ImplPreferencesHelper implPreferencesHelper) {
        return implPreferencesHelper;
    }
}
