/*
 * Saves a device's name, group and property in one call to fragrance/setDeviceInfo.do. The request
 * starts from init and returns a Boolean.
 */
package com.dalnevik.tommy.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class DeviceInfoReq(loadObserver: LoadObserver,
    parseObserver: ParseObserver<in BaseVo<Boolean>>,
    failSessionObserver: FailSessionObserver,
    var nid: Long, var deviceName: String, var gid: Long, var buy: Boolean) :
    BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    companion object {
        const val HASH_CODE = 1625846202
    }

    init {
        startRequest()
    }

    override fun getApi(): String {
        return "fragrance/setDeviceInfo.do"
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid",nid))
        params.add(NameValueParams("deviceName",deviceName))
        params.add(NameValueParams("gid",gid))
        // The Boolean buy is turned into a number: buy = true sends property 3 and buy = false
        // sends property 4. No other property value can be sent from this class.
        params.add(NameValueParams("property",if(buy)3 else 4))
    }
}
