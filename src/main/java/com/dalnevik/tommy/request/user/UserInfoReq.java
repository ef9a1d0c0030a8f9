/*
 * Builds and starts, at construction, a GET request for account data, with the parsed AccountVo
 * result or the failure going to the observers given to the constructor.
 */
package com.dalnevik.tommy.request.user;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.user.AccountVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 获取账户信息
 */

public class UserInfoReq extends BeanRequest<BaseVo<AccountVo>> {
    public static final int HASH_CODE = -983564635;
    public UserInfoReq(OnParseObserver<? super BaseVo<AccountVo>> onParseObserver, OnFailSessionObserver onFailSessionObserver) {
        // The request starts at once, so constructing the object is enough to fetch the data.
        super(onParseObserver, onFailSessionObserver);
        startRequest();
    }

    /**
     * No parameters are added, so the request carries only what the base class supplies.
     */
    @Override
    protected void addParams(List<NameValueParams> params) {


    }

    /**
     * Returning true makes this request go out as a GET.
     */
    @Override
    protected boolean isGet() {
        return true;
    }

    @Override
    public String getApi() {
        return "allAccounts.do";

    }

}
