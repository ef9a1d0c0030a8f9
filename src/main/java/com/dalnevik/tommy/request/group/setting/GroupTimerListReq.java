/*
 * Reads the timer list of one group, parsed as a List of TimerVo inside BaseVo, through the list
 * request base. The group id is the only parameter, and the request starts as soon as the object
 * is built. The list it returns has the same element type that the timer set request serializes.
 */
package com.dalnevik.tommy.request.group.setting;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.device.TimerVo;
import com.dalnevik.tommy.request.base.BeanListRequest;

import java.util.List;

/**
 * 群组的设备定时任务列表
 */
public class GroupTimerListReq extends BeanListRequest<BaseVo<List<TimerVo>>> {
    public static final int HASH_CODE = 647491610;
    private long gid;

    public GroupTimerListReq(OnParseObserver<? super BaseVo<List<TimerVo>>> onParseObserver, OnFailSessionObserver onFailSessionObserver, long gid) {
        super(onParseObserver, onFailSessionObserver);
        this.gid = gid;
        startRequest();
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> params) {
        // gid is added through setNoPageParams, the parameter hook of this base class.
        params.add(new NameValueParams("gid", gid));
    }

    @Override
    public String getApi() {
        return "fragrance/getGroupTimerList.do";
    }
}
