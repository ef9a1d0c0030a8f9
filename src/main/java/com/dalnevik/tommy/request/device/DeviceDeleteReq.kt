/*
 * Unbinds a device by its nid through fragrance/removeDevice.do, and the parse observer gets a
 * Boolean result. The load, parse and session-failure callbacks are passed in one by one rather
 * than as a fragment. The request fires from init, so building it is enough to send it.
 */
package com.dalnevik.tommy.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

//解绑设备
class DeviceDeleteReq(loadObserver: LoadObserver,
    parseObserver: ParseObserver<in BaseVo<Boolean>>,
    failSessionObserver: FailSessionObserver,
    var nid: Long
) :
    BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    companion object {
        const val HASH_CODE = 1787154717
    }

    init {
        startRequest()
    }

    override fun getApi(): String {
        return "fragrance/removeDevice.do"
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", nid))
    }
}
