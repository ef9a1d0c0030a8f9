/*
 * Fetches the carousel banner list from "banner/list.do" and parses the reply into a BaseVo
 * holding a list of BannerVo. Building an instance sends the request at once. Parsed results go to
 * the parse observer, and session failures go to the fail-session observer.
 */
package com.dalnevik.tommy.request.home;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.home.BannerVo;
import com.dalnevik.tommy.request.base.BeanListRequest;

import java.util.List;

/**
 * 功能：轮播Banner列表
 *
 */

public class BannerListReq extends BeanListRequest<BaseVo<List<BannerVo>>> {

    public static final int HASH_CODE = -1992195532;

    /**
     * Both observers reach the base class before startRequest() runs, so they are in place when
     * the request begins. Creating the object is what sends it.
     */
    public BannerListReq(OnParseObserver<? super BaseVo<List<BannerVo>>> parseObserver, OnFailSessionObserver failSessionObserver) {
        super(parseObserver, failSessionObserver);
        startRequest();
    }

    @Override
    public String getApi() {
        return "banner/list.do";
    }

    /**
     * Contributes no parameters of its own to the list.
     */
    @Override
    protected void setNoPageParams(List<NameValueParams> list) {

    }
}
