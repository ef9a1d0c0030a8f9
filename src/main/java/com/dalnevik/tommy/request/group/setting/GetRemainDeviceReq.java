/*
 * Requests the list of remaining devices, parsed as a List of DeviceVo inside BaseVo, without
 * adding any parameters of its own. The constructor starts the request immediately, and the result
 * goes to the given parse observer.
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
 * 查询剩余设备
 */
public class GetRemainDeviceReq extends BeanListRequest<BaseVo<List<DeviceVo>>> {
    public static final int HASH_CODE = 1824743238;

    /**
     * No id is taken, so nothing sent from here narrows which devices the server returns.
     */
    public GetRemainDeviceReq(OnParseObserver<? super BaseVo<List<DeviceVo>>> onParseObserver, OnFailSessionObserver onFailSessionObserver) {
        super(onParseObserver, onFailSessionObserver);
        startRequest();
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> params) {
        // 无额外参数
    }

    @Override
    public String getApi() {
        return "fragrance/listRemainingAmosFragrances.do";
    }
}
