/*
 * Asks the server for the name stored for a device with serial number sn, and hands the parsed
 * BaseVo<DeviceVo> to the given parse observer, which may be null. No load or failure observer is
 * passed, and creating the object starts the request.
 */
package com.dalnevik.tommy.request.device.ble

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.request.BeanRequest

/**
 * 获取本地蓝牙设备的名称
 */
class BleDeviceNameSnReq constructor(
    parseObserver: ParseObserver<in BaseVo<DeviceVo>>?,
    var sn: String
) : BeanRequest<BaseVo<DeviceVo>>(null, parseObserver, null) {
    companion object {
        const val HASH_CODE = 2090417159
    }

    override fun getApi(): String {
        return "fragrance/bleGetNicknameBySn.do"
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("sn", sn))
    }

    init {
        startRequest()
    }

}
