/*
 * Asks "fragrance/count.do" for a count summary tied to one username and parses it into
 * BaseVo<DeviceOnlineVo>. The username is the only parameter. The constructor stores it and then
 * starts the request, so one instance makes one call.
 */
package com.dalnevik.tommy.request.personal;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.user.DeviceOnlineVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 功能：在线香水设备个数统计
 *
 */
public class DeviceOnlineReq extends BeanRequest<BaseVo<DeviceOnlineVo>> {

    public static final int HASH_CODE = 1994391413;

    /**
     * Passed unchanged under the "username" key. A null is handed to NameValueParams as is.
     */
    private String username;

    public DeviceOnlineReq(OnParseObserver<? super BaseVo<DeviceOnlineVo>> parseObserver, OnFailSessionObserver failSessionObserver,
                           String username) {
        super(parseObserver, failSessionObserver);
        this.username = username;
        // Runs after the assignment so the username is set before the request starts.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("username", username));
    }

    @Override
    public String getApi() {
        return "fragrance/count.do";
    }
}
