/*
 * Describes a timer list, either for one group or, when gid is negative, for the devices outside
 * any group. The result is typed as BaseVo<List<TimerVo>>. No observers are passed in, and nothing
 * here calls startRequest.
 */
package com.dalnevik.tommy.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.tommy.bean.device.TimerVo
import com.dalnevik.tommy.request.BeanListRequest

class GroupTimerReq(var gid: Long) : BeanListRequest<BaseVo<List<TimerVo>>>() {
    override fun addPageParams(params: MutableList<NameValueParams>) {
        // The gid > -1 test is shared with getApi, so a negative gid both drops the parameter and
        // switches to getRemainingTimerList.do.
        if (gid > -1) {
            params.add(NameValueParams("gid", gid))
        }
    }

    override fun getApi(): String = if (gid > -1) "fragrance/getGroupTimerList.do" else "fragrance/getRemainingTimerList.do"
}
