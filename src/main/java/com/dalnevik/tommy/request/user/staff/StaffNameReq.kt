/*
 * Renames a staff member by sending the uid and new nickname to "tonemyStaff/staffNickname.do",
 * starting the call from the constructor; the parse observer receives a BaseVo<Boolean>.
 */
package com.dalnevik.tommy.request.user.staff

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

//================================================================
// 功能描述：修改昵称接口
//================================================================
class StaffNameReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<Boolean>>?,
    failSessionObserver: FailSessionObserver?,
    var uid: Long,
    var name: String
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    /**
     * uid and name are set before this block, so both parameters carry the caller's values when
     * startRequest is called.
     */
    init {
        startRequest()
    }

    companion object {
        const val HASH_CODE = -958078157
    }

    override fun getApi(): String {
        return "tonemyStaff/staffNickname.do"
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // The server keys here are "staffUid" and "nickname", differing from the property names
        // uid and name.
        params.add(NameValueParams("staffUid", uid))
        params.add(NameValueParams("nickname", name))
    }
}
