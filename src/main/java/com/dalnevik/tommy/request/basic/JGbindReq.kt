/*
 * Sends a registration id to "user/JGbind.do" on construction, with every observer null, so no
 * observer is handed its Boolean result.
 */
package com.dalnevik.tommy.request.basic

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.tommy.request.BeanRequest

class JGbindReq(var registrationId: String)
    : BeanRequest<BaseVo<Boolean>>(null, null, null) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // The key is spelled "registrationID", the same as in JGunbindReq.
        params.add(NameValueParams("registrationID", registrationId))
    }

    override fun getApi() = "user/JGbind.do"

}
