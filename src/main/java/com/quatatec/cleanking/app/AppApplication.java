/*
 * Sets up the app before any screen: the MMKV store, the dependency component, the ad SDK and an
 * app config request. Two flags record when the config request and the unified ad configuration
 * have ended, by success or by failure. configEnded runs the single waiting action once both flags
 * are set, and MainActivity waits this way before building its tabs.
 */
package com.quatatec.cleanking.app;

import android.app.Application;
import android.util.Log;

import com.quatatec.cleanking.R;
import com.quatatec.cleanking.app.injector.component.AppComponent;
import com.quatatec.cleanking.app.injector.component.DaggerAppComponent;
import com.quatatec.cleanking.app.injector.module.ApiModule;
import com.quatatec.cleanking.app.injector.module.AppModule;
import com.quatatec.cleanking.base.AppHolder;
import com.quatatec.cleanking.utils.update.MmkvUtil;
import com.quatatec.unitionadbase.config.AdConfig;
import com.quatatec.unitionadbase.impl.IUnitaryListener;
import com.quatatec.unitionadproxy.MidasAdSdk;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppApplication extends Application {
    private static AppApplication sInstance;
    private AppComponent mAppComponent;
    /**
     * Set only once its request has ended, whether it succeeded or not, and never reset.
     */
    private boolean appConfigEnded;
    private boolean unitaryEnded;
    /**
     * Holds at most one waiting action, which is cleared before it runs.
     */
    private Runnable onConfigsEnded;

    public static AppApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // MMKV must be ready before requestAppConfig saves AuditSwitch through MmkvUtil.
        MMKV.initialize(this);
        // Built before requestAppConfig, which takes its API service from this component.
        mAppComponent = DaggerAppComponent.builder()
                .apiModule(new ApiModule(getString(R.string.app_server_url)))
                .appModule(new AppModule())
                .build();
        MidasAdSdk.registerUnitaryListener(new IUnitaryListener() {
            @Override
            public void onUnitarySuccess() {
                unitaryEnded = true;
                configEnded();
            }

            @Override
            public void onUnitaryFailure(String errorMsg) {
                // Failure counts as ended just like success, so a waiting action still runs;
                // nothing retries the configuration here.
                unitaryEnded = true;
                configEnded();
            }
        });
        MidasAdSdk.init(this, new AdConfig(getString(R.string.ad_channel), getString(R.string.ad_product_id),
                getString(R.string.ad_server_url), getString(R.string.ad_business_url)));
        requestAppConfig();
    }

    /**
     * The app configuration (ad switches, tab icons, audit switch) into AppHolder and MMKV.
     */
    private void requestAppConfig() {
        mAppComponent.getApiUserService().getAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success and after error alike, so a failed request
                    // still lets the wait finish.
                    appConfigEnded = true;
                    configEnded();
                })
                .subscribe(config -> {
                    // On a non-200 code or missing data, AppHolder stays empty and the stored
                    // AuditSwitch keeps its earlier value.
                    if (config.isSuccess() && config.data != null) {
                        AppHolder.getInstance().setAppConfig(config.data);
                        MmkvUtil.saveString("AuditSwitch", config.data.auditSwitch);
                    }
                }, e -> Log.w("AppApplication", "app config failed", e));
    }

    /**
     * Runs the action on the main thread once the app config request and the unified ad
     * configuration have both ended, arrived or failed: at once when they have. A later call
     * replaces an action still waiting.
     */
    public void whenConfigsEnded(Runnable action) {
        onConfigsEnded = action;
        configEnded();
    }

    private void configEnded() {
        if (appConfigEnded && unitaryEnded && onConfigsEnded != null) {
            // Taking and clearing the action before running it makes it run only once, even if the
            // action itself calls whenConfigsEnded or configEnded is reached again later.
            Runnable action = onConfigsEnded;
            onConfigsEnded = null;
            action.run();
        }
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
