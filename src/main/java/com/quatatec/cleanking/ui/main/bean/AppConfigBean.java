/*
 * Gson fills these fields from the app config answer. AppHolder searches adSwitches by configKey
 * and advertPosition, and MainActivity reads auditSwitch, where "0" means audit mode without the
 * msg tab.
 */
package com.quatatec.cleanking.ui.main.bean;

import com.quatatec.cleanking.base.BaseEntity;

import java.util.List;

/**
 * The app configuration: audit switch, tab icons and each page's ad switches.
 */
public class AppConfigBean extends BaseEntity {
    public DataBean data;

    public static class DataBean {
        public String auditSwitch;
        public IconsEntity iconsEntity;
        public List<AdSwitch> adSwitches;
    }

    public static class AdSwitch {
        public String configKey;
        public String advertPosition;
        public boolean isOpen;
        public String midasAdId;
    }
}
