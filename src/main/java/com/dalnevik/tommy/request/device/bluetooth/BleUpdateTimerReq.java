/*
 * Sends changes to an existing timer to fragrance/bleUpdateTimer.do, with a Boolean as the result.
 * The constructor stores the TimerVo and starts the request. addParams sends the same fields as
 * BleAddTimerReq plus the timer id, so the TimerVo must already carry the id of the timer being
 * changed.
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
 * 定时修改
 */
public class BleUpdateTimerReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = -448427747;

    private TimerVo timerVo;

    public BleUpdateTimerReq(OnParseObserver<? super BaseVo<Boolean>> dataObserver, OnFailSessionObserver failObserver
            , TimerVo timerVo) {
        super(dataObserver, failObserver);
        // The TimerVo must be non-null, since addParams calls its getters without a check.
        this.timerVo = timerVo;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // timerId selects which timer is changed. The remaining fields follow in the same order as
        // in BleAddTimerReq.
        params.add(new NameValueParams("timerId", timerVo.getTimerId()));
        params.add(new NameValueParams("mode", timerVo.getMode()));
        params.add(new NameValueParams("nid", timerVo.getNid()));
        params.add(new NameValueParams("start", timerVo.getStart()));
        params.add(new NameValueParams("stop", timerVo.getStop()));
        params.add(new NameValueParams("run", timerVo.getRun()));
        params.add(new NameValueParams("suspend", timerVo.getSuspend()));
        params.add(new NameValueParams("name", timerVo.getName()));
    }

    @Override
    public String getApi() {
        return "fragrance/bleUpdateTimer.do";
    }
}
