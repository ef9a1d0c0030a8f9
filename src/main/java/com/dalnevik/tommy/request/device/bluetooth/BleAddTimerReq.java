/*
 * Uploads a new timer, read from a TimerVo, to fragrance/bleAddTimer.do. The constructor keeps the
 * TimerVo and starts the request right away. addParams then copies the timer's mode, device id,
 * start and stop, run and suspend values and name into the parameters, and the reply carries an
 * Integer.
 */
package com.dalnevik.tommy.request.device.bluetooth;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.device.TimerVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 定时添加
 */
public class BleAddTimerReq extends BeanRequest<BaseVo<Integer>> {
    public static final int HASH_CODE = -1860336993;

    private TimerVo timerVo;
    public BleAddTimerReq(OnParseObserver<? super BaseVo<Integer>> dataObserver, OnFailSessionObserver failObserver
            , TimerVo timerVo) {
        super(dataObserver, failObserver);
        // The TimerVo is held by reference, so addParams reads its getters whenever the base class
        // builds the parameters; it must be non-null.
        this.timerVo = timerVo;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // No timerId is sent here, unlike BleUpdateTimerReq.
        params.add(new NameValueParams("mode",timerVo.getMode()));
        params.add(new NameValueParams("nid",timerVo.getNid()));
        params.add(new NameValueParams("start",timerVo.getStart()));
        params.add(new NameValueParams("stop",timerVo.getStop()));
        params.add(new NameValueParams("run",timerVo.getRun()));
        params.add(new NameValueParams("suspend",timerVo.getSuspend()));
        params.add(new NameValueParams("name",timerVo.getName()));
    }

    @Override
    public String getApi() {
        return "fragrance/bleAddTimer.do";
    }
}
