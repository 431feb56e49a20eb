/*
 * Defines how an app supplies its own native ad layout. initView prepares the views for an
 * activity, and bindView fills them from one ad and reports them through the callback.
 */
package com.quatatec.unitionadbase.provider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.quatatec.unitionadbase.impl.SimpleAdCallback;
import com.quatatec.unitionadbase.model.AdInfoModel;

/**
 * Renders native ads for the app; an app may provide one through ARouter.
 */
public interface AdNativeService extends IProvider {
    void initView(Activity activity);

    void bindView(AdInfoModel adInfoModel, SimpleAdCallback callback);
}
