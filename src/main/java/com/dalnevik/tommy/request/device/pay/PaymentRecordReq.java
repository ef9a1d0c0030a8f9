/*
 * Loads the list of payment records for one device from sim/getPaymentRecord.do through a list
 * request base class. The constructor stores the device id and starts the first request, and
 * setNoPageParams supplies that id.
 */
package com.dalnevik.tommy.request.device.pay;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.device.pay.PaymentRecordVo;
import com.dalnevik.tommy.request.base.BeanListRequest;

import java.util.List;

public class PaymentRecordReq extends BeanListRequest<BaseVo<List<PaymentRecordVo>>> {

    private long nid;
    public PaymentRecordReq(OnParseObserver<? super BaseVo<List<PaymentRecordVo>>> dataObserver, OnFailSessionObserver failObserver,
                            long nid) {
        super(dataObserver, failObserver);
        this.nid = nid;
        startRequest();
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> params) {
        // Sent as text via String.valueOf, as in PaymentGetReq, so 7 becomes "7".
        params.add(new NameValueParams("nid",String.valueOf(nid)));
    }

    @Override
    public String getApi() {
        return "sim/getPaymentRecord.do";
    }
}
