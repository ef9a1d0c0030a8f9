/*
 * Builds the delete-group call: one gid parameter goes to fragrance/deleteGroup.do, and the reply
 * is typed as BaseVo<Boolean>. The observers go to BeanRequest, and init calls startRequest, so
 * building the object starts the call.
 */
package com.dalnevik.tommy.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class DeleteGroupReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean>>?, failSessionObserver: FailSessionObserver?, var gid: Long) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    override fun addParams(params: MutableList<NameValueParams>) {
        // gid is always sent here, even when it is negative; there is no remaining-devices branch
        // as in the other group requests.
        params.add(NameValueParams("gid", gid))
    }

    override fun getApi(): String = "fragrance/deleteGroup.do"

    init {
        startRequest()
    }

    companion object {
        const val HASH_CODE = 1746346122
    }
}
