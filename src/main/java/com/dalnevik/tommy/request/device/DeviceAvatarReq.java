/*
 * Uploads an image file as a device's avatar to fragrance/avatar.do and expects a BaseVo carrying
 * a String. It uses the three-observer BeanRequest constructor, so a LoadObserver is registered as
 * well. The device ID and the File are both stored before startRequest runs, because addParams
 * reads them.
 */
package com.dalnevik.tommy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.LoadObserver;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.io.File;
import java.util.List;

/**
 * 香氛机-头像上传。
 */
public class DeviceAvatarReq extends BeanRequest<BaseVo<String>> {

    public static final int HASH_CODE = 1717227183;

    private long nid;   //设备ID
    private File file;  //头像文件

    public DeviceAvatarReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<String>> parserObserver,
                           OnFailSessionObserver failObserver, long nid, File file) {
        super(loadObserver, parserObserver, failObserver);
        this.nid = nid;
        this.file = file;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
        // The File object itself is added as the parameter value, not its path.
        params.add(new NameValueParams("file", file));
    }

    @Override
    public String getApi() {
        return "fragrance/avatar.do";
    }

}
