/*
 * Sends a password reset to "reset.do" as soon as the object is built, with the area code,
 * account, verification code, new password and an email flag as parameters. The parse observer
 * receives the reply as a BaseVo<Boolean>.
 */
package com.dalnevik.tommy.request.user

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

//================================================================
// 功能描述：忘记密码接口
//================================================================
class ResetPasswordReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<Boolean>>?,
    failSessionObserver: FailSessionObserver?,
    var area: String,
    var account: String,
    var code: String,
    var password: String,
    var email: Boolean,
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    /**
     * Constructor properties are assigned before this block runs, so the values addParams reads
     * are already set when startRequest is called.
     */
    init {
        startRequest()
    }

    companion object {
        const val HASH_CODE = 2016506708
    }

    override fun getApi(): String {
        return "reset.do"
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // email = true sends platform 1 and false sends 0; the account still goes under "mobile"
        // in both cases.
        params.add(NameValueParams("platform", if (email) 1 else 0))
        params.add(NameValueParams("areaCode", area))
        params.add(NameValueParams("mobile", account))
        params.add(NameValueParams("randomcode", code))
        params.add(NameValueParams("password", password))
    }
}
