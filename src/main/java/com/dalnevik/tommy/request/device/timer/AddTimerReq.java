/*
 * Creates a timer through fragrance/addTimer.do by sending the fields of one TimerVo as seven
 * named parameters, and expects a BaseVo<Boolean> reply. The TimerVo is stored, startRequest() is
 * called, and addParams reads the TimerVo's getters. Unlike the update request, it sends no
 * timerId.
 */
package com.dalnevik.tommy.request.device.timer;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.device.TimerVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 新增定时器
 */
public class AddTimerReq extends BeanRequest<BaseVo<Boolean>> {

    /**
     * Must be non-null, because addParams calls its getters directly and a null value would throw
     * a NullPointerException.
     */
    private TimerVo timerVo;

    public AddTimerReq(OnParseObserver<? super BaseVo<Boolean>> onParseObserver, OnFailSessionObserver onFailSessionObserver,TimerVo timerVo) {
        super(onParseObserver, onFailSessionObserver);
        this.timerVo = timerVo;
        startRequest();
    }

    @Override
    public String getApi() {
        return "fragrance/addTimer.do";
    }

    @Override
    protected void addParams(List<NameValueParams> paramList) {
        // Fields go in the order mode, nid, start, stop, run, suspend, name; the update request
        // sends the same names in this order after a leading timerId.
        paramList.add(new NameValueParams("mode", timerVo.getMode()));
        paramList.add(new NameValueParams("nid", timerVo.getNid()));
        paramList.add(new NameValueParams("start", timerVo.getStart()));
        paramList.add(new NameValueParams("stop", timerVo.getStop()));
        paramList.add(new NameValueParams("run", timerVo.getRun()));
        paramList.add(new NameValueParams("suspend", timerVo.getSuspend()));
        paramList.add(new NameValueParams("name", timerVo.getName()));
    }
    public static final int HASH_CODE=-1382905158;
}
