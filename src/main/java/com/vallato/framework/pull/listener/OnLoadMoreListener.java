package com.vallato.framework.pull.listener;

/**
 * It has a single method, so a lambda can supply it.
 */
public interface OnLoadMoreListener {

    /**
     * 加载更多
     */
    void onLoadMore();
}
