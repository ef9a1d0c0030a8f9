/*
 * Logs in with an access token alone and parses the reply as a BaseVo of UserVo. The token is the
 * only parameter, sent to the endpoint named by ServiceApi.API_ONE_CLICK_LOGIN. It is a
 * constructor property, so it is set before init calls startRequest, and no load observer is
 * passed.
 */
package com.dalnevik.tommy.request.user

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.app.ServiceApi
import com.dalnevik.tommy.bean.user.UserVo
import com.dalnevik.tommy.request.BeanRequest

/**
 * @param accessToken 运营商token
 */
class OneClickLoginReq(
    parseObserver: ParseObserver<BaseVo<UserVo>>?,
    failSessionObserver: FailSessionObserver?, val accessToken: String
) : BeanRequest<BaseVo<UserVo>>(null, parseObserver, failSessionObserver) {

    companion object {
        val HASH_CODE = -12473993
    }

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("accessToken", accessToken))
    }

    override fun getApi(): String {
        return ServiceApi.API_ONE_CLICK_LOGIN
    }
}
