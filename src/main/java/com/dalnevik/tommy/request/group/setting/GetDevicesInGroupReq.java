/*
 * Lists the devices of one group, parsed as a List of DeviceVo inside BaseVo, through the list
 * request base class. The group id is the only parameter this class adds, and it goes through
 * setNoPageParams rather than addParams. The request starts as soon as the object is built.
 */
package com.dalnevik.tommy.request.group.setting;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.request.base.BeanListRequest;

import java.util.List;

/**
 * 查询群组内设备
 */
public class GetDevicesInGroupReq extends BeanListRequest<BaseVo<List<DeviceVo>>> {
    public static final int HASH_CODE = -1747233269;

    private long gid;

    /**
     * gid is stored before startRequest so that the first request already carries it.
     */
    public GetDevicesInGroupReq(OnParseObserver<? super BaseVo<List<DeviceVo>>> onParseObserver, OnFailSessionObserver onFailSessionObserver, long gid) {
        super(onParseObserver, onFailSessionObserver);
        this.gid = gid;
        startRequest();
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> params) {
        // The same group id is added each time the parameters are built.
        params.add(new NameValueParams("gid", gid));
    }

    @Override
    public String getApi() {
        return "fragrance/groupAmosFragrances.do";
    }
}
