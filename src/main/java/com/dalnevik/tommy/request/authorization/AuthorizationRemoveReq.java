/*
 * Asks the server to cancel a user's access to a scent device by calling
 * auth/removeAuthorization.do, and expects a BaseVo wrapping a Boolean. The constructor stores the
 * user ID and device ID and then starts the request. Both fields are therefore set before
 * addParams reads them.
 */
package com.dalnevik.tommy.request.authorization;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 用户-取消授权。
 */
public class AuthorizationRemoveReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = 93498657;

    private long ouid;  //授权用户ID
    private long nid;   //香氛机设备ID

    public AuthorizationRemoveReq(OnParseObserver<? super BaseVo<Boolean>> parserObserver, OnFailSessionObserver failObserver,
                                  long ouid, long nid) {
        super(parserObserver, failObserver);
        this.ouid = ouid;
        this.nid = nid;
        // Creating the object starts the request at once. Callers get the outcome only through the
        // observers passed in.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // Both IDs are sent as decimal strings. For example, ouid 42 becomes "42".
        params.add(new NameValueParams("ouid", String.valueOf(ouid)));
        params.add(new NameValueParams("nid", String.valueOf(nid)));
    }

    @Override
    public String getApi() {
        return "auth/removeAuthorization.do";
    }

}
