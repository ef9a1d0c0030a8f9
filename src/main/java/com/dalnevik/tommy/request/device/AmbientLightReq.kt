/*
 * Fetches the ambient light settings of one device by its nid. The fragment acts as the load,
 * parse and session-failure observer, and the request starts itself as soon as it is built.
 */
package com.dalnevik.tommy.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.tommy.app.ServiceApi
import com.dalnevik.tommy.bean.device.AmbientVo
import com.dalnevik.tommy.request.BeanRequest

/**
 * 获取氛围灯信息
 */
class AmbientLightReq(fragment: BaseRequestFragment<*>, val nid: Long):
    BeanRequest<BaseVo<AmbientVo>>(fragment, fragment, fragment) {
    companion object {
        const val HASH_CODE = -1779441088
    }

    /**
     * This runs after the constructor property nid is assigned, so nid is already set when
     * addParams reads it.
     */
    init {
        startRequest()
    }

    override fun getApi() = ServiceApi.AMBIENT_LIGHT_GET

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", nid)) //设备NID
    }
}
