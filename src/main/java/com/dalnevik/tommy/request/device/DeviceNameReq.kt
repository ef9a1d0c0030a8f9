/*
 * Renames a device: nid picks the device and name is sent as its nickname. The request starts from
 * init, and the parse observer gets a Boolean result.
 */
package com.dalnevik.tommy.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class DeviceNameReq(loadObserver: LoadObserver,
    parseObserver: ParseObserver<in BaseVo<Boolean>>,
    failSessionObserver: FailSessionObserver,
    var nid: Long, var name: String) :BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver){
    companion object {
        const val HASH_CODE = 1402385085
    }

    init {
        startRequest()
    }

    override fun getApi(): String {
        return "fragrance/nickname.do"
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid",nid))
        // The property is called name but the parameter key is nickname, and the server receives
        // the key string, not the property name.
        params.add(NameValueParams("nickname",name))
    }
}
