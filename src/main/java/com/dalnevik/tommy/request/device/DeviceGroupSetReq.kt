/*
 * Adds devices to a group: gid names the group and nids carries the device ids as one String. The
 * call starts from init, with the three observers passed straight to BeanRequest, and the reply
 * comes back as a String inside BaseVo.
 */
package com.dalnevik.tommy.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class DeviceGroupSetReq(loadObserver: LoadObserver,
    parseObserver: ParseObserver<in BaseVo<String>>,
    failSessionObserver: FailSessionObserver,
    var gid: Long, var nids: String) :
    BeanRequest<BaseVo<String>>(loadObserver, parseObserver, failSessionObserver) {
    companion object {
        const val HASH_CODE = 1348530149
    }

    init {
        startRequest()
    }

    override fun getApi(): String {
        return "fragrance/groupAddDevice.do"
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("gid",gid))
        // nids is sent unchanged, so any joining of several ids into this one String has to happen
        // before construction.
        params.add(NameValueParams("nids", nids))
    }
}
