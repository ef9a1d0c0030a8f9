/*
 * Holds one location fix: latitude, longitude, a full address and a city, defaulting to 0.0 and
 * empty strings. It is filled either from an AMap fix or from explicit values supplied by the
 * geocoding path in LocationUtils.
 */
package com.dalnevik.commons.location

import com.amap.api.location.AMapLocation

class LocationVo() {
    var lat: Double = 0.0 //纬度
    var lng: Double = 0.0 //经度
    var address: String = "" //精确地址
    var city: String = "" //城市

    constructor(aMapLocation: AMapLocation) : this() {
        lat = aMapLocation.latitude
        lng = aMapLocation.longitude
        address = aMapLocation.address
        city = aMapLocation.city
    }

    constructor(lat: Double, lng: Double, address: String, city: String) : this(){
        this.lat = lat
        this.lng = lng
        this.address = address
        this.city = city
    }
    /**
     * Used for logging; all four fields appear, with the strings in single quotes.
     */
    override fun toString(): String {
        return "LocationVo(lat=$lat, lng=$lng, address='$address', city='$city')"
    }

}
