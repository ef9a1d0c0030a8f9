/*
 * Fetches a String from "market/getAndroidAppVersion.do" by GET with no parameters, reporting only
 * through the parse observer, since the load and session-failure observers are passed as null.
 */
package com.dalnevik.tommy.request.basic

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class AppVersionReq(parseObserver: ParseObserver<in BaseVo<String>>?)
    : BeanRequest<BaseVo<String>>(null, parseObserver, null) {
    init {
        startRequest()
    }

    /**
     * Overrides the request type; the auth requests here leave it to BeanRequest.
     */
    override fun getRequestType() = HttpRequestType.GET_

    override fun getApi() = "market/getAndroidAppVersion.do"

    override fun addParams(params: MutableList<NameValueParams>) {}

    companion object {
        const val HASH_CODE = 1608902023
    }
}
