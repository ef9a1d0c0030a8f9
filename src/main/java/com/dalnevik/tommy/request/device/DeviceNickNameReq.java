/*
 * Sends a device ID and a remark name to fragrance/nickname.do and expects a Boolean inside
 * BaseVo. A LoadObserver is registered along with the parse and fail observers. The constructor
 * assigns both values before starting the request, so they are present when addParams runs.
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
 * 香氛机-昵称。
 */
public class DeviceNickNameReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = -607794982;

    private long nid;           //设备ID
    private String nickname;    //备注名称

    public DeviceNickNameReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parserObserver,
                             OnFailSessionObserver failObserver, long nid, String nickname) {
        super(loadObserver, parserObserver, failObserver);
        this.nid = nid;
        this.nickname = nickname;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
        // The nickname is sent exactly as given, and this class does not check for null or empty
        // text.
        params.add(new NameValueParams("nickname", nickname));
    }

    @Override
    public String getApi() {
        return "fragrance/nickname.do";
    }

}
