/*
 * Adapts a layout WebView to the map library's IAMapWebView. The constructor configures the
 * WebView once, and loadUrl and the size getters forward straight to it.
 */
package com.dalnevik.tommy.map;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.amap.api.maps.interfaces.IAMapWebView;

/**
 * 把布局里的 WebView 交给 AMapWrapper 绘制地图
 */
public class MAWebViewWrapper implements IAMapWebView {

    /**
     * The only view this wrapper touches, and every call reaches it.
     */
    private final WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    public MAWebViewWrapper(WebView webView) {
        this.webView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Pages stay inside the map view instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public int getWidth() {
        // Returns 0 until the WebView has been laid out, as getHeight does too.
        return webView.getWidth();
    }

    @Override
    public int getHeight() {
        return webView.getHeight();
    }
}
