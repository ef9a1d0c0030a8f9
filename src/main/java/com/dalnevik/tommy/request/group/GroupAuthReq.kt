/*
 * Grants another user timed access, either to one group or to the devices outside any group. A gid
 * above -1 selects auth/groupAuthorize.do and adds gid to the parameters. Any negative gid selects
 * fragrance/remainingDeviceAuth.do and omits gid. The other four parameters are sent in both
 * cases, and init calls startRequest at construction.
 */
package com.dalnevik.tommy.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest

class GroupAuthReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<String>>?, failSessionObserver: FailSessionObserver?, var gid: Long, var email: Boolean, var areaCode: String, var toUsername: String, var hours: Int) : BeanRequest<BaseVo<String>>(loadObserver, parseObserver, failSessionObserver) {
    override fun addParams(params: MutableList<NameValueParams>) {
        // 0 counts as a group id here (0 > -1), and only negative values fall through to the
        // remaining-devices endpoint.
        if (gid > -1) {
            params.add(NameValueParams("gid",gid))
        }
        // The email flag becomes the platform value: true sends 1 and false sends 0.
        params.add(NameValueParams("platform",if (email) 1 else 0))
        params.add(NameValueParams("areaCode",areaCode))
        params.add(NameValueParams("toUsername",toUsername))
        params.add(NameValueParams("hours",hours))
    }

    /**
     * This must test gid the same way addParams does, so that a gid parameter is only sent to the
     * group endpoint.
     */
    override fun getApi(): String = if (gid>-1) "auth/groupAuthorize.do" else "fragrance/remainingDeviceAuth.do"

    init {
        startRequest()
    }

    companion object {
        const val HASH_CODE = -831645065
    }
}
