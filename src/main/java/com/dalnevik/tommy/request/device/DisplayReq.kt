/*
 * Switches a device's display lock, choosing the endpoint from lock and sending only nid. The
 * request starts from init and returns a Boolean.
 */
package com.dalnevik.tommy.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class DisplayReq(loadObserver: LoadObserver,
    parseObserver: ParseObserver<in BaseVo<Boolean>>,
    failSessionObserver: FailSessionObserver,
    var nid: Long, var lock: Boolean
) :
    BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    companion object {
        const val HASH_CODE = 1078932636
    }

    init {
        startRequest()
    }

    override fun getApi(): String {
        // lock = true calls fragrance/unlockDisplay.do and lock = false calls
        // fragrance/lockDisplay.do. Because lock is a var, the endpoint follows its value at the
        // moment getApi is called.
        return if (lock) "fragrance/unlockDisplay.do" else "fragrance/lockDisplay.do"
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid",nid))
    }
}
