/*
 * Sends GET requests to the configuration server and the business server with one shared OkHttp
 * client. It unwraps the common {code, msg, data} answer and posts each result to the main looper.
 * Each request gets an id from a counter. Either it hands back the raw data JSONObject, or Gson
 * turns it into a bean of the given class. Both public methods read GlobalConstants.sAdConfig, so
 * they need MidasAdSdk.init first.
 */
package com.quatatec.unitionadbusiness.provider;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.quatatec.unitionadbase.config.AdConfig;
import com.quatatec.unitionadbase.global.GlobalConstants;
import com.quatatec.unitionadbase.http.callback.HttpCallback;
import com.quatatec.unitionadbase.provider.UnitaryProvider;
import com.quatatec.unitionadbase.widget.logviewer.TraceAdLogger;
import com.quatatec.unitionadbusiness.model.OperateInfoModel;

import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The ad servers' requests. Answers are JSON {code, msg, data}; code 200 is success. Every
 * callback runs on the main thread.
 */
public class ApiProvider {
    private static final int CODE_OK = 200;
    /**
     * Used only when no HTTP answer came back, so callers can tell it apart from server and HTTP
     * codes.
     */
    private static final int CODE_NETWORK = -1;
    private static final OkHttpClient sClient = new OkHttpClient();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Ids start at 1 and only grow for the life of the process.
     */
    private static final AtomicInteger sRequestId = new AtomicInteger();

    /**
     * 获取统一配置: fills UnitaryProvider, which tells its listener.
     */
    public static void obtainConfigurationConfig() {
        AdConfig config = GlobalConstants.sAdConfig;
        // The two segments are appended to the server URL's own path. For example, a base path of
        // /api/ becomes /api/unitary/config?productId=..&channel=... A malformed server URL throws
        // from HttpUrl.get on the caller's thread.
        HttpUrl url = HttpUrl.get(config.getServerUrl()).newBuilder().addPathSegments("unitary/config")
                .addQueryParameter("productId", config.getProductId())
                .addQueryParameter("channel", config.getChannel()).build();
        get(url, new HttpCallback() {
            @Override
            public void onSuccess(int requestId, String message, Object bean) {
                // bean is the raw data object because no bean class is passed. A data object with
                // no "positions" gives setPositions(null), which still counts as success.
                UnitaryProvider.getInstance().setPositions(((JSONObject) bean).optJSONObject("positions"));
            }

            @Override
            public void onFailure(int requestId, int errorCode, String msg) {
                TraceAdLogger.debug("统一配置获取失败:" + errorCode + " " + msg);
                UnitaryProvider.getInstance().onFailure(msg);
            }
        }, null);
    }

    /**
     * Answers onSuccess with an OperateInfoModel, or onFailure with the server's or -1 for a
     * network failure.
     */
    public static void obtainOperationInfoFromServer(String operationId, HttpCallback callback) {
        HttpUrl url = HttpUrl.get(GlobalConstants.sAdConfig.getBusinessUrl()).newBuilder()
                .addPathSegments("operation/info").addQueryParameter("operationId", operationId).build();
        get(url, callback, OperateInfoModel.class);
    }

    private static void get(HttpUrl url, HttpCallback callback, Class<?> beanClass) {
        int requestId = sRequestId.incrementAndGet();
        sClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection and timeout errors end here, with code -1 and the exception's
                // message.
                sMainHandler.post(() -> callback.onFailure(requestId, CODE_NETWORK, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A body that isn't JSON throws here and is reported through the catch, with
                    // the HTTP status as the code.
                    JSONObject body = new JSONObject(response.body().string());
                    // Falls back to the HTTP status when the body has no "code". A 200 answer such
                    // as {"data":{}} then counts as success.
                    int code = body.optInt("code", response.code());
                    String msg = body.optString("msg");
                    JSONObject data = body.optJSONObject("data");
                    // A missing data object fails even with code 200, so onSuccess never gets a
                    // null bean.
                    if (code != CODE_OK || data == null) {
                        sMainHandler.post(() -> callback.onFailure(requestId, code, msg));
                    } else {
                        // The bean is built here, on OkHttp's thread; only the callback runs on
                        // the main looper.
                        Object bean = beanClass == null ? data : new Gson().fromJson(data.toString(), beanClass);
                        sMainHandler.post(() -> callback.onSuccess(requestId, msg, bean));
                    }
                } catch (Exception e) {
                    sMainHandler.post(() -> callback.onFailure(requestId, response.code(), e.getMessage()));
                } finally {
                    // Always closes the response, whether it succeeded or failed, so its
                    // connection is released.
                    response.close();
                }
            }
        });
    }
}
