/*
 * Switches fragrance output on or off, either for a group or for the devices outside any group. It
 * overrides the request type to GET_, unlike the default used by the other requests here. getApi
 * picks one of four endpoints from the sign of gid and the open flag. addParams adds gid only when
 * a group is targeted, and init calls startRequest at construction.
 */
package com.dalnevik.tommy.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class GroupOperatorReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Any>>?, failSessionObserver: FailSessionObserver?, var gid: Long, var open: Boolean) : BeanRequest<BaseVo<Any>>(loadObserver, parseObserver, failSessionObserver) {

    override fun addParams(params: MutableList<NameValueParams>) {
        // A negative gid sends no parameters at all, so the chosen endpoint path carries the whole
        // meaning of the call.
        if (gid > -1) {
            params.add(NameValueParams("gid", gid))
        }
    }

    override fun getRequestType(): HttpRequestType = HttpRequestType.GET_

    /**
     * For example, gid = 5 with open = false selects groupCloseFragrance.do, and gid = -1 with
     * open = true selects remainingOpen.do.
     */
    override fun getApi(): String =
            if (gid > -1) {
                if (open) {
                    "fragrance/groupOpenFragrance.do"
                } else {
                    "fragrance/groupCloseFragrance.do"
                }
            } else {
                if (open) {
                    "fragrance/remainingOpen.do"
                } else {
                    "fragrance/remainingClose.do"
                }
            }

    init {
        startRequest()
    }

}
