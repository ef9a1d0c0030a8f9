/*
 * Binds an account through bindAccount.do and gets back a BaseVo of Boolean. The request sends the
 * area code, the account string and the random code along with a platform flag. The constructor
 * sets all four fields before it calls startRequest, and addParams later turns them into four
 * named parameters.
 */
package com.dalnevik.tommy.request.user

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class BindAccountReq : BeanRequest<BaseVo<Boolean>> {

    companion object{
        const val HASH_CODE = -846835858
    }

    var email: Boolean
    var areaCode: String
    var accountStr: String
    var randomcode: String

    constructor(loadObserver: LoadObserver?,
                parseObserver: ParseObserver<BaseVo<Boolean>>?,
                failSessionObserver: FailSessionObserver?,
                email: Boolean, areaCode: String, accountStr: String, randomcode: String
    ) : super(loadObserver, parseObserver, failSessionObserver) {
        // These fields are assigned before startRequest, so addParams reads the caller's values.
        this.email = email
        this.areaCode = areaCode
        this.accountStr = accountStr
        this.randomcode = randomcode
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // When email is true the platform value is 1, and when it is false the value is 0.
        params.add(NameValueParams("platform", if (email) 1 else 0))
        params.add(NameValueParams("areaCode", areaCode))
        params.add(NameValueParams("accountStr", accountStr))
        params.add(NameValueParams("randomcode", randomcode))
    }

    override fun getApi(): String {
        return "bindAccount.do"
    }
}
