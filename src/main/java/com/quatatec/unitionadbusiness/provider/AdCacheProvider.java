/*
 * Keeps at most one loaded ad per position id, in a shared instance. Preloading puts an ad in;
 * serving takes it out, so each cached ad is shown once.
 */
package com.quatatec.unitionadbusiness.provider;

import com.quatatec.unitionadbase.model.AdInfoModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Preloaded ads, one per position, until one is served.
 */
public class AdCacheProvider {
    private static final AdCacheProvider sInstance = new AdCacheProvider();
    /**
     * Keyed by position id, so a second preload of the same position replaces the first ad. The
     * map is only reached through synchronized methods.
     */
    private final Map<String, AdInfoModel> cache = new HashMap<>();

    public static AdCacheProvider getInstance() {
        return sInstance;
    }

    /**
     * Looks without taking the ad out.
     */
    public synchronized AdInfoModel obtainAdInfoFromCache(String positionId) {
        return cache.get(positionId);
    }

    public synchronized void putAdInfoToCache(String positionId, AdInfoModel adInfoModel) {
        cache.put(positionId, adInfoModel);
    }

    /**
     * Removes while returning, so two callers never get the same ad.
     */
    public synchronized AdInfoModel takeAdInfoFromCache(String positionId) {
        return cache.remove(positionId);
    }
}
