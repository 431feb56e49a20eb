/*
 * Serves one request per position. Without preload, it first takes a cached ad and shows it.
 * Otherwise it looks up the position's entry in UnitaryProvider, builds an OperationRenderAd for
 * the "operation" source or an ad from the registered alliance plugin, and requests it. Every ad
 * reports back through a StrategyCallback, which caches on preload, forwards events to the caller
 * and shows the ad when not preloading. Configuration problems end in onAdLoadError with code
 * 10001 or 10002.
 */
package com.quatatec.unitionadbusiness.provider;

import com.quatatec.unitionadbase.abs.AbsAdBusinessCallback;
import com.quatatec.unitionadbase.abs.AbsAlliancePlugin;
import com.quatatec.unitionadbase.abs.AbsBaseAd;
import com.quatatec.unitionadbase.model.AdInfoModel;
import com.quatatec.unitionadbase.provider.UnitaryProvider;
import com.quatatec.unitionadbase.widget.logviewer.TraceAdLogger;
import com.quatatec.unitionadbusiness.operation.OperationRenderAd;

import org.json.JSONObject;

/**
 * Picks the ad for a position as the unified configuration says, and serves or caches it.
 */
public class AdStrategyProvider {
    /**
     * The value of a position's "source" that selects the business server's own ad over an
     * alliance.
     */
    public static final String SOURCE_OPERATION = "operation";
    /**
     * Reported when UnitaryProvider has no entry for the position, including before any
     * configuration has arrived.
     */
    public static final String ERROR_NO_POSITION = "10001";
    /**
     * Reported when the source names no plugin registered in AlliancePluginProvider.
     */
    public static final String ERROR_NO_ALLIANCE = "10002";
    private static final AdStrategyProvider sInstance = new AdStrategyProvider();

    public static AdStrategyProvider getInstance() {
        return sInstance;
    }

    /**
     * preload: the loaded ad goes to the cache (and to the callback, if any) instead of being
     * shown. Otherwise a cached ad is served first, and a loaded one is shown after onAdLoaded.
     */
    public void go(boolean preload, String positionId, AbsAdBusinessCallback callback) {
        TraceAdLogger.debug("请求广告位:" + positionId + " preload=" + preload);
        if (!preload) {
            // Taken out of the cache rather than only looked at, so the same preloaded ad is not
            // served twice.
            AdInfoModel cached = AdCacheProvider.getInstance().takeAdInfoFromCache(positionId);
            if (cached != null) {
                TraceAdLogger.debug("使用缓存广告:" + positionId);
                // preload is false here, so onAdLoaded shows the ad as well as reporting it.
                StrategyCallback servingCallback = new StrategyCallback(false, positionId, callback);
                // Points the cached ad's later exposure, click and close events at this caller,
                // not at the one that preloaded it.
                cached.getAdapter().setAdBusinessCallback(servingCallback);
                // Runs at once on the calling thread, with no request.
                servingCallback.onAdLoaded(cached);
                return;
            }
        }
        StrategyCallback strategyCallback = new StrategyCallback(preload, positionId, callback);
        // Null also covers a configuration that has not arrived yet. Preloads then fail with 10001
        // instead of waiting.
        JSONObject config = UnitaryProvider.getInstance().getPositionConfig(positionId);
        if (config == null) {
            strategyCallback.onAdLoadError(ERROR_NO_POSITION, "未配置的广告位:" + positionId);
            return;
        }
        // optString gives "" for a missing source, which selects no alliance plugin; the request
        // then ends with 10002.
        String source = config.optString("source");
        AdInfoModel adInfoModel = new AdInfoModel();
        adInfoModel.source = source;
        AbsBaseAd ad;
        if (SOURCE_OPERATION.equals(source)) {
            // The ad's own id comes from the entry's "operationId"; "alliancePositionId" is used
            // instead for alliance ads.
            ad = new OperationRenderAd(config.optString("operationId"), adInfoModel, strategyCallback);
        } else {
            AbsAlliancePlugin plugin = AlliancePluginProvider.getsInstance().getPlugin(source);
            if (plugin == null) {
                strategyCallback.onAdLoadError(ERROR_NO_ALLIANCE, "未注册的联盟:" + source);
                return;
            }
            ad = plugin.createAd(config.optString("alliancePositionId"), adInfoModel, strategyCallback);
        }
        // The result arrives later through strategyCallback, not as a return value.
        ad.requestAd();
    }

    /**
     * The callback every ad gets from here: caches on preload and passes each step on to the
     * caller's callback, if any.
     */
    private static class StrategyCallback extends AbsAdBusinessCallback {
        private final boolean preload;
        private final String positionId;
        private final AbsAdBusinessCallback callback;

        StrategyCallback(boolean preload, String positionId, AbsAdBusinessCallback callback) {
            this.preload = preload;
            this.positionId = positionId;
            this.callback = callback;
        }

        @Override
        public void onAdLoaded(AdInfoModel adInfoModel) {
            // Cached before the caller hears of it, so a take made inside the caller's onAdLoaded
            // already finds the ad.
            if (preload) {
                AdCacheProvider.getInstance().putAdInfoToCache(positionId, adInfoModel);
            }
            if (callback != null) {
                callback.onAdLoaded(adInfoModel);
            }
            // The caller is told first and the ad is shown only after that. A preloaded ad is
            // never shown here; it waits in the cache for a non-preload go.
            if (!preload) {
                adInfoModel.getAdapter().showAd();
            }
        }

        @Override
        public void onAdLoadError(String errorCode, String errorMsg) {
            // Every failure is traced, even when there is no caller to tell.
            TraceAdLogger.debug("广告加载失败:" + positionId + " " + errorCode + " " + errorMsg);
            if (callback != null) {
                callback.onAdLoadError(errorCode, errorMsg);
            }
        }

        @Override
        public void onAdExposure(AdInfoModel adInfoModel) {
            if (callback != null) {
                callback.onAdExposure(adInfoModel);
            }
        }

        @Override
        public void onAdClick(AdInfoModel adInfoModel) {
            if (callback != null) {
                callback.onAdClick(adInfoModel);
            }
        }

        @Override
        public void onAdClose(AdInfoModel adInfoModel, boolean isComplete) {
            if (callback != null) {
                callback.onAdClose(adInfoModel, isComplete);
            }
        }
    }
}
