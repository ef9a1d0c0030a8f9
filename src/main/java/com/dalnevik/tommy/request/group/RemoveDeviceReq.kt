/*
 * Removes devices from one group by sending gid and the nids string to
 * fragrance/groupRemoveDevice.do, with the reply typed as BaseVo<Boolean>. Unlike
 * DevicesRemoveReq, it always names a group. init calls startRequest when the object is built.
 */
package com.dalnevik.tommy.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class RemoveDeviceReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean>>?, failSessionObserver: FailSessionObserver?, var gid:Long, var nids:String) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    override fun addParams(params: MutableList<NameValueParams>) {
        // Both parameters are always added. A negative gid is sent as it is, because there is no
        // branch to a remaining-devices endpoint.
        params.add(NameValueParams("gid",gid))
        params.add(NameValueParams("nids",nids))
    }

    override fun getApi(): String = "fragrance/groupRemoveDevice.do"

    init {
        startRequest()
    }

    companion object {
        const val HASH_CODE = 1139781156
    }
}
