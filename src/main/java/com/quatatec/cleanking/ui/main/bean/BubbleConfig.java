/*
 * Gson fills the private fields directly, so only getters exist. GoldCoinModel.getGoldCoin hands
 * the parsed answer to its subscriber.
 */
package com.quatatec.cleanking.ui.main.bean;

import com.quatatec.cleanking.base.BaseEntity;

import java.util.List;

/**
 * The coin bubbles the app server offers, one per location.
 */
public class BubbleConfig extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One offered bubble, with its location number and coins; locationNum is the value
     * collectBubble posts back.
     */
    public static class DataBean {
        private int locationNum;
        private int goldCount;

        public int getLocationNum() {
            return locationNum;
        }

        public int getGoldCount() {
            return goldCount;
        }
    }
}
