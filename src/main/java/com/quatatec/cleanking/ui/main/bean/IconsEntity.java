/*
 * Gson fills the private fields. MainActivity reads the entries by tab index, skips the msg entry
 * in audit mode, and uses only clickIconUrl.
 */
package com.quatatec.cleanking.ui.main.bean;

import java.util.List;

/**
 * The bottom tabs' icons, in tab order: normal and selected (clicked) image URLs.
 */
public class IconsEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String iconImgUrl;
        private String clickIconUrl;

        public String getIconImgUrl() {
            return iconImgUrl;
        }

        public String getClickIconUrl() {
            return clickIconUrl;
        }
    }
}
