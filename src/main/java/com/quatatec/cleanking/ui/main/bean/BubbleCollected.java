/*
 * Gson fills it from the collect answer: the location collected, the coins it gave and the user's
 * new total.
 */
package com.quatatec.cleanking.ui.main.bean;

import com.quatatec.cleanking.base.BaseEntity;

/**
 * The answer to collecting a location's coins.
 */
public class BubbleCollected extends BaseEntity {
    public DataBean data;

    public static class DataBean {
        public int locationNum;
        public int goldCount;
        public int totalGoldCount;
    }
}
