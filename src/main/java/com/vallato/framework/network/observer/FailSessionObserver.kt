package com.vallato.framework.network.observer

/**
 * 统一失败处理
 */
interface FailSessionObserver {
    /**
     * 请求失败会话处理
     *
     * @param failCode 错误码
     * @param errorInfo 错误消息
     * @param callBackData sessionId带上的值
     */
    abstract fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?)
}
