/*
 * Sends a group id and a new oil name to the oil-name update endpoint and expects a Boolean in
 * BaseVo. Both values are fixed at construction, and the request starts from the constructor, so
 * each instance carries out one update.
 */
package com.dalnevik.tommy.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.LoadObserver;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 修改群组的精油名称
 */
public class GroupUpdateOilNameReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = -866129399;

    private int gid;
    private String oilName;

    /**
     * Both fields are set before startRequest so that the request is built from the caller's
     * values. The LoadObserver is handed to the superclass as it is.
     */
    public GroupUpdateOilNameReq(LoadObserver what, OnParseObserver<? super BaseVo<Boolean>> onParseObserver, OnFailSessionObserver onFailSessionObserver, int gid, String oilName) {
        super(what, onParseObserver, onFailSessionObserver);
        this.gid = gid;
        this.oilName = oilName;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // Parameters are added as gid then oilName. oilName is not checked here, so null or empty
        // text reaches NameValueParams unchanged.
        params.add(new NameValueParams("gid", gid));
        params.add(new NameValueParams("oilName", oilName));
    }

    @Override
    public String getApi() {
        return "fragrance/groupUpdateOilName.do";
    }
}
