/*
 * Builds one Retrofit client over a plain OkHttpClient and provides the service interfaces from
 * it. Gson turns the answers into the bean classes, and the RxJava2 adapter makes Flowable return
 * types possible.
 */
package com.quatatec.cleanking.app.injector.module;

import com.quatatec.cleanking.api.UserApiService;
import com.quatatec.cleanking.api.WeatherDataApiService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app server's services, all from one Retrofit client on the given base URL.
 */
@Module
public class ApiModule {
    private final Retrofit retrofit;

    public ApiModule(String baseUrl) {
        // Retrofit requires the base URL to end in a slash; relative paths such as app/config are
        // resolved against it.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * One instance per component, so every user shares the same service object.
     */
    @Provides
    @Singleton
    UserApiService provideHomeService() {
        return retrofit.create(UserApiService.class);
    }

    @Provides
    @Singleton
    WeatherDataApiService provideWeatherDataApiService() {
        return retrofit.create(WeatherDataApiService.class);
    }
}
