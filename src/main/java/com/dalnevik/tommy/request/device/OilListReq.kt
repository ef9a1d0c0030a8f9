/*
 * Fetches a list of oil names as Strings from consume/listOilName.do, starting from init with the
 * given observers.
 */
package com.dalnevik.tommy.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class OilListReq(loadObserver: LoadObserver,
    parseObserver: ParseObserver<in BaseVo<List<String>>>,
    failSessionObserver: FailSessionObserver
) :
    BeanRequest<BaseVo<List<String>>>(loadObserver, parseObserver, failSessionObserver) {
    companion object {
        const val HASH_CODE = 1942706446
    }

    init {
        startRequest()
    }

    /**
     * Sets the request type to HttpRequestType.GET_, and it is the only request in this group that
     * overrides it.
     */
    override fun getRequestType(): HttpRequestType {
        return HttpRequestType.GET_
    }

    override fun getApi(): String {
        return "consume/listOilName.do"
    }

    /**
     * The body is empty, so this request adds no parameters of its own.
     */
    override fun addParams(params: MutableList<NameValueParams>) {
    }
}
