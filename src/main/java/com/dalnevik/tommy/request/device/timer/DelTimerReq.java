/*
 * Deletes one timer through fragrance/delTimer.do by its numeric id and expects a BaseVo<Boolean>
 * reply. The id is stored before the constructor calls startRequest().
 */
package com.dalnevik.tommy.request.device.timer;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 删除定时器
 */
public class DelTimerReq extends BeanRequest<BaseVo<Boolean>> {
    private long timerId;
    public DelTimerReq(OnParseObserver<? super BaseVo<Boolean>> onParseObserver, OnFailSessionObserver onFailSessionObserver,long timerId) {
        super(onParseObserver, onFailSessionObserver);
        this.timerId=timerId;
        startRequest();
    }

    @Override
    public String getApi() {
        return "fragrance/delTimer.do";
    }

    @Override
    protected void addParams(List<NameValueParams> paramList) {
        // The long id is sent under the name timerId, the same key the update request uses to pick
        // the timer to change.
        paramList.add(new NameValueParams("timerId",timerId));
    }
    public static final int HASH_CODE=44928036;
}
