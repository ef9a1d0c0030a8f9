/*
 * Sets up network config for a device already known by nid, with no mac or sn. Constructing the
 * object sends the request from init and passes null as the load observer. addParams then adds
 * nid, the location fields from LocationUtils and the time zone, and the reply is parsed as a
 * BaseVo of DeviceVo.
 */
package com.dalnevik.tommy.request.device.ble

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.utils.TimeUtils
import com.dalnevik.commons.location.LocationUtils
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.request.BeanRequest

/**
 * 通过nid配网
 */
class BleConfigNidReq(
    parseObserver: ParseObserver<in BaseVo<DeviceVo>>?,
    failSessionObserver: FailSessionObserver?,
    var nid: Long
) : BeanRequest<BaseVo<DeviceVo>>(null, parseObserver, failSessionObserver) {
    
    init {
        startRequest()
    }
    
    override fun getApi(): String {
        return "fragrance/blueToothConfigByNid.do"
    }
    
    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", nid))
        // Location is read when params are built. With none, lat, lng, addr and city are sent with
        // an empty LocationVo's zeroed values. No area is sent, unlike BleConfigV2Req.
        val location = LocationUtils.get().getLocation()
        params.add(NameValueParams("lat", location?.lat))
        params.add(NameValueParams("lng", location?.lng))
        params.add(NameValueParams("addr", location?.address))
        params.add(NameValueParams("city", location?.city))
        // Read from TimeUtils while params are built, as the location is, so both reflect the
        // moment the request is assembled rather than any earlier state.
        params.add(NameValueParams("timezone", TimeUtils.getTimeZone()))
    }
    
    companion object {
        const val HASH_CODE = -1705231214
    }
}
