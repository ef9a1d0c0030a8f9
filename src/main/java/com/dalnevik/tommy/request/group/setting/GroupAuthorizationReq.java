/*
 * Grants a user access to a group by sending an hour count, the group id, the target user name, an
 * area code and a platform value to the group authorization endpoint. It expects a Boolean in
 * BaseVo. All five values come from the constructor, which stores them and then starts the
 * request. The endpoint sits under the auth path, not under the fragrance path used by the other
 * group requests.
 */
package com.dalnevik.tommy.request.group.setting;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 群组授权
 */
public class GroupAuthorizationReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 337776100;
    /**
     * The hour count is sent as given. No range is checked here, so zero or a negative number
     * reaches the server unchanged.
     */
    private int hours;
    private long gid;

    private String toUsername;//授权用户手机号或者邮箱

    private String areaCode;//区号

    private int platform;//平台类型

    public GroupAuthorizationReq(OnParseObserver<? super BaseVo<Boolean>> onParseObserver, OnFailSessionObserver onFailSessionObserver,
                                 int hours, long gid, String toUsername, String areaCode, int platform) {
        super(onParseObserver, onFailSessionObserver);
        this.hours = hours;
        this.gid = gid;
        this.toUsername = toUsername;
        this.areaCode = areaCode;
        this.platform = platform;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The five parameters are added in a fixed order. toUsername and areaCode are not checked,
        // so null values are passed on as they are.
        params.add(new NameValueParams("hours", hours));
        params.add(new NameValueParams("gid", gid));
        params.add(new NameValueParams("toUsername", toUsername));
        params.add(new NameValueParams("areaCode", areaCode));
        params.add(new NameValueParams("platform", platform));
    }

    @Override
    public String getApi() {
        return "auth/groupAuthorize.do";
    }
}
