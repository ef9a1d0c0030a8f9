/*
 * Sends a new nickname to "user/nickname.do" under the key "nickname" and expects a
 * BaseVo<Boolean>. The constructor records the nickname and then starts the request, so each
 * instance carries one fixed value. Sending another nickname needs a new instance.
 */
package com.dalnevik.tommy.request.personal;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 功能：昵称变更
 *
 */

public class NickNameReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = 457038096;

    /**
     * Read only by addParams and never reassigned after construction.
     */
    private String nickname;

    public NickNameReq(OnParseObserver<? super BaseVo<Boolean>> parseObserver, OnFailSessionObserver failSessionObserver,
                       String nickname) {
        super(parseObserver, failSessionObserver);
        this.nickname = nickname;
        // Placed after the assignment so the nickname is set before the request begins.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nickname", nickname));
    }

    @Override
    public String getApi() {
        return "user/nickname.do";
    }

}
