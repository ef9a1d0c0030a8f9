/*
 * Parsed request outcome. BaseRequest compares code with Config.CODE_SUCCESS, then forwards body
 * and url on success or errorInfo and body on failure.
 */
package com.vallato.framework.network.bean

class ResultBean<T>{
    var code: Int = 0
    var errorInfo: String = ""
    var body: T? = null
    var next: Boolean = false
    var url: String = ""

    constructor()

    constructor(code: Int, url: String, body: T?, next: Boolean, errorInfo: String) {
        this.code = code
        this.url = url
        this.body = body
        this.next = next
        this.errorInfo = errorInfo
    }
}
