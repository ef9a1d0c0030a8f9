package com.vallato.framework.pull.listener;

/**
 *  设置加载更多监听
 */
public interface LoadMoreListenerImp {
    /**
     * 设置加载更多的事件回调
     */
    void setOnLoadMoreListener(OnLoadMoreListener listener);
}
