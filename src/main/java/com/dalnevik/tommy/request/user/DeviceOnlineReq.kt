/*
 * Posts a username to fragrance/count.do and parses the reply as a BaseVo of OnlineVo. No load
 * observer is passed to the base class. The constructor stores the username before it starts the
 * request, so addParams can send it as the only parameter.
 */
package com.dalnevik.tommy.request.user

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.bean.user.OnlineVo
import com.dalnevik.tommy.request.BeanRequest

class DeviceOnlineReq : BeanRequest<BaseVo<OnlineVo>> {

    companion object{
        const val HASH_CODE = 1994391413
    }

    var username: String

    constructor(parseObserver: ParseObserver<BaseVo<OnlineVo>>?,
                failSessionObserver: FailSessionObserver?, username : String) : super(null, parseObserver, failSessionObserver) {
        this.username = username
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("username", username))
    }

    override fun getApi(): String {
        return "fragrance/count.do"
    }
}
