/*
 * Renames a staff member by sending the staff uid and the new nickname to
 * "tonemyStaff/staffNickname.do". It expects a BaseVo<Boolean> in reply. Both values are fixed in
 * the constructor, which starts the request after storing them.
 */
package com.dalnevik.tommy.request.staff;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 功能：修改员工昵称
 *
 */

public class StaffNicknameReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = 1069692528;

    private long staffUid;
    private String nickname;

    public StaffNicknameReq(OnParseObserver<? super BaseVo<Boolean>> parseObserver, OnFailSessionObserver failSessionObserver,
                            long staffUid,String nickname) {
        super(parseObserver, failSessionObserver);
        this.staffUid = staffUid;
        this.nickname = nickname;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The uid is passed to NameValueParams as a long, not as a String the way DeleteStaffReq
        // sends "ouid", so turning it into text is left to NameValueParams.
        params.add(new NameValueParams("staffUid", staffUid));
        params.add(new NameValueParams("nickname", nickname));
    }

    @Override
    public String getApi() {
        return "tonemyStaff/staffNickname.do";
    }
}
