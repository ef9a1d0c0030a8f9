/*
 * Uploads a whole list of timers to fragrance/remainingDeviceSetTimer.do in one request and
 * expects a BaseVo<Boolean> reply. The constructor keeps the list in a field, then calls
 * startRequest(), and addParams turns the list into JSON.
 */
package com.dalnevik.tommy.request.device.remaining;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.google.gson.Gson;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.device.TimerVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

public class RemainingDeviceSetTimerReq extends BeanRequest<BaseVo<Boolean>>{

    private List<TimerVo> timerVos;

    public RemainingDeviceSetTimerReq(OnParseObserver<? super BaseVo<Boolean>> onParseObserver, OnFailSessionObserver onFailSessionObserver,List<TimerVo> timerVos) {
        super(onParseObserver, onFailSessionObserver);
        this.timerVos = timerVos;
        startRequest();
    }

    @Override
    public String getApi() {
        return "fragrance/remainingDeviceSetTimer.do";
    }

    @Override
    protected void addParams(List<NameValueParams> paramList) {
        // Gson serializes the whole list into one JSON array string, so two TimerVo objects become
        // [{...},{...}]. That string is added as a single unnamed entry rather than as name/value
        // pairs, and a null list becomes the text null.
        paramList.add(new NameValueParams(new Gson().toJson(timerVos)));
    }
    public static final int HASH_CODE=1421559343;
}
