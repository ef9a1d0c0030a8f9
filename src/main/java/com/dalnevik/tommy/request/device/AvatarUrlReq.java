/*
 * Calls fragrance/avatarURL.do for one device and expects a BaseVo wrapping a Boolean. The
 * constructor records the device ID and starts the request immediately. addParams then sends that
 * ID together with a URL parameter.
 */
package com.dalnevik.tommy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 香氛机-设置头像链接。
 */
public class AvatarUrlReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = -692540536;

    private long nid;   //设备ID

    public AvatarUrlReq(OnParseObserver<? super BaseVo<Boolean>> parserObserver, OnFailSessionObserver failObserver, long nid) {
        super(parserObserver, failObserver);
        this.nid = nid;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The ID is passed as a long directly, not converted to a string as in the authorization
        // requests.
        params.add(new NameValueParams("nid", nid));
        params.add(new NameValueParams("URL", ""));
    }

    @Override
    public String getApi() {
        return "fragrance/avatarURL.do";
    }

}
