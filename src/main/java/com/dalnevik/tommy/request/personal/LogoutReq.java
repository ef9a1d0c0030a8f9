/*
 * Calls "logout.do" with no parameters of its own and expects a BaseVo<Boolean>. It takes a
 * LoadObserver as well as the parse and fail-session observers, and it starts as soon as it is
 * built.
 */
package com.dalnevik.tommy.request.personal;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.LoadObserver;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 功能：登出
 *
 */

public class LogoutReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = 463857300;

    public LogoutReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parseObserver, OnFailSessionObserver failSessionObserver) {
        super(loadObserver, parseObserver, failSessionObserver);
        startRequest();
    }

    /**
     * Adds nothing, so the call carries only what the base class adds, if anything.
     */
    @Override
    protected void addParams(List<NameValueParams> params) {

    }

    @Override
    public String getApi() {
        return "logout.do";
    }
}
