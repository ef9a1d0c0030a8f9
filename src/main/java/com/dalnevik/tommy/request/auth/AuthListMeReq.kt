/*
 * List request to "auth/listForMe.do", typed to return a BaseVo holding a list of AuthVo, with no
 * paging parameters added.
 */
package com.dalnevik.tommy.request.auth

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.tommy.bean.auth.AuthVo
import com.dalnevik.tommy.request.BeanListRequest

class AuthListMeReq : BeanListRequest<BaseVo<List<AuthVo>>>() {
    override fun getApi() = "auth/listForMe.do"

    override fun addPageParams(params: MutableList<NameValueParams>) {}

}
