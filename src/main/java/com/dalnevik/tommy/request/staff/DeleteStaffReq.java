/*
 * Asks "tonemyStaff/deleteStaff.do" to delete the staff entry for one uid and expects a
 * BaseVo<Boolean>. The request starts as soon as the object is built.
 */
package com.dalnevik.tommy.request.staff;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 功能：删除员工
 *
 */

public class DeleteStaffReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = -1749685111;

    private long uid;

    public DeleteStaffReq(OnParseObserver<? super BaseVo<Boolean>> parseObserver, OnFailSessionObserver failSessionObserver, long uid) {
        super(parseObserver, failSessionObserver);
        this.uid = uid;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The field is named uid, but the parameter key is "ouid". The long is turned into decimal
        // text first: uid 1024 goes out as "1024", and a negative value keeps its minus sign.
        params.add(new NameValueParams("ouid", String.valueOf(uid)));
    }

    @Override
    public String getApi() {
        return "tonemyStaff/deleteStaff.do";
    }
}
