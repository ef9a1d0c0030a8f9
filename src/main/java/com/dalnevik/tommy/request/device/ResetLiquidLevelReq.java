/*
 * Resets a device's remaining liquid amount to a given value through
 * fragrance/resetLiquidLevel.do, and expects a Boolean inside BaseVo. The constructor stores the
 * device ID and the new level, then starts the request at once.
 */
package com.dalnevik.tommy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 香水-重置当前余量。
 */
public class ResetLiquidLevelReq extends BeanRequest<BaseVo<Boolean>> {

    private long nid;       //香氛机ID
    private int liquidLevel;   //重置余量

    public ResetLiquidLevelReq(OnParseObserver<? super BaseVo<Boolean>> parserObserver, OnFailSessionObserver failObserver,
                               long nid, int liquidLevel) {
        super(parserObserver, failObserver);
        this.nid = nid;
        this.liquidLevel = liquidLevel;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
        // The level is sent as the int it was given, with no range check in this class. For
        // example, 50 goes out as 50.
        params.add(new NameValueParams("liquidLevel", liquidLevel));
    }

    @Override
    public String getApi() {
        return "fragrance/resetLiquidLevel.do";
    }

}
