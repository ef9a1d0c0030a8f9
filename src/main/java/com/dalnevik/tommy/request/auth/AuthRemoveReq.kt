/*
 * Sends ouid and nid to "auth/removeAuthorization.do" and expects a BaseVo carrying a Boolean; the
 * three observers are handed straight to BeanRequest.
 */
package com.dalnevik.tommy.request.auth

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class AuthRemoveReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean>>?, failSessionObserver: FailSessionObserver?,
                    var ouid : Long, var nid : Long)
    : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    /**
     * Kotlin assigns the constructor properties ouid and nid before this init block runs, so
     * anything startRequest triggers, such as addParams, already sees their values.
     */
    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("ouid", ouid))
        params.add(NameValueParams("nid", nid))
    }

    override fun getApi() = "auth/removeAuthorization.do"

    companion object {
        const val HASH_CODE = -1932683118
    }
}
