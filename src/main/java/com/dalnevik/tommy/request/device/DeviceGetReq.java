/*
 * Loads one device's details as a DeviceVo from fragrance/tonemyFragrance.do. The device ID is
 * stored in the constructor, which then starts the request. The result reaches the caller through
 * the parse observer typed to BaseVo<DeviceVo>.
 */
package com.dalnevik.tommy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 香氛机-拉取香氛机。
 */
public class DeviceGetReq extends BeanRequest<BaseVo<DeviceVo>> {

    public static final int HASH_CODE = -1121112194;

    private long nid;   //设备ID

    public DeviceGetReq(OnParseObserver<? super BaseVo<DeviceVo>> parserObserver, OnFailSessionObserver failObserver,
                        long nid) {
        super(parserObserver, failObserver);
        this.nid = nid;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The device ID, passed as a long, is the only parameter sent.
        params.add(new NameValueParams("nid", nid));
    }

    @Override
    public String getApi() {
        return "fragrance/tonemyFragrance.do";
    }

}
