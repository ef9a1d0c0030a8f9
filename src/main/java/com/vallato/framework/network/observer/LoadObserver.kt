package com.vallato.framework.network.observer

/**
 * id is the request's requestId as text, and both callbacks arrive through the request's handler.
 */
interface LoadObserver {
    /**
     * 准备网络加载数据
     *
     * @param id 加载标识
     */
    fun onPreLoadObserver(id: String)

    /**
     * 网络数据加载完成
     *
     * @param id 加载标识
     */
    fun onLoadFinishObserver(id: String)
}
