/*
 * Declares the list request for sim/toBeRenewed.do, parsed as a BaseVo holding a list of
 * ToBeSimVo. The empty addPageParams override means this request adds no paging parameters of its
 * own.
 */
package com.dalnevik.tommy.request.renewal

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.tommy.bean.basic.ToBeSimVo
import com.dalnevik.tommy.request.BeanListRequest

class RenewedSimReq : BeanListRequest<BaseVo<List<ToBeSimVo>>>() {
    override fun getApi(): String {
        return "sim/toBeRenewed.do"
    }

    override fun addPageParams(params: MutableList<NameValueParams>) {
    }
}
