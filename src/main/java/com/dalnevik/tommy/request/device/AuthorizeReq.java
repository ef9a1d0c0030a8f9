/*
 * Invites another user to use a device for a set number of hours by calling auth/authorize.do, and
 * expects a BaseVo wrapping a Boolean. The constructor copies the invitee name, device ID,
 * duration, area code and platform, then starts the request. All five values are therefore in
 * place when addParams sends them.
 */
package com.dalnevik.tommy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 授权用户-邀请授权。
 */
public class AuthorizeReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = 1089542165;

    private String toUserName;  //被授权人
    private long nid;           //设备id
    private long hours;         //权限时长
    private String areaCode;    //区域码
    private int platform;       //授权平台

    public AuthorizeReq(OnParseObserver<? super BaseVo<Boolean>> parserObserver, OnFailSessionObserver failObserver,
                        String toUserName, long nid, long hours, String areaCode, int platform) {
        super(parserObserver, failObserver);
        this.toUserName = toUserName;
        this.nid = nid;
        this.hours = hours;
        this.areaCode = areaCode;
        this.platform = platform;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The wire key is "toUsername", which differs in case from the field name. The key string
        // is what gets sent.
        params.add(new NameValueParams("toUsername", toUserName));
        params.add(new NameValueParams("nid", String.valueOf(nid)));
        // Hours are converted to a decimal string. For example, 24 becomes "24".
        params.add(new NameValueParams("hours", String.valueOf(hours)));
        params.add(new NameValueParams("areaCode", areaCode));
        // The platform is passed as an int, whereas nid and hours above are converted to strings
        // first.
        params.add(new NameValueParams("platform", platform));
    }

    @Override
    public String getApi() {
        return "auth/authorize.do";
    }

}
