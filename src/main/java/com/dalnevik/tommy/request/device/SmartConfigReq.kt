package com.dalnevik.tommy.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.utils.TimeUtils
import com.dalnevik.commons.location.LocationUtils
import com.dalnevik.commons.utils.CountryUtils
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.request.BeanRequest

/**
 * 配网
 */
class SmartConfigReq(
    parseObserver: ParseObserver<in BaseVo<DeviceVo>>?,
    failSessionObserver: FailSessionObserver?,
    var mac: String
) : BeanRequest<BaseVo<DeviceVo>>(null, parseObserver, failSessionObserver) {
    
    /**
     * Sent on construction. Null is passed as the load observer, so only the parse and
     * session-failure observers are given.
     */
    init {
        startRequest()
    }
    
    override fun getApi(): String {
        return "fragrance/smartConfig.do"
    }
    
    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("mac", mac)) //      此次配网 设备的mac地址
        // Location is read when params are built. If none is known, lat, lng, city and addr are
        // all added with the zeroed values of an empty LocationVo, not left out.
        val location = LocationUtils.get().getLocation() //  纬度	lat	上报的时候一起传递过去
        params.add(NameValueParams("lat", location?.lat))
        params.add(NameValueParams("lng", location?.lng))//经度	lng	上报的时候一起传递过去
        params.add(NameValueParams("city", location?.city)) //   城市
        params.add(NameValueParams("addr", location?.address)) //        地址
        // timezone and area are looked up on every build, from TimeUtils and CountryUtils.
        params.add(NameValueParams("timezone", TimeUtils.getTimeZone())) //     本地时间与标准时间的时间差
        params.add(NameValueParams("area", CountryUtils.get().getCountry())) // 所在地区
    }
    
    companion object {
        const val HASH_CODE = -106977709
    }
    
}
