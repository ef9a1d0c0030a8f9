/*
 * Describes a paged device list, either for one group or, when gid is negative, for the devices
 * outside any group. Like GroupTimerReq, it takes no observers and its init does not call
 * startRequest.
 */
package com.dalnevik.tommy.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.request.BeanListRequest

class GroupDevicesReq(var gid:Long) : BeanListRequest<BaseVo<List<DeviceVo>>>() {
    override fun addPageParams(params: MutableList<NameValueParams>) {
        // A negative gid sends no parameter and selects listRemainingAmosFragrances.do instead.
        if (gid>-1) {
            params.add(NameValueParams("gid", gid))
        }
    }

    override fun getApi(): String = if (gid>-1) "fragrance/groupAmosFragrances.do" else "fragrance/listRemainingAmosFragrances.do"

    init {
        // Sets the inherited mSize to 10 for every instance.
        mSize = 10
    }
}
