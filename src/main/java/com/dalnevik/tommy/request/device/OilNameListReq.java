/*
 * Fetches the stored list of consumable oil names as plain strings from consume/listOilName.do.
 * Paging comes from BeanListRequest, starting at page 1 with size 20. The constructor starts the
 * first load and no other parameters are added.
 */
package com.dalnevik.tommy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanListRequest;

import java.util.List;

/**
 * 耗材-获取已设定耗材类型库。
 */
public class OilNameListReq extends BeanListRequest<BaseVo<List<String>>> {

    public static final int HASH_CODE = 1051585795;

    public OilNameListReq(OnParseObserver<? super BaseVo<List<String>>> parserObserver, OnFailSessionObserver failObserver) {
        super(parserObserver, failObserver);
        startRequest();
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> params) {
    }

    @Override
    protected boolean isGet() {
        return true;
    }

    @Override
    public String getApi() {
        return "consume/listOilName.do";
    }
}
