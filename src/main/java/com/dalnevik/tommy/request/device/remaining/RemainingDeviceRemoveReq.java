/*
 * Sends a delete to fragrance/remainingDeviceRemove.do for the ids held in one string and types
 * the reply as BaseVo<Integer>. The id string is stored before startRequest() is called, so
 * addParams has it to send.
 */
package com.dalnevik.tommy.request.device.remaining;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 删除的请求
 */
public class RemainingDeviceRemoveReq extends BeanRequest<BaseVo<Integer>> {
    private String nids;

    public RemainingDeviceRemoveReq(OnParseObserver<? super BaseVo<Integer>> onParseObserver, OnFailSessionObserver onFailSessionObserver, String nids) {
        super(onParseObserver, onFailSessionObserver);
        this.nids = nids;
        startRequest();
    }

    @Override
    public String getApi() {
        return "fragrance/remainingDeviceRemove.do";
    }

    @Override
    protected void addParams(List<NameValueParams> paramList) {
        // The nids string is passed through unchanged as one parameter; any joining of several ids
        // into it is left to the caller.
        paramList.add(new NameValueParams("nids", nids));
    }
    public static final int HASH_CODE=1114099470;
}
