/*
 * Fetches the account list from allAccounts.do as a GET and parses it into a BaseVo of AccountVo.
 * Creating the object sends the request, with no load observer and no extra parameters. Callers
 * get the outcome only through the parse and session observers passed in.
 */
package com.dalnevik.tommy.request.user

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.bean.user.AccountVo
import com.dalnevik.tommy.request.BeanRequest

class AccountReq : BeanRequest<BaseVo<AccountVo>> {

    companion object {
        const val HASH_CODE = 1190119249
    }

    constructor(
        parseObserver: ParseObserver<BaseVo<AccountVo>>?,
        failSessionObserver: FailSessionObserver?
    ) : super(null, parseObserver, failSessionObserver) {
        startRequest()
    }

    override fun getRequestType(): HttpRequestType {
        return HttpRequestType.GET_
    }

    override fun getApi(): String {
        return "allAccounts.do"
    }

    override fun addParams(params: MutableList<NameValueParams>) {

    }
}
