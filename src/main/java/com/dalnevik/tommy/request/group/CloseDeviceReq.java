/*
 * Sends one group id to the group-close endpoint and expects a Boolean result wrapped in BaseVo.
 * The constructor stores the id and starts the request straight away, so creating an instance is
 * all a caller has to do.
 */
package com.dalnevik.tommy.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.LoadObserver;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 关闭分组下所有设备
 */
public class CloseDeviceReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = -821969040;
    private int gid;

    /**
     * The LoadObserver goes to the superclass unchanged. gid is assigned before startRequest, so
     * the parameters built for the request hold the caller's value.
     */
    public CloseDeviceReq(LoadObserver what, OnParseObserver<? super BaseVo<Boolean>> onParseObserver, OnFailSessionObserver onFailSessionObserver, int gid) {
        super(what, onParseObserver, onFailSessionObserver);
        this.gid = gid;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // gid is sent as an int here, while the group setting requests send it as a long.
        params.add(new NameValueParams("gid", gid));
    }

    @Override
    public String getApi() {
        return "fragrance/groupCloseFragrance.do";
    }
}
