/*
 * Saves a timer list, either for a group or for the devices outside any group. The whole timers
 * list is serialized by Gson into one unnamed parameter and sent with the JSON_ request type.
 * Because the body holds only the list, the group id travels in the URL query string. init calls
 * startRequest at construction.
 */
package com.dalnevik.tommy.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.google.gson.Gson
import com.dalnevik.tommy.bean.device.TimerVo
import com.dalnevik.tommy.request.BeanRequest

class GroupTimerSetReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean>>?, failSessionObserver: FailSessionObserver?, var gid: Long, var timers: MutableList<TimerVo>) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    override fun addParams(params: MutableList<NameValueParams>) {
        // Gson serializes the full list, so an empty timers list goes out as [] rather than being
        // skipped.
        params.add(NameValueParams(Gson().toJson(timers)))
    }

    override fun getRequestType(): HttpRequestType = HttpRequestType.JSON_

    /**
     * gid is put into the path as ?gid=... because the JSON body has no room for it. For example,
     * gid = 7 gives setGroupTimer.do?gid=7, and a negative gid selects remainingDeviceSetTimer.do
     * with no id.
     */
    override fun getApi(): String = if (gid > -1) "fragrance/setGroupTimer.do?gid=$gid" else "fragrance/remainingDeviceSetTimer.do"

    init {
        startRequest()
    }

    companion object {
        const val HASH_CODE = 771783842
    }
}
