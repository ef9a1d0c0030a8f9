/*
 * Binds a Bluetooth device by mac for network setup, sending the request from init as soon as the
 * object is built. addParams normalizes the mac and adds the current country as area, and the
 * reply is parsed as a BaseVo of DeviceVo.
 */
package com.dalnevik.tommy.request.device.ble

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.commons.utils.CountryUtils
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.request.BeanRequest

/**
 * 绑定配网
 */
class BleBindConfigReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<DeviceVo>>?,
    failSessionObserver: FailSessionObserver?,
    var mac: String
) : BeanRequest<BaseVo<DeviceVo>>(loadObserver, parseObserver, failSessionObserver) {
    
    init {
        startRequest()
    }
    
    override fun getApi(): String {
        return "fragrance/bleBindConfig.do"
    }
    
    override fun addParams(params: MutableList<NameValueParams>) {
        // Colons are stripped and letters lowered, so "AA:BB:CC:0D:1E:2F" goes out as
        // "aabbcc0d1e2f".
        params.add(NameValueParams("mac", mac.replace(":", "").lowercase()))
        val country = CountryUtils.get().getCountry()
        params.add(NameValueParams("area", country))
    }
    
    companion object {
        const val HASH_CODE = -2134568764
    }
}
