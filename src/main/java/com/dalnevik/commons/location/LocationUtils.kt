/*
 * Gets one device location fix and hands it to the registered OnLocationListener on the main
 * thread. It uses the AMap client when CountryUtils reports China and the Google fused provider
 * otherwise. Callers take the shared instance from get(), call init(context) before location()
 * because both providers are created there, and set the listener with listener(). AMap fixes
 * become a LocationVo directly, while Google fixes are first reverse-geocoded on a worker thread
 * into an address and city. Both paths stop updates after the first good fix, and getLocation()
 * returns the last result or an empty LocationVo.
 */
package com.dalnevik.commons.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.CountryUtils
import java.io.IOException
import java.util.Locale

class LocationUtils {

    companion object {
        private var instance: LocationUtils? = null

        /**
         * Lazily creates the one shared instance on the first call and returns it afterwards.
         */
        fun get(): LocationUtils {
            if (instance == null) {
                instance = LocationUtils()
            }
            return instance!!
        }
    }

    private var mLocationClient: AMapLocationClient? = null //声明定位client
    private var locationVo: LocationVo? = null
    private var onLocationListener: OnLocationListener? = null
    /**
     * Bound to the main looper, so listener callbacks and AMap retries run on the main thread even
     * when geocoding ran on a worker thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * On the Google path initGoogle casts this to Activity, so init must receive an Activity
     * there.
     */
    private var context: Context? = null

    private var fusedClient: FusedLocationProviderClient? = null

    private var locationRequest: LocationRequest? = null

    fun init(context: Context): LocationUtils {
        this.context = context
        // location() checks isCn again later, so the provider chosen here is only used if that
        // answer stays the same.
        if (CountryUtils.get().isCn){
            initGaode()
        }else{
            initGoogle()
        }
        return this
    }

    fun listener(onLocationListener: OnLocationListener): LocationUtils{
        this.onLocationListener = onLocationListener
        return this
    }

    //初始化高德
    private fun initGaode() {
        //初始化client
        if (null == mLocationClient) {
            // Privacy consent is recorded before the client is built; if construction still
            // throws, mLocationClient stays null and a later location() fails inside its catch.
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, true)
            try {
                mLocationClient = AMapLocationClient(context)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            mLocationOption = AMapLocationClientOption()
            //设置定位监听
            mLocationClient!!.setLocationListener(mAMapLocationListener)
            //设置定位间隔,单位毫秒
            mLocationOption!!.interval = 1000
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位参数
            mLocationClient!!.setLocationOption(mLocationOption)
        }
    }

    //初始化谷歌
    private fun initGoogle(){
        val isGooglePlayServicesAvailable = CommonsUtils.checkGooglePlayServices(context!!)
        if (isGooglePlayServicesAvailable){
            try {
                if (locationRequest == null){
                    // Builder(1000L) sets the interval, and setIntervalMillis then replaces it, so
                    // the effective interval is 10000 ms (10 s).
                    locationRequest = LocationRequest.Builder(1000L)
                        .setIntervalMillis(10000L)
                        .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                        .build()
                    // If context is not an Activity, the exception is swallowed and fusedClient
                    // stays null, so googleLocation later does nothing.
                    fusedClient = LocationServices.getFusedLocationProviderClient(context as Activity)
                }
            }catch (_:Exception){}
        }
    }

    // 开启定位
    fun location() {
        // Any exception here, including a missing AMap client, clears locationVo so getLocation
        // falls back to an empty value.
        try {
            if (CountryUtils.get().isCn){
                mLocationClient!!.startLocation() // 开启定位
            }else{
                val isGooglePlayServicesAvailable = CommonsUtils.checkGooglePlayServices(context!!)
                if (isGooglePlayServicesAvailable){
                    // Both fine and coarse permission must already be granted; otherwise this
                    // returns silently and no callback ever arrives.
                    if(ActivityCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission( context!!, Manifest.permission.ACCESS_COARSE_LOCATION )== PackageManager.PERMISSION_GRANTED) {
                        googleLocation()
                    }
                }
            }
        } catch (e: Exception) {
            locationVo = null
        }
    }

