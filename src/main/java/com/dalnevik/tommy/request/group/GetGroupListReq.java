/*
 * Fetches the group list through the list base class, with a groupName filter added to each
 * request. The constructor issues a first request while groupName is still null. Each setGroupName
 * call stores a new name and issues the request again, so the filter only takes effect from the
 * second request on.
 */
package com.dalnevik.tommy.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.group.GroupDataVo;
import com.dalnevik.tommy.request.base.BaseListRequest;

import java.util.List;

public class GetGroupListReq extends BaseListRequest<BaseVo<GroupDataVo>> {
    public static final int HASH_CODE = 462017015;

    private String groupName;

    public GetGroupListReq(OnParseObserver<? super BaseVo<GroupDataVo>> onParseObserver, OnFailSessionObserver onFailSessionObserver) {
        super(onParseObserver, onFailSessionObserver);
        startRequest();
    }

    /**
     * A new request starts on every call, even when the name is unchanged. Passing null sends the
     * same null value that the constructor's request sent.
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
        startRequest();
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> params) {
        // On the first request groupName is null, because the constructor never sets it.
        params.add(new NameValueParams("groupName", groupName));
    }

    @Override
    public String getApi() {
        return "fragrance/listGroup.do";
    }
}
