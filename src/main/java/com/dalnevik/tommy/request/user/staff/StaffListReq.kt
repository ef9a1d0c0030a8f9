/*
 * Queries "tonemyStaff/list.do" for a BaseVo holding a list of StaffVo; it takes no observers and,
 * unlike the requests around it, does not call startRequest itself.
 */
package com.dalnevik.tommy.request.user.staff

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.tommy.bean.user.StaffVo
import com.dalnevik.tommy.request.BeanListRequest

//================================================================
// 功能描述：成员列表
//================================================================
class StaffListReq : BeanListRequest<BaseVo<List<StaffVo>>>() {
    init {
        mSize
    }

    override fun getApi(): String {
        return "tonemyStaff/list.do"
    }

    /**
     * Empty, so no paging parameters are sent.
     */
    override fun addPageParams(params: MutableList<NameValueParams>) {}
}
