/*
 * Sets a device's summer time flag. Constructing the object sends the request at once through
 * startRequest in init, and the answer is parsed as a BaseVo of Boolean.
 */
package com.dalnevik.tommy.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

/**
 * 设置夏令时
 */
class SummerTimeReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<Boolean>>?,
    failSessionObserver: FailSessionObserver?,
    var nid: Long,
    var summerTime: Boolean
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    
    init {
        startRequest()
    }
    
    override fun getApi(): String {
        return "fragrance/setSummerTime.do"
    }
    
    override fun addParams(params: MutableList<NameValueParams>) {
        // Both values go out as strings, not as Long and Boolean: nid 42 with summerTime true is
        // sent as "42" and "true".
        params.add(NameValueParams("nid", nid.toString()))
        params.add(NameValueParams("summerTime", summerTime.toString()))
    }
    
    companion object {
        const val HASH_CODE = 394146754
    }
    
}
