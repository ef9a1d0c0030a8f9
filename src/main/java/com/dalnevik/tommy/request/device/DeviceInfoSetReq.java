/*
 * Updates a device's name, group ID and property through fragrance/setDeviceInfo.do, and expects a
 * Boolean inside BaseVo. It registers a LoadObserver through the three-observer constructor. All
 * four values are stored before startRequest, so addParams can send them.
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
 * 香氛机-设备配置。
 */
public class DeviceInfoSetReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = 1266807360;

    private long nid;               //设备ID
    private String deviceName;      //设备名称
    private int gid;                //分组ID
    private int peoperty;           //设备属性

    public DeviceInfoSetReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parserObserver,
                            OnFailSessionObserver failObserver, long nid, String deviceName, int gid, int peoperty) {
        super(loadObserver, parserObserver, failObserver);
        this.nid = nid;
        this.deviceName = deviceName;
        this.gid = gid;
        this.peoperty = peoperty;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
        params.add(new NameValueParams("deviceName", deviceName));
        // gid and nid are passed as numbers rather than converted strings.
        params.add(new NameValueParams("gid", gid));
        // The field peoperty goes out under the key "property". The key string is what is sent.
        params.add(new NameValueParams("property", peoperty));
    }

    @Override
    public String getApi() {
        return "fragrance/setDeviceInfo.do";
    }

}
