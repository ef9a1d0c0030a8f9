package com.vallato.framework.network.observer

/**
 * 成功返回处理
 * @param <T>
 */
interface ParseObserver<in T> {

    /**
     * 请求成功时回调
     *
     * @param t 解析返回值
     * @param next 是否有下页
     * @param callBackData sessionId带上的值
     */
    fun onParseSuccess(id: Int, t: T?, next: Boolean, callBackData: Any?)
}
