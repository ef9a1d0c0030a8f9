/*
 * Submits a staff addition to "tonemyStaff/applyStaff.do" with three parameters: a target
 * username, an area code and a platform number. It expects a BaseVo<Boolean> in reply. The
 * constructor stores all three before starting the request, and addParams adds them in the order
 * toUsername, areaCode, platform.
 */
package com.dalnevik.tommy.request.staff;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

/**
 * 功能：添加员工
 *
 */

public class AddStaffReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = 1998873919;

    private String toUsername;
    private String areaCode;
    /**
     * Kept as an int and handed to NameValueParams without conversion, unlike DeleteStaffReq,
     * which turns its id into a String first.
     */
    private int platform;

    public AddStaffReq(OnParseObserver<? super BaseVo<Boolean>> parseObserver, OnFailSessionObserver failSessionObserver,
                       String toUsername, String areaCode, int platform) {
        super(parseObserver, failSessionObserver);

        this.toUsername = toUsername;
        this.areaCode = areaCode;
        this.platform = platform;
        // Called after all three fields are set, so none is still at its default (null or 0) when
        // the request starts.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("toUsername", toUsername));
        params.add(new NameValueParams("areaCode", areaCode));
        params.add(new NameValueParams("platform", platform));
    }

    @Override
    public String getApi() {
        return "tonemyStaff/applyStaff.do";
    }

}
