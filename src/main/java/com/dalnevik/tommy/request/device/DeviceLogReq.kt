/*
 * Pages through a device's log as LogVo lists. It has no init block, so building it sends nothing,
 * and each page adds only nid.
 */
package com.dalnevik.tommy.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.tommy.bean.device.LogVo
import com.dalnevik.tommy.request.BeanListRequest

//设备日志
class DeviceLogReq(var nid:Long): BeanListRequest<BaseVo<List<LogVo>>>() {

    override fun getApi(): String {
        return "fragrance/deviceLog.do"
    }

    override fun addPageParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid",nid))
    }
}
