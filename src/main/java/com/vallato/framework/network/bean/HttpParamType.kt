package com.vallato.framework.network.bean

/**
 * http 参数类型
 */
enum class HttpParamType {
    /**
     * 字符串参数
     */
    Text_,
    /**
     * 文件
     */
    File_,
    /**
     * json
     */
    JSON_
}
