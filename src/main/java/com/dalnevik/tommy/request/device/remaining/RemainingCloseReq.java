/*
 * Defines a GET request to fragrance/remainingClose.do that sends no parameters of its own and
 * types its reply as BaseVo<Integer>. Constructing it calls startRequest() at once, so each
 * instance serves one call.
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
 * 关闭的请求
 */
public class RemainingCloseReq extends BeanRequest<BaseVo<Integer>>{
    /**
     * Passes the LoadObserver to the base class along with the other two observers; no fields need
     * setting first, so startRequest() can follow straight away.
     */
    public RemainingCloseReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Integer>> onParseObserver, OnFailSessionObserver onFailSessionObserver) {
        super(loadObserver, onParseObserver, onFailSessionObserver);
        startRequest();
    }

    @Override
    public String getApi() {
        return "fragrance/remainingClose.do";
    }

    /**
     * Left empty because the close call sends no parameters.
     */
    @Override
    protected void addParams(List<NameValueParams> paramList) {
    }

    /**
     * Returning true marks this request as a GET; the request classes here that send named values
     * leave this method alone.
     */
    @Override
    protected boolean isGet() {
        return true;
    }

    public static final int HASH_CODE=-1000342660;
}
