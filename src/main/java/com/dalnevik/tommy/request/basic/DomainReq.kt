/*
 * Requests "domain.do" with Constant.APP_ID sent as appid, typed to return a BaseVo holding a
 * DomainVo.
 */
package com.dalnevik.tommy.request.basic

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.commons.bean.DomainVo
import com.dalnevik.tommy.app.Constant
import com.dalnevik.tommy.request.BeanRequest

/**
 * No init block calls startRequest, so unlike the other requests here, constructing this one does
 * not start it.
 */
class DomainReq : BeanRequest<BaseVo<DomainVo>>(null, null, null) {

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("appid", Constant.APP_ID))
    }

    override fun getApi() = "domain.do"

}
