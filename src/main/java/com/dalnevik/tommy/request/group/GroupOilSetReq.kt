/*
 * Sets the oil name either for a group or for the devices outside any group. A gid above -1 sends
 * gid and targets groupUpdateOilName.do. A negative gid drops gid and targets
 * remainingUpdateOilName.do. oilName is sent in both cases, the reply is BaseVo<Any>, and init
 * starts the request.
 */
package com.dalnevik.tommy.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class GroupOilSetReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Any>>?, failSessionObserver: FailSessionObserver?, var gid:Long, var oilName:String) : BeanRequest<BaseVo<Any>>(loadObserver, parseObserver, failSessionObserver) {
    override fun addParams(params: MutableList<NameValueParams>) {
        // This must use the same gid > -1 test as getApi, so gid only travels with the group
        // endpoint.
        if (gid>-1) {
            params.add(NameValueParams("gid",gid))
        }
        params.add(NameValueParams("oilName",oilName))
    }

    /**
     * For example, gid = 3 selects groupUpdateOilName.do, while gid = -1 selects
     * remainingUpdateOilName.do.
     */
    override fun getApi(): String = if (gid>-1) "fragrance/groupUpdateOilName.do" else "fragrance/remainingUpdateOilName.do"

    init {
        startRequest()
    }

    companion object {
        const val HASH_CODE = 1586223535
    }
}
