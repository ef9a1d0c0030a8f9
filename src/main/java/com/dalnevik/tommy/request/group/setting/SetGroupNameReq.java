/*
 * Renames a group by sending its id and the new name to the group name endpoint, and expects a
 * Boolean in BaseVo. The constructor stores both values and then starts the request, so each
 * instance performs one rename.
 */
package com.dalnevik.tommy.request.group.setting;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 编辑群组名称
 */
public class SetGroupNameReq extends BeanRequest<BaseVo<Boolean>> {

    private long gid;
    private String name;

    /**
     * Only the parse and failure observers go to the superclass. gid and name are set before
     * startRequest so that the request uses them.
     */
    public SetGroupNameReq(OnParseObserver<? super BaseVo<Boolean>> onParseObserver, OnFailSessionObserver onFailSessionObserver, long gid, String name) {
        super(onParseObserver, onFailSessionObserver);
        this.gid = gid;
        this.name = name;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("gid", gid));
        // The name is sent as given; an empty or null name is not rejected here.
        params.add(new NameValueParams("name", name));
    }

    @Override
    public String getApi() {
        return "fragrance/setGroupName.do";
    }
}
