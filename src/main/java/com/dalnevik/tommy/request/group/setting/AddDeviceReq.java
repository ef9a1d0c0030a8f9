/*
 * Sends a group id and a string of device ids to the add-device endpoint and expects a Boolean in
 * BaseVo. Unlike the requests above, the constructor takes no LoadObserver. It passes only the
 * parse and failure observers up, then starts the request.
 */
package com.dalnevik.tommy.request.group.setting;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 添加设备到分组
 */
public class AddDeviceReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 51616487;

    private long gid;
    private String nids;//设备id

    public AddDeviceReq(OnParseObserver<? super BaseVo<Boolean>> onParseObserver, OnFailSessionObserver onFailSessionObserver, long gid, String nids) {
        super(onParseObserver, onFailSessionObserver);
        this.gid = gid;
        this.nids = nids;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("gid", gid));
        // nids is sent as one string, and nothing here splits or checks it. A caller adding
        // several devices must join their ids into this single value.
        params.add(new NameValueParams("nids", nids));
    }

    @Override
    public String getApi() {
        return "fragrance/groupAddDevice.do";
    }
}
