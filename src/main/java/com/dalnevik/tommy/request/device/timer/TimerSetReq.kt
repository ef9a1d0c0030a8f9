/*
 * Creates or updates one timer through the server's regular timer endpoints and reports a
 * BaseVo<Boolean> to the observers supplied. It sends the same fields as the Bluetooth variant,
 * and getApi and addParams share the timerId > 0 test.
 */
package com.dalnevik.tommy.request.device.timer

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.bean.device.TimerVo
import com.dalnevik.tommy.request.BeanRequest

class TimerSetReq constructor(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean>>?,
                              failSessionObserver: FailSessionObserver?, var timer: TimerVo):
    BeanRequest<BaseVo<Boolean>>(loadObserver,parseObserver,failSessionObserver) {
    companion object {
        const val HASH_CODE = 1276240993
    }

    override fun getApi(): String {
        return if(timer.timerId > 0) "fragrance/updateTimer.do" else "fragrance/addTimer.do"
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid",timer.nid))
        params.add(NameValueParams("name",timer.name))
        params.add(NameValueParams("run",timer.run))
        params.add(NameValueParams("suspend",timer.suspend))
        params.add(NameValueParams("mode",timer.mode))
        params.add(NameValueParams("start",timer.start))
        params.add(NameValueParams("stop",timer.stop))
        // For timerId 0 or any negative id, no timerId is sent and addTimer.do is used; for
        // timerId 42, timerId=42 is sent to updateTimer.do.
        if(timer.timerId > 0) params.add(NameValueParams("timerId",timer.timerId))
    }
    init {
        startRequest()
    }

}
