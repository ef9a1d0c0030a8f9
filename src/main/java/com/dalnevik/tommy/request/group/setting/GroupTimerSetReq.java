/*
 * Saves a group's timer list. The TimerVo list is turned into JSON with Gson and sent as one
 * unnamed parameter, while the group id travels in the query string of the endpoint path. The
 * constructor stores both values and starts the request at once.
 */
package com.dalnevik.tommy.request.group.setting;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.google.gson.Gson;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.device.TimerVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

public class GroupTimerSetReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 771783842;
    private long gid;

    private List<TimerVo> timerVos;

    public GroupTimerSetReq(OnParseObserver<? super BaseVo<Boolean>> onParseObserver, OnFailSessionObserver onFailSessionObserver, long gid, List<TimerVo> timerVos) {
        super(onParseObserver, onFailSessionObserver);
        this.gid = gid;
        this.timerVos = timerVos;
        startRequest();
    }

    /**
     * Gson writes an empty list as [] and a null list as the text null, so both cases still
     * produce a body.
     */
    @Override
    protected void addParams(List<NameValueParams> params) {
        // 定时列表以JSON作为请求体发送
        params.add(new NameValueParams(new Gson().toJson(this.timerVos)));
    }

    @Override
    public String getApi() {
        // gid is placed in the path because the only parameter is the JSON list. For example, a
        // gid of 5 gives fragrance/setGroupTimer.do?gid=5.
        return "fragrance/setGroupTimer.do?gid=" + gid;
    }
}
