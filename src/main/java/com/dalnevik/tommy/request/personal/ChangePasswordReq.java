/*
 * Sends the current and the new password to "user/passwd.do" and expects a BaseVo with a Boolean.
 * Both strings are captured in the constructor, which then starts the request. addParams adds them
 * under "currentPassword" and then "newPassword".
 */
package com.dalnevik.tommy.request.personal;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 功能：修改密码
 *
 */

public class ChangePasswordReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = -1878367725;

    /**
     * Stored as the caller passed them. Nothing here checks for null, empty, or identical
     * passwords.
     */
    private String currentPassword;
    private String newPassword;

    public ChangePasswordReq(OnParseObserver<? super BaseVo<Boolean>> parseObserver, OnFailSessionObserver failSessionObserver,
                             String currentPassword, String newPassword) {
        super(parseObserver, failSessionObserver);
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        // Comes last, so both fields already hold the caller's values if the request reads them
        // while starting.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("currentPassword", currentPassword));
        params.add(new NameValueParams("newPassword", newPassword));
    }

    @Override
    public String getApi() {
        return "user/passwd.do";
    }

}
