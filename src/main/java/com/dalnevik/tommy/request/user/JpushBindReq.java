/*
 * Sends a push registration ID to the server as soon as the request is built, and hands the parsed
 * boolean result, or the failure, to the two observers given to the constructor.
 */
package com.dalnevik.tommy.request.user;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

public class JpushBindReq extends BeanRequest<BaseVo<Boolean>> {
    private String registrationID;
    public JpushBindReq(OnParseObserver<? super BaseVo<Boolean>> onParseObserver, OnFailSessionObserver onFailSessionObserver,String registrationID) {
        super(onParseObserver, onFailSessionObserver);
        this.registrationID=registrationID;
        // The ID is stored before startRequest() runs because the request starts inside the
        // constructor and addParams reads this field.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The only parameter sent, under the key "registrationID".
        params.add(new NameValueParams("registrationID",registrationID));
    }

    @Override
    public String getApi() {
        return "user/JGbind.do";
    }


}
