/*
 * List request to "auth/list.do", typed to return a BaseVo holding a list of AuthVo; its empty
 * addPageParams means it adds no paging parameters.
 */
package com.dalnevik.tommy.request.auth

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.tommy.bean.auth.AuthVo
import com.dalnevik.tommy.request.BeanListRequest

class AuthListReq : BeanListRequest<BaseVo<List<AuthVo>>>() {
    override fun getApi() = "auth/list.do"

    override fun addPageParams(params: MutableList<NameValueParams>) {}

    companion object {
        const val HASH_CODE = 1143969848
    }
}
