/*
 * Asks the server for a Bluetooth authorization code for the device with this mac, sending the
 * request from init on construction. Null goes to the base request as the load observer, and the
 * answer is parsed as a BaseVo of DeviceVo.
 */
package com.dalnevik.tommy.request.device.ble

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.request.BeanRequest

/**
 * 获取蓝牙授权码
 */
class BleAuthReq(
    parseObserver: ParseObserver<in BaseVo<DeviceVo>>?,
    failSessionObserver: FailSessionObserver?,
    var mac: String
) : BeanRequest<BaseVo<DeviceVo>>(null, parseObserver, failSessionObserver) {
    
    init {
        startRequest()
    }
    
    override fun getApi(): String {
        return "fragrance/getBlueToothAuthorizationCode.do"
    }
    
    override fun addParams(params: MutableList<NameValueParams>) {
        // The mac is sent unchanged, colons and letter case included.
        params.add(NameValueParams("mac", mac))
    }
    
    companion object {
        const val HASH_CODE = -1068241893
    }
}
