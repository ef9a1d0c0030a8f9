/*
 * Sends a group id to the group-open endpoint, the counterpart of the close request, and expects a
 * Boolean in BaseVo. The constructor stores gid and starts the request at once, so no further call
 * is needed after construction.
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
 * 开启分组下所有设备
 */
public class OpenDeviceReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 652416798;
    private int gid;

    /**
     * gid has to be assigned before startRequest, because addParams reads it when the parameters
     * are built.
     */
    public OpenDeviceReq(LoadObserver what, OnParseObserver<? super BaseVo<Boolean>> onParseObserver, OnFailSessionObserver onFailSessionObserver, int gid) {
        super(what, onParseObserver, onFailSessionObserver);
        this.gid = gid;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // gid goes out as an int here, while the setting requests send it as a long.
        params.add(new NameValueParams("gid", gid));
    }

    @Override
    public String getApi() {
        return "fragrance/groupOpenFragrance.do";
    }
}
