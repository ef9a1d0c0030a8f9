/*
 * Sends the current password and the new password to user/passwd.do and gets back a BaseVo of
 * Boolean. The constructor stores both values and then starts the request at once.
 */
package com.dalnevik.tommy.request.user

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class ChangePasswordReq : BeanRequest<BaseVo<Boolean>> {

    companion object{
        const val HASH_CODE = -1878367725
    }

    var current: String
    var new: String

    constructor(loadObserver: LoadObserver?,
                parseObserver: ParseObserver<BaseVo<Boolean>>?,
                failSessionObserver: FailSessionObserver?,
                current : String,
                new : String) : super(loadObserver, parseObserver, failSessionObserver) {
        // Both passwords are stored before startRequest, because addParams reads these fields and
        // not the constructor arguments. They go out under the keys currentPassword and
        // newPassword.
        this.current = current
        this.new = new
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("currentPassword", current))
        params.add(NameValueParams("newPassword", new))
    }

    override fun getApi(): String {
        return "user/passwd.do"
    }
}
