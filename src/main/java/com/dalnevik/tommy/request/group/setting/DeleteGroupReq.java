/*
 * Sends one group id to the group deletion endpoint and expects a Boolean in BaseVo. The request
 * starts from the constructor once gid is stored, so each instance issues one delete.
 */
package com.dalnevik.tommy.request.group.setting;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 删除分组
 */
public class DeleteGroupReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 1746346122;

    private long gid;

    /**
     * Only the parse and failure observers are passed to the superclass; no LoadObserver is taken.
     */
    public DeleteGroupReq(OnParseObserver<? super BaseVo<Boolean>> onParseObserver, OnFailSessionObserver onFailSessionObserver, long gid) {
        super(onParseObserver, onFailSessionObserver);
        this.gid = gid;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // gid, held as a long, is the only parameter.
        params.add(new NameValueParams("gid", gid));
    }

    @Override
    public String getApi() {
        return "fragrance/deleteGroup.do";
    }
}
