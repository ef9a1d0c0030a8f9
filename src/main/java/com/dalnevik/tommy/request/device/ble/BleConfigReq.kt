/*
 * Sends Bluetooth network config for a device by mac and sn, with a caller-given location instead
 * of one read from LocationUtils. The request starts from init with a null load observer, and the
 * reply is a BaseVo of DeviceVo.
 */
package com.dalnevik.tommy.request.device.ble

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.utils.TimeUtils
import com.dalnevik.commons.location.LocationVo
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.request.BeanRequest

/**
 * 蓝牙配网
 */
class BleConfigReq(
    parseObserver: ParseObserver<in BaseVo<DeviceVo>>?,
    failSessionObserver: FailSessionObserver?,
    var mac: String,
    var sn: String,
    location: LocationVo?
) : BeanRequest<BaseVo<DeviceVo>>(null, parseObserver, failSessionObserver) {
    
    /**
     * A null argument becomes a new LocationVo. Initializers and init run in source order, so this
     * line must stay above init to be set before startRequest.
     */
    var location: LocationVo? = location?: LocationVo()
    
    init {
        startRequest()
    }
    
    override fun getApi(): String {
        return "fragrance/blueToothConfig.do"
    }
    
    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("mac", mac)) //蓝牙mac	mac
        params.add(NameValueParams("sn", sn)) //蓝牙sn
        // location is a var, so setting it to null after construction makes these !! calls throw.
        params.add(NameValueParams("lat", location!!.lat)) //纬度
        params.add(NameValueParams("lng", location!!.lng)) //经度
        params.add(NameValueParams("addr", location!!.address)) //地址
        params.add(NameValueParams("city", location!!.city)) //城市
        params.add(NameValueParams("timezone", TimeUtils.getTimeZone())) //时差 8.0
    }
    
    companion object {
        const val HASH_CODE = 1958783745
    }
}
