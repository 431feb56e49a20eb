/*
 * Shows the page given by the intent's URL extra in a full-screen WebView, with an optional title,
 * and is reached through ARouter under the route path.
 */
package com.quatatec.unitionadbusiness.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Opens an ad's web page (content types 2 and 3, and MidasAdSdk.openWebView).
 */
@Route(path = "/midas/WebPageActivity")
public class WebPageActivity extends Activity {
    /**
     * Intent extra keys that the openers of this activity must use.
     */
    public static final String EXTRA_TITLE = "webview_extra_title";
    public static final String EXTRA_URL = "webview_extra_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        WebView webView = new WebView(this);
        // With a plain WebViewClient, links the page follows open in this WebView rather than in
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
