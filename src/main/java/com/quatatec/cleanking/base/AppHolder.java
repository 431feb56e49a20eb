/*
 * Keeps the app config in one static holder. requestAppConfig stores it, and readers ask it for
 * the tab icons or for the ad switch of a config key and position. Every reader copes with no
 * config by returning null, off or an empty id.
 */
package com.quatatec.cleanking.base;

import com.quatatec.cleanking.ui.main.bean.AppConfigBean;
import com.quatatec.cleanking.ui.main.bean.IconsEntity;

/**
 * The app configuration from the app server: tab icons and ad switches. Empty until it arrives.
 */
public class AppHolder {
    private static final AppHolder sInstance = new AppHolder();
    /**
     * Null until a successful app config answer arrives, then replaced whole by each new one.
     */
    private AppConfigBean.DataBean config;

    public static AppHolder getInstance() {
        return sInstance;
    }

    public void setAppConfig(AppConfigBean.DataBean config) {
        this.config = config;
    }

    public IconsEntity getIconsEntityList() {
        return config == null ? null : config.iconsEntity;
    }

    /**
     * Whether the ad at this page's position is switched on; off when not configured.
     */
    public boolean checkAdSwitch(String configKey, String position) {
        AppConfigBean.AdSwitch adSwitch = findAdSwitch(configKey, position);
        return adSwitch != null && adSwitch.isOpen;
    }

    public String getMidasAdId(String configKey, String position) {
        AppConfigBean.AdSwitch adSwitch = findAdSwitch(configKey, position);
        return adSwitch == null ? "" : adSwitch.midasAdId;
    }

    private AppConfigBean.AdSwitch findAdSwitch(String configKey, String position) {
        if (config == null || config.adSwitches == null) {
            return null;
        }
        for (AppConfigBean.AdSwitch adSwitch : config.adSwitches) {
            // The first switch matching both key and position wins. configKey and position must
            // not be null, because equals is called on them.
            if (configKey.equals(adSwitch.configKey) && position.equals(adSwitch.advertPosition)) {
                return adSwitch;
            }
        }
        return null;
    }
}
