/*
 * Fetches a list of BannerVo from "banner/list.do" by GET with no parameters, and starts as soon
 * as it is constructed.
 */
package com.dalnevik.tommy.request.basic

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.bean.basic.BannerVo
import com.dalnevik.tommy.request.BeanRequest

/**
 * Unlike AppVersionReq, the parse observer type is non-null, so a caller must supply one; the load
 * and session-failure observers are always null.
 */
class BannerListReq(parseObserver: ParseObserver<in BaseVo<List<BannerVo>>>) : BeanRequest<BaseVo<List<BannerVo>>>(null, parseObserver, null) {
    init {
        startRequest()
    }

    override fun getRequestType() = HttpRequestType.GET_

    override fun getApi() = "banner/list.do"

    override fun addParams(params: MutableList<NameValueParams>) {}

    companion object {
        const val HASH_CODE = -1992195532
    }
}
