/*
 * Creates or updates one timer on a Bluetooth device through the server. getApi and addParams
 * branch on the same timerId > 0 test, so the endpoint chosen and whether a timerId parameter is
 * sent always agree. The result comes back as a BaseVo<String> through the observers passed in.
 */
package com.dalnevik.tommy.request.device.timer

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.bean.device.TimerVo
import com.dalnevik.tommy.request.BeanRequest

class BleTimerSetReq constructor(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<String>>?,failSessionObserver: FailSessionObserver?, var timer: TimerVo): BeanRequest<BaseVo<String>>(loadObserver,parseObserver,failSessionObserver)
 {
    companion object {
        const val HASH_CODE = 798809158
    }

    override fun getApi(): String {
        return if(timer.timerId > 0) "fragrance/bleUpdateTimer.do" else "fragrance/bleAddTimer.do"
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid",timer.nid))
        params.add(NameValueParams("name",timer.name))
        params.add(NameValueParams("run",timer.run))
        params.add(NameValueParams("suspend",timer.suspend))
        params.add(NameValueParams("mode",timer.mode))
        params.add(NameValueParams("start",timer.start))
        params.add(NameValueParams("stop",timer.stop))
        // For example, timerId 0 posts to bleAddTimer.do with no timerId parameter, while timerId
        // 7 posts to bleUpdateTimer.do with timerId=7.
        if(timer.timerId > 0) params.add(NameValueParams("timerId",timer.timerId))
    }
    init {
        startRequest()
    }

}
