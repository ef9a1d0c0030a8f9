/*
 * Reports a device's current state, taken from a BleSyncVo, to fragrance/bleSync.do. The
 * constructor stores the snapshot and starts the request. addParams then copies eight of its
 * values, from device id and status to pump and total run times, into the parameters, and the
 * reply is a Boolean.
 */
package com.dalnevik.tommy.request.device.bluetooth;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.device.blu.BleSyncVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 同步蓝牙状态
 */
public class BleSyncReq extends BeanRequest<BaseVo<Boolean>> {

    /**
     * Held by reference, so the values sent are those the object holds when addParams runs.
     */
    private BleSyncVo syncVo;

    public BleSyncReq(OnParseObserver<? super BaseVo<Boolean>> dataObserver, OnFailSessionObserver failObserver
            , BleSyncVo syncVo) {
        super(dataObserver, failObserver);
        // syncVo must be non-null, because addParams calls its getters without a check.
        this.syncVo = syncVo;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", syncVo.getNid()));
        params.add(new NameValueParams("status", syncVo.getStatus()));
        params.add(new NameValueParams("fanStatus", syncVo.getFanStatus()));
        params.add(new NameValueParams("run", syncVo.getRun()));
        params.add(new NameValueParams("suspend", syncVo.getSuspend()));
        params.add(new NameValueParams("liquidLevel", syncVo.getLiquidLevel()));
        params.add(new NameValueParams("pumpRunTime", syncVo.getPumpRunTime()));
        params.add(new NameValueParams("deviceTotalRunTime", syncVo.getDeviceTotalRunTime()));
    }

    @Override
    public String getApi() {
        return "fragrance/bleSync.do";
    }
}
