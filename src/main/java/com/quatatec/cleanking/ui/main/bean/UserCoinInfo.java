/*
 * Gson fills it from user/coinInfo; the answer carries only the total count.
 */
package com.quatatec.cleanking.ui.main.bean;

import com.quatatec.cleanking.base.BaseEntity;

/**
 * The user's coins, as the app server counts them; posted on RxBus when it arrives.
 */
public class UserCoinInfo extends BaseEntity {
    public DataBean data;

    public static class DataBean {
        public int totalGoldCount;
    }
}
