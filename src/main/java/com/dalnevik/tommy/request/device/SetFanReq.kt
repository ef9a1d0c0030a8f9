/*
 * Turns a device's fan on or off with one request, sent as soon as the object is built because
 * init calls startRequest.
 */
package com.dalnevik.tommy.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

/**
 * 设置风扇
 */
class SetFanReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<Boolean>>?,
    failSessionObserver: FailSessionObserver?,
    var nid: Long,
    var open: Boolean
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    
    init {
        startRequest()
    }
    
    override fun getApi(): String {
        return "fragrance/setFan.do"
    }
    
    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", nid))
        // The Boolean is sent as a number under fanLevel: open true becomes 1 and false becomes 0,
        // so only these two levels can be sent from here.
        params.add(NameValueParams("fanLevel", if (open) 1 else 0))
    }
    
    companion object {
        const val HASH_CODE = -2091454611
    }
    
}
