/*
 * Logs in through login.do with the username, password, area code and platform, and parses the
 * reply as a BaseVo of UserVo. Every field is a primary-constructor property, so each one is set
 * before the init block calls startRequest. Creating the object is what sends the request.
 */
package com.dalnevik.tommy.request.user

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.bean.user.UserVo
import com.dalnevik.tommy.request.BeanRequest

/**
 * 登录请求
 *
 * @param areaCode 区域码
 * @param username 账号
 * @param password 密码
 * @param platform 登录平台
 */
class LoginReq(
    loadObserver: LoadObserver,
    parseObserver: ParseObserver<BaseVo<UserVo>>,
    failSessionObserver: FailSessionObserver,
    val areaCode: String?,
    val username: String,
    val password: String,
    val platform: Int = 0
) : BeanRequest<BaseVo<UserVo>>(loadObserver, parseObserver, failSessionObserver) {

    companion object {
        val HASH_CODE = 2087391381
    }

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("username", username))
        params.add(NameValueParams("password", password))
        // areaCode may be null and is still added under its key. platform is 0 when the caller
        // leaves it out.
        params.add(NameValueParams("areaCode", areaCode))
        params.add(NameValueParams("platform", platform))
    }

    override fun getApi(): String {
        return "login.do"
    }
}
