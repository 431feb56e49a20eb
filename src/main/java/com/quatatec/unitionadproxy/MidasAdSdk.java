/*
 * Static entry point of the ad SDK. init must run with the host Application and an AdConfig before
 * the other calls. It stores the config globally, then starts statistics, alliance plugins,
 * activity lifecycle tracking, early alliance setup, the configuration fetch, routing and toast
 * styling, logging how long each stage took. loadAd and preLoad pass a position id to
 * AdStrategyProvider and differ in the preload flag and in whether a callback is given.
 * askReadyStatus answers from the cache or, on a miss, starts a preload and reports its outcome to
 * the listener.
 */
package com.quatatec.unitionadproxy;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quatatec.unitionadalliance.kuaishou.drawfeed.DrawFeedFragment;
import com.quatatec.unitionadbase.abs.AbsAdBusinessCallback;
import com.quatatec.unitionadbase.base.BaseDrawFeedFragment;
import com.quatatec.unitionadbase.config.AdConfig;
import com.quatatec.unitionadbase.global.GlobalConstants;
import com.quatatec.unitionadbase.impl.AdStatusListener;
import com.quatatec.unitionadbase.impl.IUnitaryListener;
import com.quatatec.unitionadbase.model.AdInfoModel;
import com.quatatec.unitionadbase.provider.UnitaryProvider;
import com.quatatec.unitionadbase.utils.ActionUtils;
import com.quatatec.unitionadbase.utils.ContextUtils;
import com.quatatec.unitionadbase.utils.StatisticUtils;
import com.quatatec.unitionadbase.widget.logviewer.FloatingLogcatService;
import com.quatatec.unitionadbase.widget.logviewer.TraceAdLogger;
import com.quatatec.unitionadbase.widget.toast.ToastUtils;
import com.quatatec.unitionadbusiness.lifecyler.LifecycleHelper;
import com.quatatec.unitionadbusiness.provider.AdCacheProvider;
import com.quatatec.unitionadbusiness.provider.AdStrategyProvider;
import com.quatatec.unitionadbusiness.provider.AlliancePluginProvider;
import com.quatatec.unitionadbusiness.provider.ApiProvider;
import com.quatatec.unitionadbusiness.utils.AdBusinessUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class MidasAdSdk {
    /**
     * 初始化方法
     */
    public static void init(Application application, AdConfig adConfig){
        // A null application or config makes init return silently with nothing set up.
        if(null == application || adConfig == null){
            return;
        }
        // An exception in any step is logged and swallowed, and the steps after it are skipped, so
        // setup can be left partly done.
        try{
            ContextUtils.init(application);
            // The config is stored globally before any later step runs.
            GlobalConstants.sAdConfig = adConfig;
            FloatingLogcatService.launch(application);
            //初始化方法
            TraceAdLogger.debug("初始化开始");
            // Each stage is timed by resetting startTime and logging the elapsed milliseconds
            // after it, e.g. a start at 1000 and an end at 1045 logs 45.
            long startTime = System.currentTimeMillis();
            StatisticUtils.init(application,adConfig.getChannel(),adConfig.getProductId(),adConfig.getServerUrl(),adConfig.getBusinessUrl());
            TraceAdLogger.debug("时间计算  牛数初始化:" + (System.currentTimeMillis() - startTime));
            startTime = System.currentTimeMillis();
            AlliancePluginProvider.getsInstance().init();
            LifecycleHelper.registerActivityLifecycle(application);
            TraceAdLogger.debug("时间计算  联盟插件、生命周期注册:" + (System.currentTimeMillis() - startTime));

            startTime = System.currentTimeMillis();
            AdBusinessUtils.preInit();
            TraceAdLogger.debug("时间计算  各联盟提前初始化:" + (System.currentTimeMillis() - startTime));

            startTime = System.currentTimeMillis();
            ApiProvider.obtainConfigurationConfig();
            TraceAdLogger.debug("时间计算  获取统一配置:" + (System.currentTimeMillis() - startTime));
            // Routing is set up after the configuration request is issued. openWebView navigates
            // through ARouter.
            ActionUtils.initARouter();
            // Toasts use the tv_corner_toast layout, with the text placed in android.R.id.message,
            // centered with zero offsets.
            ToastUtils.init(ToastUtils.ToastConfig.create().setsCustomView(R.layout.tv_corner_toast,android.R.id.message).setsGravity(Gravity.CENTER,0,0));
        }catch(Exception e){
            TraceAdLogger.debug("midas初始化异常:"+e.getMessage());
        }


    }

    /**
     * 加载广告
     */
    public static void loadAd(String adPositionId,AbsAdBusinessCallback absAdBusinessCallback){
        //加载广告
        AdStrategyProvider.getInstance().go(false,adPositionId,absAdBusinessCallback);
    }

    /**
     * 扔未曝光预加载
     */
    public static void preLoad(String adPositionId) {
        if (ActionUtils.getCurrentActivity() == null) {
            return;
        }
        // Passes true as the preload flag and no callback, so nothing is reported back to the
        // caller. The call is skipped when no activity is in front.
        AdStrategyProvider.getInstance().go(true, adPositionId, null);

    }

    /**
     * 询问缓存中是否准备
     */
    public static void askReadyStatus(String adPositionId, AdStatusListener adStatusListener){
        // Answers false, with no request, when no activity is in front.
        if (ActionUtils.getCurrentActivity() == null) {
            if (adStatusListener != null) {
                adStatusListener.callback(false);
            }
            return;
        }
        // A cached ad for the position answers true at once, without a new request.
        AdInfoModel adInfoModel = AdCacheProvider.getInstance().obtainAdInfoFromCache(adPositionId);
        if(null != adInfoModel){
            if(adStatusListener != null ){
                adStatusListener.callback(true);
            }
        }else{
            AbsAdBusinessCallback callback = new AbsAdBusinessCallback(){
                // Makes sure the listener hears at most one answer. Whichever of load or error
                // comes first wins, and later calls are ignored, such as a timeout error after a
                // successful load.
                private boolean callbackSent;

                @Override
                public void onAdLoaded(AdInfoModel adInfoModel) {
                    super.onAdLoaded(adInfoModel);
                    if(adStatusListener != null && !callbackSent){
                        adStatusListener.callback(true);
                        callbackSent = true;
                    }
                }

                @Override
                public void onAdLoadError(String code, String errorStr) {
                    super.onAdLoadError(code, errorStr);
                    if(adStatusListener != null && !callbackSent){
                        adStatusListener.callback(false);
                        callbackSent = true;
                    }
                }
            };
            // The source starts the preload on the main thread but never emits or completes, so
            // the 20-second timeout always fires. After 20 s, onError reports a failure, which the
            // callbackSent guard drops if a load result has already arrived.
            Observable.create(emitter ->
                    AdStrategyProvider.getInstance().go(true,adPositionId,callback))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .timeout(20L,TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Object o) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The timeout is reported as a load error with an empty code and
                            // message.
                            callback.onAdLoadError("","");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * 获取 DrawFeed fragment
     */
    public static BaseDrawFeedFragment getDrawFeedFragment(){
        // Each call returns a new DrawFeedFragment instance.
        return new DrawFeedFragment();
    }

    /**
     * 注册 Unitary 监听
     */
    public static void registerUnitaryListener(IUnitaryListener unitaryListener){
        // Replaces any listener registered before.
        UnitaryProvider.getInstance().setUnitaryListener(unitaryListener);
    }

    /**
     * 打开外链 url
     */
    public static void openWebView(String url) {
        // Prefers the foreground activity and falls back to the application context when none is
        // tracked.
        Context context = ActionUtils.getCurrentActivity();
        if (context == null) {
            context = ContextUtils.getContext();
        }
        // This is the same web page route that operation ads use for content types 2 and 3, here
        // given only the url extra and no title.
        ARouter.getInstance().build("/midas/WebPageActivity")
                .withString("webview_extra_url",url)
                .navigation(context);
    }
}
