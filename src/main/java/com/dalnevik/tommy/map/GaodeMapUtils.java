/*
 * Wraps an AMap location client in a lazily created singleton that fetches one high-accuracy fix
 * with a reverse-geocoded address and passes it to a listener as a LocationVo. Callers run init
 * with a context and listener, then location() to start. onLocationChanged stops the client when
 * the error code is 0 and otherwise calls location() again after one second. deactivate stops and
 * destroys the client and clears the reference, so a later init builds a fresh one.
 */
package com.dalnevik.tommy.map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dalnevik.tommy.entity.map.LocationVo;

public class GaodeMapUtils implements AMapLocationListener {
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private Context context;
    private OnMapLoactionListener mapLoactionListener;
    /**
     * Bound to the looper of the thread that first calls getInstance; if that thread has no
     * looper, myLooper returns null and building the Handler fails.
     */
    private Handler mHandler = new Handler(Looper.myLooper());
    private static GaodeMapUtils instance;

    public static GaodeMapUtils getInstance() {
        // Created on the first call and reused by every later call.
        if (instance == null) instance = new GaodeMapUtils();
        return instance;
    }

    public void init(Context context, OnMapLoactionListener mapLoactionListener) {
        // The context and listener are replaced on every call, but the client is built only while
        // it is null, so a second init keeps the client made from the first context.
        this.context = context;
        this.mapLoactionListener = mapLoactionListener;
        //初始化定位
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(context);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            //返回逆地理信息
            mLocationOption.setNeedAddress(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        }
    }

    public void location() {
        // Does nothing before init or after deactivate.
        if (mlocationClient != null) {
            mlocationClient.startLocation();//启动定位
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a good fix; the client is stopped before the result is handed on.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            mlocationClient.stopLocation();
            mapLoactionListener.onMapLocation(LocationVo.getLocationVo(aMapLocation));
        } else {
            // Any failure, including a null location, retries after 1000 ms, and this repeats
            // until a fix arrives or deactivate nulls the client, after which location() becomes a
            // no-op.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    location();
                }
            }, 1000);
        }
    }

    public void deactivate() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Clearing the reference lets the next init create a new client.
        mlocationClient = null;
    }

}
