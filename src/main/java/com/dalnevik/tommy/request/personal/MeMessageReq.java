/*
 * Declares a request whose result type is BaseVo<Boolean> and passes the parse and fail-session
 * observers to BeanRequest. Unlike every other constructor here, it does not call startRequest(),
 * and addParams contributes nothing.
 */
package com.dalnevik.tommy.request.personal;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * Request without an API; it is never started.
 */

public class MeMessageReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = 1;

    public MeMessageReq(OnParseObserver<? super BaseVo<Boolean>> parseObserver, OnFailSessionObserver failSessionObserver) {
        super(parseObserver, failSessionObserver);
    }

    @Override
    protected void addParams(List<NameValueParams> params) {

    }

    @Override
    public String getApi() {
        return null;
    }

}
