/*
 * Locks or unlocks a device's screen. Unlike most requests here, the constructor starts nothing.
 * The caller invokes startRequest(boolean), which stores the flag and then starts, and getApi
 * picks the lock or unlock endpoint from that flag. One instance can be reused to toggle, since
 * each call resets the flag.
 */
package com.dalnevik.tommy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 香氛机-屏幕锁屏/解锁。
 */
public class DeviceDisplayReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = 1183130514;

    private long nid;       //设备ID
    private boolean isLock; //是否锁屏

    public DeviceDisplayReq(OnParseObserver<? super BaseVo<Boolean>> parserObserver, OnFailSessionObserver failObserver,
                            long nid) {
        super(parserObserver, failObserver);
        this.nid = nid;
    }

    public void startRequest(boolean isLock){
        // The flag must be set before startRequest so that getApi sees the intended value.
        this.isLock = isLock;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
    }

    @Override
    public String getApi() {
        // The endpoint depends on the latest flag. For example, startRequest(true) targets
        // fragrance/lockDisplay.do and startRequest(false) targets fragrance/unlockDisplay.do.
        return isLock ? "fragrance/lockDisplay.do" : "fragrance/unlockDisplay.do";
    }

}
