/*
 * Sends an authorization to "auth/authorize.do" with an id, area code, target username, hour count
 * and platform flag, and expects a BaseVo carrying a Boolean. As in the other requests here,
 * startRequest runs from init after the constructor properties are set, so constructing the object
 * is enough to start it.
 */
package com.dalnevik.tommy.request.auth

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class AuthReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean>>?, failSessionObserver: FailSessionObserver?,
              var nid : Long, var areaCode : String, var toUsername : String, var hours : Int, var email : Boolean)
    : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // The email flag goes out as a number: email = true gives platform=1, false gives
        // platform=0.
        params.add(NameValueParams("platform", if (email) 1 else 0))
        params.add(NameValueParams("nid", nid))
        params.add(NameValueParams("areaCode", areaCode))
        params.add(NameValueParams("toUsername", toUsername))
        params.add(NameValueParams("hours", hours))
    }

    override fun getApi() = "auth/authorize.do"

    companion object {
        const val HASH_CODE = 1018116534
    }
}
