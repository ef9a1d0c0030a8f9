/*
 * Posts an iccid and a quantity to sim/create.do and receives a WechatPayVo back. The constructor
 * stores both values and starts the request, and addParams sends them.
 */
package com.dalnevik.tommy.request.device.pay;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.device.pay.WechatPayVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

public class SimCreateReq extends BeanRequest<BaseVo<WechatPayVo>> {

    public static final int HASH_CODE = 784819979;

    private String iccid;
    private int quanlity;
    public SimCreateReq(OnParseObserver<? super BaseVo<WechatPayVo>> dataObserver, OnFailSessionObserver failObserver,
                        String iccid, int quanlity) {
        super(dataObserver, failObserver);
        this.iccid = iccid;
        this.quanlity = quanlity;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("iccid",iccid));
        // The quantity is sent as text under the key quanlity, spelled as the field is, so 3
        // becomes "3".
        params.add(new NameValueParams("quanlity",String.valueOf(quanlity)));
    }

    @Override
    public String getApi() {
        return "sim/create.do";
    }
}
