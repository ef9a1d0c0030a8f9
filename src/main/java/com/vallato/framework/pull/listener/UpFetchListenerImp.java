package com.vallato.framework.pull.listener;

/**
 * 向下拉取事件
 */
public interface UpFetchListenerImp {

    /**
     * 设置向下拉取时的事件回调
     */
    void setOnUpFetchListener(OnUpFetchListener listener);


}
