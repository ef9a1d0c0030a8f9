/*
 * Removes devices through fragrance/remainingDeviceRemove.do. Only the nids string is sent and no
 * gid, so the call targets devices outside any group. The reply is typed as BaseVo<Int>, and init
 * calls startRequest at construction.
 */
package com.dalnevik.tommy.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class DevicesRemoveReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Int>>?, failSessionObserver: FailSessionObserver?, var nids:String) : BeanRequest<BaseVo<Int>>(loadObserver, parseObserver, failSessionObserver) {
    override fun addParams(params: MutableList<NameValueParams>) {
        // nids goes through as one string without being checked or split, so the caller must
        // format it before passing it in.
        params.add(NameValueParams("nids", nids))
    }

    override fun getApi(): String = "fragrance/remainingDeviceRemove.do"

    init {
        startRequest()
    }

    companion object {
        const val HASH_CODE = -2028656323
    }
}
