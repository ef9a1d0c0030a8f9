/*
 * Removes a staff member by uid through "tonemyStaff/deleteStaff.do", starting the call as soon as
 * the object is created; the result arrives at the parse observer as a BaseVo<Boolean>.
 */
package com.dalnevik.tommy.request.user.staff

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

//================================================================
// 功能描述：删除成员接口
//================================================================
class DeleteStaffReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<Boolean>>?,
    failSessionObserver: FailSessionObserver?,
    var uid: Long,
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    /**
     * uid is assigned before this block, so the request is sent with it.
     */
    init {
        startRequest()
    }

    companion object {
        const val HASH_CODE = -1749685111
    }

    override fun getApi(): String {
        return "tonemyStaff/deleteStaff.do"
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // The uid is sent under the key "ouid", not "uid".
        params.add(NameValueParams("ouid", uid))
    }
}
