/*
 * Fetches the staff list from "tonemyStaff/list.do" as BaseVo<List<StaffUserVo>>. Like the banner
 * and fragrance lists, it extends BeanListRequest and sends no parameters of its own. The
 * constructor starts the request right away.
 */
package com.dalnevik.tommy.request.staff;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.user.StaffUserVo;
import com.dalnevik.tommy.request.base.BeanListRequest;

import java.util.List;

/**
 * 功能：员工列表
 *
 */

public class StaffListReq extends BeanListRequest<BaseVo<List<StaffUserVo>>> {

    public static final int HASH_CODE = 1796902976;

    public StaffListReq(OnParseObserver<? super BaseVo<List<StaffUserVo>>> parseObserver, OnFailSessionObserver failSessionObserver) {
        super(parseObserver, failSessionObserver);
        startRequest();
    }

    @Override
    public String getApi() {
        return "tonemyStaff/list.do";
    }

    /**
     * Empty, so only base-class parameters, if any, are sent.
     */
    @Override
    protected void setNoPageParams(List<NameValueParams> list) {

    }
}
