/*
 * Changes an existing timer through fragrance/updateTimer.do by sending one TimerVo's fields as
 * eight named parameters, and expects a BaseVo<Boolean> reply. The constructor stores the TimerVo
 * and then calls startRequest(). The parameters match the add request plus a leading timerId that
 * names the timer to change.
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
 * 修改定时器
 */
public class UpdateTimerReq extends BeanRequest<BaseVo<Boolean>> {

    /**
     * Must be non-null, because addParams calls its getters directly, starting with getTimerId(),
     * and a null value would throw a NullPointerException.
     */
    private TimerVo timerVo;

    public UpdateTimerReq(OnParseObserver<? super BaseVo<Boolean>> onParseObserver, OnFailSessionObserver onFailSessionObserver, TimerVo timerVo) {
        super(onParseObserver, onFailSessionObserver);
        this.timerVo = timerVo;
        startRequest();
    }

    @Override
    public String getApi() {
        return "fragrance/updateTimer.do";
    }

    @Override
    protected void addParams(List<NameValueParams> paramList) {
        // timerId comes first; the other seven entries use the same names and order as the add
        // request.
        paramList.add(new NameValueParams("timerId", timerVo.getTimerId()));
        paramList.add(new NameValueParams("mode", timerVo.getMode()));
        paramList.add(new NameValueParams("nid", timerVo.getNid()));
        paramList.add(new NameValueParams("start", timerVo.getStart()));
        paramList.add(new NameValueParams("stop", timerVo.getStop()));
        paramList.add(new NameValueParams("run", timerVo.getRun()));
        paramList.add(new NameValueParams("suspend", timerVo.getSuspend()));
        paramList.add(new NameValueParams("name", timerVo.getName()));
    }
    public static final int HASH_CODE=2086651682;
}
