/*
 * Retrofit turns each method into a request against the base URL that ApiModule sets. Nothing is
 * sent until the returned Flowable is subscribed.
 */
package com.quatatec.cleanking.api;

import com.quatatec.cleanking.ui.main.bean.AppConfigBean;
import com.quatatec.cleanking.ui.main.bean.BubbleCollected;
import com.quatatec.cleanking.ui.main.bean.BubbleConfig;
import com.quatatec.cleanking.ui.main.bean.UserCoinInfo;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app server's calls; each answers {code, msg, data}, code "200" being success.
 */
public interface UserApiService {
    @GET("app/config")
    Flowable<AppConfigBean> getAppConfig();

    @GET("bubble/config")
    Flowable<BubbleConfig> getBubbleConfig();

    /**
     * The form encoding is required for the Field parameter, which posts locationNum as a form
     * value.
     */
    @FormUrlEncoded
    @POST("bubble/collect")
    Flowable<BubbleCollected> collectBubble(@Field("locationNum") int locationNum);

    @GET("user/coinInfo")
    Flowable<UserCoinInfo> getUserCoinInfo();
}
