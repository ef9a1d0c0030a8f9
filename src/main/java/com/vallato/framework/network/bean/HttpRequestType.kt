package com.vallato.framework.network.bean

/**
 * 网络请求类型
 */
enum class HttpRequestType {
    /**
     * get 请求
     */
    GET_,
    /**
     * post 表单
     */
    POST_,
    /**
     * json
     */
    JSON_
}
