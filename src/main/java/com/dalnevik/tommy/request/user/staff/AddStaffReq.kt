/*
 * Asks "tonemyStaff/applyStaff.do" to add a staff member identified by area code and username,
 * sending the request from the constructor. The email flag goes out as the platform parameter, and
 * the parse observer receives a BaseVo<Boolean>.
 */
package com.dalnevik.tommy.request.user.staff

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

//================================================================
// 功能描述：添加成员接口
//================================================================
class AddStaffReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<Boolean>>?,
    failSessionObserver: FailSessionObserver?,
    var areaCode: String,
    var username: String,
    var email: Boolean,
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    /**
     * Runs after areaCode, username and email are assigned, so the parameters built for this call
     * hold the caller's values.
     */
    init {
        startRequest()
    }

    companion object {
        const val HASH_CODE = 1998873919
    }

    override fun getApi(): String {
        return "tonemyStaff/applyStaff.do"
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("areaCode", areaCode))
        params.add(NameValueParams("toUsername", username))
        // email = true becomes platform 1, false becomes 0; the username is sent under
        // "toUsername".
        params.add(NameValueParams("platform", if (email) 1 else 0))
    }
}
