/*
 * Uploads a File to "user/avatar.do" as the single parameter "file" and expects a BaseVo carrying
 * a String. Unlike most requests here, it also takes a LoadObserver, which goes to the base class
 * with the parse and fail-session observers. The constructor stores the file and then starts the
 * request.
 */
package com.dalnevik.tommy.request.personal;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.LoadObserver;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.io.File;
import java.util.List;

/**
 * 功能：上传用户头像
 *
 */

public class AvatarReq extends BeanRequest<BaseVo<String>> {

    public static final int HASH_CODE = 1575318629;

    /**
     * Set once by the constructor and read when the parameters are built.
     */
    private File file;

    public AvatarReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<String>> parseObserver, OnFailSessionObserver failSessionObserver, File file) {
        super(loadObserver, parseObserver, failSessionObserver);
        // Assigned before startRequest(), so any read of the field by the started request sees the
        // caller's file rather than null.
        this.file = file;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // Added as the File object itself, not as a path string.
        params.add(new NameValueParams("file", file));
    }

    @Override
    public String getApi() {
        return "user/avatar.do";
    }
}
