/*
 * Exposes the app-wide services. BaseFragment hands this component to every FragmentComponent,
 * whose injections draw the API service and the preferences helper from it.
 */
package com.quatatec.cleanking.app.injector.component;

import android.app.Application;

import com.quatatec.cleanking.api.UserApiService;
import com.quatatec.cleanking.api.WeatherDataApiService;
import com.quatatec.cleanking.utils.prefs.PreferencesHelper;

/**
 * Application-wide services, built once by DaggerAppComponent.
 */
public interface AppComponent {
    void inject(Application application);

    UserApiService getApiUserService();

    PreferencesHelper getPreferencesHelper();

    WeatherDataApiService getWeatherDataApiService();
}
