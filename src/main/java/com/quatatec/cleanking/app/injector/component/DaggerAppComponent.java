/*
 * Builds the application-wide object graph. The Builder collects an ApiModule and an AppModule,
 * build() checks that both were set, and the constructor wires one lazily created provider per
 * service. Each getter then hands out its provider's instance. The user API service, the weather
 * data service and the preferences helper are each created on first request and reused for the
 * life of this component.
 */
package com.quatatec.cleanking.app.injector.component;

import android.app.Application;

import com.quatatec.cleanking.api.UserApiService;
import com.quatatec.cleanking.api.WeatherDataApiService;
import com.quatatec.cleanking.app.injector.module.ApiModule;
import com.quatatec.cleanking.app.injector.module.ApiModule_ProvideHomeServiceFactory;
import com.quatatec.cleanking.app.injector.module.ApiModule_ProvideWeatherDataApiServiceFactory;
import com.quatatec.cleanking.app.injector.module.AppModule;
import com.quatatec.cleanking.app.injector.module.AppModule_ProvidePreferencesHelperFactory;
import com.quatatec.cleanking.utils.prefs.ImplPreferencesHelper_Factory;
import com.quatatec.cleanking.utils.prefs.PreferencesHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Backs getApiUserService; the factory that fills it comes from ApiModule.
   */
  private Provider<UserApiService> provideHomeServiceProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<WeatherDataApiService> provideWeatherDataApiServiceProvider;

  private DaggerAppComponent(ApiModule apiModuleParam, AppModule appModuleParam) {

    initialize(apiModuleParam, appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApiModule apiModuleParam, final AppModule appModuleParam){
    // DoubleCheck runs each module method only on the first get() and returns that same object
    // afterwards; without it every getter call would build a new service.
    this.provideHomeServiceProvider = DoubleCheck.provider(ApiModule_ProvideHomeServiceFactory.create(apiModuleParam));
    // Besides the module, the preferences factory is given a factory for ImplPreferencesHelper as
    // the dependency its provision takes.
    this.providePreferencesHelperProvider = DoubleCheck.provider(AppModule_ProvidePreferencesHelperFactory.create(appModuleParam, ImplPreferencesHelper_Factory.create()));
    this.provideWeatherDataApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideWeatherDataApiServiceFactory.create(apiModuleParam));
  }

  @Override
  public void inject(Application application) {
  }

  @Override
  public UserApiService getApiUserService() {
    return provideHomeServiceProvider.get();
  }

  @Override
  public PreferencesHelper getPreferencesHelper() {
    return providePreferencesHelperProvider.get();
  }

  @Override
  public WeatherDataApiService getWeatherDataApiService() {
    return provideWeatherDataApiServiceProvider.get();
  }

  public static final class Builder {
    private ApiModule apiModule;

    private AppModule appModule;

    private Builder() {
    }

    public AppComponent build() {
      // Both modules must be set through the setters before build(); a missing one makes
      // checkBuilderRequirement throw IllegalStateException.
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(apiModule, appModule);
    }

    public Builder apiModule(ApiModule apiModule) {
      // A null module is rejected here with NullPointerException, not later at build().
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
