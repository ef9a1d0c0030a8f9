/*
 * Describes a paged list query for the timers of one device, identified by nid. Unlike the other
 * timer requests, creating it does not start it.
 */
package com.dalnevik.tommy.request.device.timer

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.tommy.bean.device.TimerVo
import com.dalnevik.tommy.request.BeanListRequest

class TimerListReq constructor(var nid: Long = 0) : BeanListRequest<BaseVo<List<TimerVo>>>() {
    companion object {
        const val HASH_CODE = -894205893
    }

    init {
        // mSize is set to 5 for every instance.
        mSize = 5
    }

    override fun getApi(): String {
        return "fragrance/timerList.do"
    }

    override fun addPageParams(params: MutableList<NameValueParams>) {
        // nid is sent as given, and it is 0 when the caller leaves it out.
        params.add(NameValueParams("nid", nid))
    }

}
