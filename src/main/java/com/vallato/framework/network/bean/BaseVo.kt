/*
 * Mutable response envelope with status, message, optional typed data, next-page flag and app.
 */
package com.vallato.framework.network.bean

class BaseVo<T> {
    var status: String = ""
    var message: String = ""
    var data: T? = null
    var next: Boolean = false
    var app: String = ""
}
