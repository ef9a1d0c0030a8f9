package com.vallato.framework

/**
 * Result codes of the network layer. CODE_SUCCESS is the HTTP status a response must carry; the
 * others are local failure codes handed to FailSessionObserver and kept apart from HTTP statuses.
 */
object Config {

    /**
     * HTTP OK, and the code a parsed ResultBean carries on success
     */
    const val CODE_SUCCESS = 200

    /**
     * 请求失败
     */
    const val CODE_FAIL_REQUEST = 0x4001

    /**
     * 数据解析错误
     */
    const val JSON_DATA_ERROR = 0x4002

    /**
     * 返回为空或状态码不是 CODE_SUCCESS
     */
    const val NETWORK_EMPTY = 0x4003

    /**
     * 网络连接失败
     */
    const val NETWORK_FAILED = 0x4004

    /**
     * 网络超时
     */
    const val NETWORK_TIME_OUT = 0x4005

    /**
     * 未知网络错误
     */
    const val NETWORK_UNKNOWN = 0x4006
}
