/*
 * Fetches a list of DeviceVo entries, wrapped in BaseVo, from "fragrance/myTonemyFragrances.do".
 * The constructor starts the request immediately, so each new instance issues one call. It adds no
 * parameters beyond those the list base class supplies.
 */
package com.dalnevik.tommy.request.home;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.request.base.BeanListRequest;

import java.util.List;

/**
 * Tone My:我的香调列表
 *
 */
public class MyFragrancesReq extends BeanListRequest<BaseVo<List<DeviceVo>>> {

    public static final int HASH_CODE = -295410866;

    /**
     * The superclass receives the observers first, then startRequest() fires. The caller needs no
     * further call.
     */
    public MyFragrancesReq(OnParseObserver<? super BaseVo<List<DeviceVo>>> parseObserver, OnFailSessionObserver failSessionObserver) {
        super(parseObserver, failSessionObserver);
        startRequest();
    }

    @Override
    public String getApi() {
        return "fragrance/myTonemyFragrances.do";
    }

    /**
     * Left empty, so no extra parameters are added.
     */
    @Override
    protected void setNoPageParams(List<NameValueParams> list) {

    }

}
