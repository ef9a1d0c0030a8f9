/*
 * Sends a group id and a device id string to the remove-device endpoint and expects a Boolean in
 * BaseVo. It takes the same arguments as the add-device request and differs from it only in the
 * endpoint it calls.
 */
package com.dalnevik.tommy.request.group.setting;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 从分组移除设备
 */
public class GroupRemoveDeviceReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = -530170395;

    private long gid;
    private String nids;

    /**
     * Both fields are stored before startRequest, so the request carries this gid and nids.
     */
    public GroupRemoveDeviceReq(OnParseObserver<? super BaseVo<Boolean>> onParseObserver, OnFailSessionObserver onFailSessionObserver, long gid, String nids) {
        super(onParseObserver, onFailSessionObserver);
        this.gid = gid;
        this.nids = nids;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("gid", gid));
        // nids goes out as a single string and is not split or checked here.
        params.add(new NameValueParams("nids", nids));
    }

    @Override
    public String getApi() {
        return "fragrance/groupRemoveDevice.do";
    }
}
