/*
 * Powers a device on or off. The object picks an endpoint from open and starts the request in
 * init, so every field must be set through the constructor.
 */
package com.dalnevik.tommy.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

/**
 * 开关机
 */
class SwitchReq(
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
        // open true selects closeFragrance.do and false selects openFragrance.do. Only nid goes in
        // the params, so the path alone carries the choice.
        return if (open) {
            "fragrance/closeFragrance.do"
        } else {
            "fragrance/openFragrance.do"
        }
    }
    
    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", nid))
    }
    
    companion object {
        const val HASH_CODE = -639636310
    }
}
