/*
 * Sends a registration id to "user/JGunbind.do", the counterpart of JGbindReq, but passes the
 * load, parse and session-failure observers through so callers can follow the Boolean result.
 */
package com.dalnevik.tommy.request.basic

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class JGunbindReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean>>?,
                  failSessionObserver: FailSessionObserver?, var registrationId: String)
    : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    /**
     * Runs after registrationId is assigned, so the value addParams adds is already set when
     * startRequest is called.
     */
    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("registrationID", registrationId))
    }

    override fun getApi() = "user/JGunbind.do"

}
