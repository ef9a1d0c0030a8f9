/*
 * Sends a new nickname to user/nickname.do and gets back a BaseVo of Boolean. The constructor
 * stores the nickname before startRequest runs, and addParams sends it as the only parameter.
 */
package com.dalnevik.tommy.request.user

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class NickNameReq : BeanRequest<BaseVo<Boolean>> {

    companion object{
        const val HASH_CODE = 457038096
    }

    var nickname: String

    constructor(loadObserver: LoadObserver?,
                parseObserver: ParseObserver<BaseVo<Boolean>>?,
                failSessionObserver: FailSessionObserver?,
                nickname: String) : super(loadObserver, parseObserver, failSessionObserver) {
        // The nickname is assigned first, so the value is in place before the request starts
        // below.
        this.nickname = nickname
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nickname", nickname))
    }

    override fun getApi(): String {
        return "user/nickname.do"
    }
}
