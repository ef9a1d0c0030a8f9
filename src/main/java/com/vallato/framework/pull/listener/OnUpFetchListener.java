package com.vallato.framework.pull.listener;

/**
 * It has a single method, so a lambda can implement it.
 */
public interface OnUpFetchListener {
    /**
     * 向下拉取事件回调
     */
    void onUpFetch();
}
