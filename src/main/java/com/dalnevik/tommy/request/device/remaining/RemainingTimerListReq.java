/*
 * Fetches the list of remaining timers from fragrance/getRemainingTimerList.do and types the reply
 * as a BaseVo wrapping a List<TimerVo>. It extends BeanListRequest instead of BeanRequest, so its
 * own parameters go through the setNoPageParams hook, which adds nothing here.
 */
package com.dalnevik.tommy.request.device.remaining;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.device.TimerVo;
import com.dalnevik.tommy.request.base.BeanListRequest;

import java.util.List;

public class RemainingTimerListReq extends BeanListRequest<BaseVo<List<TimerVo>>> {
    public RemainingTimerListReq(OnParseObserver<? super BaseVo<List<TimerVo>>> onParseObserver, OnFailSessionObserver onFailSessionObserver) {
        super(onParseObserver, onFailSessionObserver);
        startRequest();
    }

    @Override
    public String getApi() {
        return "fragrance/getRemainingTimerList.do";
    }

    /**
     * Left empty because the list call adds no parameters of its own through this hook.
     */
    @Override
    protected void setNoPageParams(List<NameValueParams> paramList) {
    }

    public static final int HASH_CODE=616185105;
}
