/*
 * Builds the add-group call: a single groupName parameter is posted to fragrance/addGroup.do, and
 * the reply is typed as BaseVo<Int>. The observers pass straight to BeanRequest, and init calls
 * startRequest, so the request starts as soon as the object is built.
 */
package com.dalnevik.tommy.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class AddGroupReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Int>>?, failSessionObserver: FailSessionObserver?, var groupName: String) : BeanRequest<BaseVo<Int>>(loadObserver, parseObserver, failSessionObserver) {
    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("groupName", groupName))
    }

    override fun getApi(): String = "fragrance/addGroup.do"

    /**
     * groupName is a constructor property, so it is assigned before this block runs and is already
     * set when startRequest is called.
     */
    init {
        startRequest()
    }

    companion object {
        const val HASH_CODE = 1199937856
    }
}
