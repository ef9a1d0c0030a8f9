/*
 * Stand-in for the web-view hook of the AMap SDK's web-rendered map (AMapWrapper), which the served
 * AMap 3D SDK 8.0.0 does not contain. The app wraps its WebView in an implementation of this
 * interface and hands it to AMapWrapper.
 */
package com.amap.api.maps.interfaces;

public interface IAMapWebView {

    /**
     * Loads a page; the stand-in map hands over a data: URL holding the whole page.
     */
    void loadUrl(String url);

    int getWidth();

    int getHeight();
}
