package com.dalnevik.tommy.request.device.ble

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
 * 蓝牙配网
 */
class BleConfigV2Req(
    parseObserver: ParseObserver<in BaseVo<DeviceVo>>?,
    failSessionObserver: FailSessionObserver?,
    var mac: String,
    var sn: String
) : BeanRequest<BaseVo<DeviceVo>>(null, parseObserver, failSessionObserver) {
    
    init {
        startRequest()
    }
    
    override fun getApi(): String {
        return "fragrance/blueToothConfigV2.do"
    }
    
    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("mac", mac)) // 蓝牙mac	mac
        params.add(NameValueParams("sn", sn)) // 蓝牙sn
        // Unlike BleConfigReq, location is not passed in but read from LocationUtils. Before a
        // fix, the four location fields are sent with an empty LocationVo's zeroed values.
        val location = LocationUtils.get().getLocation()
        params.add(NameValueParams("lat", location?.lat)) // 纬度
        params.add(NameValueParams("lng", location?.lng)) // 经度
        params.add(NameValueParams("addr", location?.address)) // 地址
        params.add(NameValueParams("city", location?.city)) // 城市
        params.add(NameValueParams("timezone", TimeUtils.getTimeZone())) // 标准时间与本地时间差
        // area is the one field that BleConfigReq does not send.
        params.add(NameValueParams("area", CountryUtils.get().getCountry())) // 当前区域
    }
    
    companion object {
        const val HASH_CODE = 1197651493
    }
}