    //谷歌定位
    @SuppressLint("MissingPermission")
    fun googleLocation(){
        // Does nothing until initGoogle has created fusedClient.
        if (fusedClient != null && fusedClient != null){
            fusedClient!!.requestLocationUpdates(locationRequest!!, locationCallback, Looper.getMainLooper())
        }
    }

    //关闭定位
    fun stopLocation(){
        // 去除谷歌定位
        if (fusedClient != null && fusedClient != null){
            // Removes only Google updates; the AMap client is stopped by its listener or by
            // destroy().
            fusedClient!!.removeLocationUpdates(locationCallback)
        }
    }

    //回调监听
    private val mAMapLocationListener = AMapLocationListener { aMapLocation ->
        if (null != aMapLocation && aMapLocation.errorCode == 0) { //定位完成，获取定位信息
            // Stops AMap after the first successful fix so the listener is notified once per
            // location() call.
            mLocationClient!!.stopLocation()
            locationVo = LocationVo(aMapLocation)
            if (onLocationListener != null) {
                mHandler.post { onLocationListener!!.onLocation(locationVo) }
            }
        } else {
            // On a null result or a nonzero errorCode, calls location() again after 2000 ms, and
            // keeps doing so while failures continue.
            mHandler.postDelayed({ location() }, 2000)
        }
    }

    private var locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            // Updates are removed before geocoding so later fixes do not start further geocoder
            // threads.
            stopLocation()
            getLocationVo(locationResult.getLastLocation()!!.getLatitude()
                ,locationResult.getLastLocation()!!.getLongitude())
        }
    }

    //根据经纬度获取当前城市名称和地址
    private fun getLocationVo(lat: Double, lng: Double) {
        // A latitude or longitude of exactly 0.0 is treated as no fix and dropped, with no
        // callback.
        if (lat == 0.00) return;
        if (lng == 0.00) return;
        if (!CommonsUtils.checkGooglePlayServices(context!!)) return;
        // Geocoder.getFromLocation blocks, so it runs on a new thread and results are posted back
        // through mHandler.
        Thread {
            val geocoder = Geocoder(context!!, Locale.getDefault())
            try {
                val lists: List<Address>? = geocoder.getFromLocation(lat, lng, 1)
                if (!lists.isNullOrEmpty()){
                    val address: Address = lists[0]
                    var region = ""
                    if (!TextUtils.isEmpty(address.getAddressLine(1))){
                        region += address.getAddressLine(1)+","
                    }
                    if (!TextUtils.isEmpty(address.getAddressLine(0))){
                        region += address.getAddressLine(0)
                    }
                    var city = ""
                    if (!TextUtils.isEmpty(address.getLocality())){
                        city = address.getLocality()
                    }
                    locationVo = LocationVo(lat, lng, region, city)
                    if (onLocationListener != null) {
                        mHandler.post { onLocationListener!!.onLocation(locationVo) }
                    }
                }
            } catch (_:IOException) {
                // On IOException the coordinates are still reported, with an empty address and
                // city.
                locationVo = LocationVo(lat, lng, "", "")
                if (onLocationListener != null) {
                    mHandler.post { onLocationListener!!.onLocation(locationVo) }
                }
            }
        }.start()
    }

    /**
     * Never returns null: before any fix, or after a failure, it yields 0.0 coordinates and empty
     * strings.
     */
    fun getLocation(): LocationVo{
        if (locationVo == null){
            locationVo = LocationVo()
        }
        return locationVo!!
    }

    /**
     * Releases the AMap client if one exists, otherwise stops Google updates; because the client
     * is nulled, a later init builds a new one.
     */
    fun destroy() {
        if (mLocationClient != null) {
            mLocationClient!!.stopLocation()
            mLocationClient!!.onDestroy()
            mLocationClient = null
        } else stopLocation()
    }
}
