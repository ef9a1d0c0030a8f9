package com.vallato.frame.network.intel;

/**
 * 描述：网络加载时监听接口
 */
public interface  LoadObserver {

    /**
     * 在网络请求发起前回调
     */
    void onPreLoadObserver();

    /**
     * 在网络请求成功后
     */
    void onLoadFinishObserver();

}
