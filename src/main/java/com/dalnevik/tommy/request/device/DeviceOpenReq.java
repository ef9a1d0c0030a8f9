/*
 * Switches a device on by posting its ID to fragrance/openFragrance.do and expects a Boolean
 * inside BaseVo. The constructor assigns the ID and then starts the request, so creating an
 * instance is enough to send it.
 */
package com.dalnevik.tommy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 香氛机-设备开启。
 */
public class DeviceOpenReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = -1582761314;

    private long nid;   //设备ID

    public DeviceOpenReq(OnParseObserver<? super BaseVo<Boolean>> parserObserver, OnFailSessionObserver failObserver,
                         long nid) {
        super(parserObserver, failObserver);
        this.nid = nid;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The device ID is the sole parameter.
        params.add(new NameValueParams("nid", nid));
    }

    @Override
    public String getApi() {
        return "fragrance/openFragrance.do";
    }

}
