/*
 * Registers a device found by a Bluetooth scan through fragrance/blueToothConfig.do and receives
 * the device record as a DeviceVo. The constructor stores the MAC, the serial number and the
 * location, then starts the request. addParams sends these together with the time zone from
 * TimeUtils.
 */
package com.dalnevik.tommy.request.device.bluetooth;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.vallato.frame.utils.TimeUtils;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.entity.map.LocationVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 蓝牙扫描绑定 --生成设备信息
 */
public class BlueToothConfigReq extends BeanRequest<BaseVo<DeviceVo>> {
    public static final int HASH_CODE = -106977709;

    private String mac;
    private LocationVo locationVo;
    private String sn;
    /**
     * @param mac 蓝牙mac地址
     * @param locationVo 经纬度信息，为空时使用空的位置信息
     */
    public BlueToothConfigReq(OnParseObserver<? super BaseVo<DeviceVo>> dataObserver, OnFailSessionObserver failObserver,
                              String mac, LocationVo locationVo, String sn) {
        super(dataObserver, failObserver);
        this.mac = mac;
        // A null location is replaced by a new LocationVo, so addParams can call its getters. In
        // that case lat, lng, addr and city are whatever a fresh LocationVo returns.
        this.locationVo = locationVo == null ? new LocationVo():locationVo;
        this.sn = sn;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("mac",mac));
        params.add(new NameValueParams("sn",sn));
        params.add(new NameValueParams("lat",locationVo.getLat()));
        params.add(new NameValueParams("lng",locationVo.getLng()));
        params.add(new NameValueParams("addr",locationVo.getAddress()));
        // The time zone is not a constructor argument; it is read from TimeUtils each time the
        // parameters are built.
        params.add(new NameValueParams("timezone",TimeUtils.getTimeZone()));
        params.add(new NameValueParams("city",locationVo.getCity()));
    }

    @Override
    public String getApi() {
        return "fragrance/blueToothConfig.do";
    }
}
