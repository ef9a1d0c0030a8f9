/*
 * Pushes a device's state, read over Bluetooth, to the server by copying fields of a DeviceVo into
 * form parameters. No load, parse or failure observer is passed, so the caller gets no result
 * back.
 */
package com.dalnevik.tommy.request.device.ble

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.request.BeanRequest

/**
 * 本地蓝牙数据同步至服务器
 */
class BleSyncReq constructor(var deviceVo: DeviceVo): BeanRequest<BaseVo<Boolean>>(null,null,null) {

    init {
        startRequest()
    }

    override fun getApi(): String {
        return "fragrance/bleSync.do"
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", deviceVo.nid))
        // The boolean status is sent as a number, so true becomes 1 and false becomes 0; the next
        // field is sent under the key fanStatus, taken from the property fan.
        params.add(NameValueParams("status", if (deviceVo.status) 1 else 0))
        params.add(NameValueParams("fanStatus", deviceVo.fan))
        params.add(NameValueParams("run", deviceVo.run))
        params.add(NameValueParams("suspend", deviceVo.suspend))
        params.add(NameValueParams("liquidLevel", deviceVo.liquidLevel))
        params.add(NameValueParams("pumpRunTime", deviceVo.pumpRunTime))
        params.add(NameValueParams("deviceTotalRunTime", deviceVo.deviceTotalRunTime))
    }

}
