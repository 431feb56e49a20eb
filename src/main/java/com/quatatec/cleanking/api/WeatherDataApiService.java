package com.quatatec.cleanking.api;

/**
 * The weather data calls of the app server; none is made yet.
 */
public interface WeatherDataApiService {
}
