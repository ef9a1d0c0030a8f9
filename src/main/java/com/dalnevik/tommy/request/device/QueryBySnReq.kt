/*
 * Looks up a device by serial number and sends along where the lookup is made from. The sn, the
 * location's lat, lng, address and city, and the timezone from TimeUtils all go to
 * fragrance/queryBySn.do. The answer comes back as a DeviceVo.
 */
package com.dalnevik.tommy.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.utils.TimeUtils
import com.dalnevik.commons.location.LocationVo
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.request.BeanRequest

//查询设备
class QueryBySnReq(loadObserver: LoadObserver,
    parseObserver: ParseObserver<in BaseVo<DeviceVo>>,
    failSessionObserver: FailSessionObserver,
    var sn: String, var location: LocationVo?) :
    BeanRequest<BaseVo<DeviceVo>>(loadObserver, parseObserver, failSessionObserver) {
    companion object {
        const val HASH_CODE = 1932973156
    }
    init {
        // A null location is replaced with a new LocationVo before startRequest runs. This way the
        // location!! reads in addParams do not throw when no location was given.
        if (location == null)
            location = LocationVo()
        startRequest()
    }

    override fun getApi(): String {
        return "fragrance/queryBySn.do"
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("sn", sn))
        params.add(NameValueParams("lat", location!!.lat))
        params.add(NameValueParams("lng", location!!.lng))
        params.add(NameValueParams("address", location!!.address))
        params.add(NameValueParams("timezone", TimeUtils.getTimeZone()))
        params.add(NameValueParams("city", location!!.city))
    }
}
