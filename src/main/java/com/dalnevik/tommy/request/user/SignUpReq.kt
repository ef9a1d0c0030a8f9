/*
 * Registers a new user through "signup.do", starting the call from the constructor with the
 * caller's area code, account, verification code, password and email flag. It also adds a region
 * value from CountryUtils, and the parse observer receives the created user as a BaseVo<UserVo>.
 */
package com.dalnevik.tommy.request.user

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.commons.utils.CountryUtils
import com.dalnevik.tommy.bean.user.UserVo
import com.dalnevik.tommy.request.BeanRequest

//================================================================
// 功能描述：注册接口
//================================================================
class SignUpReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<UserVo>>?,
    failSessionObserver: FailSessionObserver?,
    var area: String,
    var account: String,
    var code: String,
    var password: String,
    var email: Boolean,
) : BeanRequest<BaseVo<UserVo>>(loadObserver, parseObserver, failSessionObserver) {
    /**
     * Constructor properties are set before this block, so startRequest sees the caller's values.
     */
    init {
        startRequest()
    }

    companion object {
        const val HASH_CODE = -1228650458
    }

    override fun getApi(): String {
        return "signup.do"
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // The flag maps to platform 1 for email and 0 otherwise; here the account is sent under
        // "username" rather than "mobile".
        params.add(NameValueParams("platform", if (email) 1 else 0))
        params.add(NameValueParams("areaCode", area))
        params.add(NameValueParams("username", account))
        params.add(NameValueParams("randomcode", code))
        params.add(NameValueParams("password", password))
        // Region is looked up each time addParams runs, not captured when the request is built.
        params.add(NameValueParams("region", CountryUtils.get().getCountry()))
    }
}
