/*
 * Fetches payment information for one device from sim/getPaymentVO.do, returned as a PaymentVo.
 * The constructor stores the device id and starts the request, and addParams sends that id as the
 * only parameter.
 */
package com.dalnevik.tommy.request.device.pay;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.device.pay.PaymentVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

public class PaymentGetReq extends BeanRequest<BaseVo<PaymentVo>> {

    public static final int HASH_CODE = 1872796398;

    private long nid;

    public PaymentGetReq(OnParseObserver<? super BaseVo<PaymentVo>> dataObserver, OnFailSessionObserver failObserver,
                         long nid) {
        super(dataObserver, failObserver);
        this.nid = nid;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The id is converted to text with String.valueOf, so 1024 is sent as "1024", whereas most
        // other requests shown pass a long nid directly.
        params.add(new NameValueParams("nid",String.valueOf(nid)));
    }

    @Override
    public String getApi() {
        return "sim/getPaymentVO.do";
    }
}
