/*
 * Loads one operation entry from the server by its id and shows it as a native ad. requestAd
 * fetches the entry and copies its fields onto the shared AdInfoModel. It then asks the native ad
 * service found through ARouter to build and bind a view in the foreground activity, and reports
 * load and exposure to the business callback. Clicks are wired in bindAdToView, where the content
 * type chooses between an APK download and an in-app web page, and the click is then reported.
 * showAd has an empty body, so display happens inside the request flow.
 */
package com.quatatec.unitionadbusiness.operation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quatatec.unitionadbase.abs.AbsAdBusinessCallback;
import com.quatatec.unitionadbase.abs.AbsBaseAd;
import com.quatatec.unitionadbase.download.DownloadUtils;
import com.quatatec.unitionadbase.download.bean.DownloadParameter;
import com.quatatec.unitionadbase.http.callback.HttpCallback;
import com.quatatec.unitionadbase.impl.SimpleAdCallback;
import com.quatatec.unitionadbase.model.AdInfoModel;
import com.quatatec.unitionadbase.provider.AdNativeService;
import com.quatatec.unitionadbase.utils.ActionUtils;
import com.quatatec.unitionadbase.utils.ContextUtils;
import com.quatatec.unitionadbusiness.model.OperateInfoModel;
import com.quatatec.unitionadbusiness.provider.ApiProvider;

import java.util.ArrayList;
import java.util.List;

public class OperationRenderAd extends AbsBaseAd {
    /**
     * Server-side id of the operation entry, sent unchanged with the operation info request.
     */
    String operationId;
    public OperationRenderAd(String operationId,AdInfoModel adInfoModel,AbsAdBusinessCallback adBusinessCallback){
        this.operationId=operationId;
        this.adInfoModel=adInfoModel;
        this.adBusinessCallback=adBusinessCallback;
    }

    @Override
    public void requestAd() {
        // Registers this ad on the model before the request is sent, so the link is already in
        // place when the server answers.
        adInfoModel.setAdapter(this);
        ApiProvider.obtainOperationInfoFromServer(operationId, new HttpCallback() {
            @Override
            public void onSuccess(int requestId, String message, Object bean) {
                // The result is cast to OperateInfoModel without a check, so the server call must
                // deliver that type here.
                renderOperation(requestId,message, (OperateInfoModel) bean);
            }

            @Override
            public void onFailure(int requestId, int errorCode, String msg) {
                if (adBusinessCallback != null) {
                    // The numeric error code is passed on as a string, e.g. 404 becomes "404".
                    adBusinessCallback.onAdLoadError(errorCode + "", msg);
                }
            }

            public void renderOperation(int requestId, String message, OperateInfoModel operateInfoModel) {
                setMaterielToAdInfoModel(adInfoModel,operateInfoModel);
                AdNativeService adNativeService = ARouter.getInstance().navigation(AdNativeService.class);
                Activity currentActivity = ActionUtils.getCurrentActivity();
                // Without the native service or a foreground activity, no view is built or bound,
                // but the load and exposure events below are still sent.
                if(adNativeService != null && currentActivity != null){
                    adNativeService.initView(currentActivity);
                    SimpleAdCallback adServiceCallback = new SimpleAdCallback(){
                        @Override
                        public void onClickView(View view, List<View> clickList, FrameLayout.LayoutParams clickRegion) {
                            super.onClickView(view, clickList, clickRegion);
                            if(null != adInfoModel){
                                // The clicked view must be a ViewGroup, because it is cast before
                                // being handed to the model as the ad container.
                                adInfoModel.bindAdToView((ViewGroup) view,clickList);
                            }
                        }
                    };
                    adServiceCallback.setExtraInfo(adInfoModel,adBusinessCallback);
                    adNativeService.bindView(adInfoModel, adServiceCallback);
                }
                // Load and exposure are reported back to back, so exposure is counted as soon as
                // the material is applied rather than from a separate display step.
                adBusinessCallback.onAdLoaded(adInfoModel);
                adBusinessCallback.onAdExposure(adInfoModel);
            }
        });
    }

    /**
     * Maps the server fields onto the ad model. Both the icon and the main image take imgUrl, the
     * button label is a fixed string, and the image list is rebuilt from scratch on every call.
     */
    private void setMaterielToAdInfoModel(AdInfoModel adInfo,OperateInfoModel operateInfoModel) {
        adInfo.source = operateInfoModel.source;
        adInfo.title = operateInfoModel.title;
        adInfo.description = operateInfoModel.contentDesc;
        adInfo.iconUrl = operateInfoModel.imgUrl;
        adInfo.imageUrl = operateInfoModel.imgUrl;
        adInfo.contentType = operateInfoModel.contentType;
        adInfo.contentUrl = operateInfoModel.url;
        adInfo.buttonText = "查看详情";
        adInfo.imageUrlList = new ArrayList<>();
        // The list holds three copies of one url, e.g. imgUrl "a.png" gives [a.png, a.png, a.png].
        // An empty or null url leaves the list empty.
        if (!TextUtils.isEmpty(adInfo.imageUrl)) {
            adInfo.imageUrlList.add(adInfo.imageUrl);
            adInfo.imageUrlList.add(adInfo.imageUrl);
            adInfo.imageUrlList.add(adInfo.imageUrl);
        } else if (!TextUtils.isEmpty(adInfo.iconUrl)) {
            adInfo.imageUrlList.add(adInfo.iconUrl);
            adInfo.imageUrlList.add(adInfo.iconUrl);
            adInfo.imageUrlList.add(adInfo.iconUrl);
        }
    }

    @Override
    public void bindAdToView(AdInfoModel adInfoModel, ViewGroup adViewContainer, List<View> clickViews) {
        // clickViews must not be null. Each view gets a new listener that replaces any listener it
        // already had.
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> {
                // Type 1 downloads the APK at contentUrl. Types 2 and 3 open contentUrl in the web
                // page route, titled with the ad title. Any other value performs no action. The
                // click is reported to the callback in every case.
                if (adInfoModel.contentType == 1) {
                    //下载应用
                    DownloadUtils.downloadApk(new DownloadParameter.Builder(ContextUtils.getContext(), adInfoModel.contentUrl).build());
                } else if (adInfoModel.contentType == 2 || adInfoModel.contentType == 3) {
                    // Prefers the foreground activity for navigation and falls back to the
                    // application context when none is tracked.
                    Context context = ActionUtils.getCurrentActivity();
                    if (context == null) {
                        context = ContextUtils.getContext();
                    }
                    ARouter.getInstance().build("/midas/WebPageActivity").withString("webview_extra_title", adInfoModel.title).withString("webview_extra_url", adInfoModel.contentUrl).navigation(context);
                }
                adBusinessCallback.onAdClick(adInfoModel);
            });
        }
    }

    @Override
    public void showAd() {

    }
}
