/*
 * Deletes one timer through fragrance/bleDelTimer.do. The constructor records the timer id and
 * starts the request, and addParams sends that id as the only parameter. The result comes back as
 * a Boolean.
 */
package com.dalnevik.tommy.request.device.bluetooth;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 删除定时
 */
public class BleDelTimerReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = -432503799;

    private int timeId;

    public BleDelTimerReq(OnParseObserver<? super BaseVo<Boolean>> dataObserver, OnFailSessionObserver failObserver
            , int timeId) {
        super(dataObserver, failObserver);
        this.timeId = timeId;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The field is named timeId, but its value is sent under the key timerId, the same key
        // BleUpdateTimerReq uses.
        params.add(new NameValueParams("timerId", timeId));
    }

    @Override
    public String getApi() {
        return "fragrance/bleDelTimer.do";
    }
}
