/*
 * Defines the GET request to fragrance/remainingOpen.do, the counterpart of the close request,
 * with no parameters and a BaseVo<Integer> reply. The constructor hands its three observers to the
 * base class and calls startRequest() at once, so each instance serves one call.
 */
package com.dalnevik.tommy.request.device.remaining;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.LoadObserver;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 打开的请求
 */
public class RemainingOpenReq extends BeanRequest<BaseVo<Integer>> {

    public RemainingOpenReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Integer>> onParseObserver, OnFailSessionObserver onFailSessionObserver) {
        super(loadObserver, onParseObserver, onFailSessionObserver);
        startRequest();
    }

    @Override
    public String getApi() {
        return "fragrance/remainingOpen.do";
    }

    /**
     * Empty because opening sends no parameters.
     */
    @Override
    protected void addParams(List<NameValueParams> paramList) {
    }

    /**
     * Returning true marks the call as a GET, the same as the close request.
     */
    @Override
    protected boolean isGet() {
        return true;
    }
    public static final int HASH_CODE=747481918;
}
