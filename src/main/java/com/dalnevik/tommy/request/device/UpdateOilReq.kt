/*
 * Renames the essential oil of a device. The request is sent as soon as the object is constructed,
 * since init calls startRequest, and the result arrives as a BaseVo of Boolean.
 */
package com.dalnevik.tommy.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

/**
 * 修改精油名称
 */
class UpdateOilReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<Boolean>>?,
    failSessionObserver: FailSessionObserver?,
    var nid: Long,
    var oilName: String
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    
    init {
        startRequest()
    }
    
    override fun getApi(): String {
        return "fragrance/updateOilName.do"
    }
    
    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", nid))
        // oilName is passed as given, with no trimming or empty check here, so an empty name is
        // sent as is.
        params.add(NameValueParams("oilName", oilName))
    }
    
    companion object {
        const val HASH_CODE = -900798539
    }
}
