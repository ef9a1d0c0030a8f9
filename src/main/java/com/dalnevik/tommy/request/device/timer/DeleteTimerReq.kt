/*
 * Deletes a timer by its id. The ble flag chooses between the Bluetooth and the regular delete
 * endpoint; both take the same single timerId parameter, and each reports a BaseVo<Boolean> to the
 * observers supplied.
 */
package com.dalnevik.tommy.request.device.timer

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class DeleteTimerReq constructor(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean>>?,failSessionObserver: FailSessionObserver?, var timerId: Int, var ble: Boolean): BeanRequest<BaseVo<Boolean>>(loadObserver,parseObserver,failSessionObserver) {
    companion object {
        const val HASH_CODE = -836496892
    }

    /**
     * By the time startRequest runs here, timerId and ble already hold the caller's values.
     */
    init {
        startRequest()
    }

    override fun getApi(): String = if(ble) "fragrance/bleDelTimer.do" else "fragrance/delTimer.do"


    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("timerId", timerId))
    }

}
