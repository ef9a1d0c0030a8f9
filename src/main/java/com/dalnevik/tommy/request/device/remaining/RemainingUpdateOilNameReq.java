/*
 * Sends a new oil name to fragrance/remainingUpdateOilName.do as one named parameter and expects a
 * BaseVo<Integer> reply. The constructor keeps the name, passes the LoadObserver and the two other
 * observers to the base class, and then calls startRequest().
 */
package com.dalnevik.tommy.request.device.remaining;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.LoadObserver;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

public class RemainingUpdateOilNameReq extends BeanRequest<BaseVo<Integer>> {
    private String oilName;

    public RemainingUpdateOilNameReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Integer>> onParseObserver, OnFailSessionObserver onFailSessionObserver, String oilName) {
        super(loadObserver, onParseObserver, onFailSessionObserver);
        // Stored before startRequest() so the field is already set when addParams reads it.
        this.oilName = oilName;
        startRequest();
    }

    @Override
    public String getApi() {
        return "fragrance/remainingUpdateOilName.do";
    }

    @Override
    protected void addParams(List<NameValueParams> paramList) {
        // The name is sent as given, with no trimming or length check here.
        paramList.add(new NameValueParams("oilName", oilName));
    }
    public static final int HASH_CODE=638903168;
}
