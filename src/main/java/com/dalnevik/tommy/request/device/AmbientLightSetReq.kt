/*
 * Sends a device's ambient light settings, all taken from one AmbientVo, to
 * ServiceApi.AMBIENT_LIGHT_SET. The fragment is passed as the load, parse and session-failure
 * observer, and startRequest runs from init, so building the object sends it. The reply carries a
 * Boolean.
 */
package com.dalnevik.tommy.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.tommy.app.ServiceApi
import com.dalnevik.tommy.bean.device.AmbientVo
import com.dalnevik.tommy.request.BeanRequest

/**
 * 设置氛围灯信息
 */
class AmbientLightSetReq(fragment: BaseRequestFragment<*>, val ambientVo: AmbientVo):
    BeanRequest<BaseVo<Boolean>>(fragment, fragment, fragment) {
    companion object {
        const val HASH_CODE = 1480682490
    }

    init {
        startRequest()
    }

    override fun getApi() = ServiceApi.AMBIENT_LIGHT_SET

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", ambientVo.nid)) //设备NID
        params.add(NameValueParams("lightMode", ambientVo.lightMode)) //灯模式
        params.add(NameValueParams("brightness", ambientVo.brightness)) //亮度
        params.add(NameValueParams("speed", ambientVo.speed)) //速度
        // colorArrs is sent exactly as the AmbientVo holds it, because no conversion happens here.
        params.add(NameValueParams("colorArrs", ambientVo.colorArrs)) //颜色
    }
}
