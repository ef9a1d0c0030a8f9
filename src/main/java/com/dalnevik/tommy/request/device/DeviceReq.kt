/*
 * Loads one device's details as a DeviceVo by nid from fragrance/tonemyFragrance.do, firing from
 * init. It is the only request in this group whose LoadObserver may be null, and that null is
 * passed unchanged to BeanRequest.
 */
package com.dalnevik.tommy.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.request.BeanRequest

//查询设备详情
class DeviceReq(loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<DeviceVo>>,
    failSessionObserver: FailSessionObserver,
    var nid: Long) :
    BeanRequest<BaseVo<DeviceVo>>(loadObserver, parseObserver, failSessionObserver) {
    companion object {
        const val HASH_CODE = 2029165128
    }

    /**
     * nid is assigned before this block runs, so it is ready when addParams builds the parameters.
     */
    init {
        startRequest()
    }

    override fun getApi(): String {
        return "fragrance/tonemyFragrance.do"
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid",nid))
    }
}
