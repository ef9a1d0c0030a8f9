/*
 * Sends a new oil name for one device to fragrance/updateOilName.do. The constructor stores the id
 * and the name and starts the request at once, and the reply comes back as a Boolean through the
 * data observer.
 */
package com.dalnevik.tommy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.LoadObserver;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 修改精油名称
 */
public class UpdateOilNameReq extends BeanRequest<BaseVo<Boolean>>{

    public static final int HASH_CODE = -637238870;

    private long nid;
    private String oilName;
    public UpdateOilNameReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> dataObserver, OnFailSessionObserver failObserver
    , long anid, String anewName) {
        // Unlike the other requests shown, this one also passes a LoadObserver to its base class.
        super(loadObserver, dataObserver, failObserver);
        this.nid = anid;
        this.oilName = anewName;
        // Both fields are assigned before this call, because addParams reads them to build the
        // parameters.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid",nid));
        params.add(new NameValueParams("oilName",oilName));
    }

    @Override
    public String getApi() {
        return "fragrance/updateOilName.do";
    }
}
