/*
 * Uploads a device's whole timer list to the server. The serial number goes in the endpoint's
 * query string and the timers go as a single JSON body parameter.
 */
package com.dalnevik.tommy.request.device.ble

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.google.gson.Gson
import com.dalnevik.tommy.bean.device.TimerVo
import com.dalnevik.tommy.request.BeanRequest

/**
 * 同步Ble定时任务至服务端
 * @param timers 实体列表
 */
class BleSyncTimersReq constructor(var sn: String, var timers: List<TimerVo>): BeanRequest<BaseVo<Boolean>>(null,null,null)
 {
    init {
        startRequest()
    }

    override fun getApi(): String = "fragrance/bleSyncTimers.do?sn=$sn"

    override fun addParams(params: MutableList<NameValueParams>) {
        // Gson writes the list as a JSON array, so an empty list is sent as [].
        params.add(NameValueParams(Gson().toJson(timers)))
    }
}
