/*
 * Fetches the group list from fragrance/listGroup.do as a BaseVo<GroupDataVo>. No parameters of
 * its own are sent. The no-argument constructor only builds the object. The three-observer
 * constructor registers each observer and then calls startRequest.
 */
package com.dalnevik.tommy.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.bean.group.GroupDataVo
import com.dalnevik.tommy.request.BeanListRequest

class GroupListReq : BeanListRequest<BaseVo<GroupDataVo>> {
    /**
     * Left empty on purpose: listGroup.do gets no page parameters from this class.
     */
    override fun addPageParams(params: MutableList<NameValueParams>) {

    }

    override fun getApi(): String = "fragrance/listGroup.do"

    constructor()

    constructor(loadObserver: LoadObserver, parseObserver: ParseObserver<in BaseVo<GroupDataVo>>, failSessionObserver: FailSessionObserver) {
        // The observers are attached before startRequest, so they are already in place when the
        // request begins.
        loadObserver(loadObserver)
        parseObserver(parseObserver)
        failSessionObserver(failSessionObserver)
        startRequest()
    }

    companion object {
        const val HASH_CODE = -3155007
    }
}
