/*
 * Requests the list of SIM entries from sim/toBeRenewed.do as soon as the object is built. The
 * result is a list of ToBeSimVo.
 */
package com.dalnevik.tommy.request.device.pay;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.device.pay.ToBeSimVo;
import com.dalnevik.tommy.request.base.BeanListRequest;

import java.util.List;

public class RenewedSimReq extends BeanListRequest<BaseVo<List<ToBeSimVo>>> {

    public RenewedSimReq(OnParseObserver<? super BaseVo<List<ToBeSimVo>>> dataObserver, OnFailSessionObserver failObserver) {
        super(dataObserver, failObserver);
        startRequest();
    }

    @Override
    public String getApi() {
        return "sim/toBeRenewed.do";
    }

    /**
     * Adds nothing, because this request has no criteria of its own; only what the base list
     * request adds goes to the server.
     */
    @Override
    protected void setNoPageParams(List<NameValueParams> params) {

    }
}
