/*
 * Renames a group by sending gid and the new name to fragrance/setGroupName.do, with the reply
 * typed as BaseVo<Boolean>. Unlike most requests here, it has no companion HASH_CODE. Its init
 * still calls startRequest at construction.
 */
package com.dalnevik.tommy.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class GroupNameReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean>>?, failSessionObserver: FailSessionObserver?, var gid: Long, var name: String) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    override fun addParams(params: MutableList<NameValueParams>) {
        // gid is sent as it is; there is no negative-gid branch, so the caller must pass a real
        // group id.
        params.add(NameValueParams("gid", gid))
        params.add(NameValueParams("name", name))
    }

    override fun getApi(): String = "fragrance/setGroupName.do"

    init {
        startRequest()
    }


}
