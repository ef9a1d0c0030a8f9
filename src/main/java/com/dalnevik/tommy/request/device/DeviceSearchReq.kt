/*
 * Holds the current search keyword and filter values and turns them into page parameters for
 * fragrance/search.do. The search and filter methods only overwrite that state and send nothing
 * themselves, while addPageParams reads whatever state is current. A filter set to -1 is how this
 * class sends an unset filter.
 */
package com.dalnevik.tommy.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.request.BeanListRequest

//设备查询 关键字或卡片状态
class DeviceSearchReq : BeanListRequest<BaseVo<List<DeviceVo>>>() {

    private var keyword = ""
    private var online = -1
    private var status = -1
    private var liquidLevel = -1
    private var mode = -1

    init {
        // Replaces the inherited mSize with 6 before any page parameters are built.
        mSize = 6
    }

    //根据关键字搜索
    fun search(keyword: String?) {
        // keyword!! throws NullPointerException when null is passed, even though the parameter
        // type allows null.
        this.keyword = keyword!!
        online = -1
        status = -1
        mode = -1
        liquidLevel = -1
    }

    //根据关键字和筛选条件搜索
    fun search(keyword: String?, online: Int, status: Int, liquidLevel: Int, mode: Int) {
        this.keyword = keyword!!
        this.online = online
        this.status = status
        this.liquidLevel = liquidLevel
        this.mode = mode
    }

    //根据筛选条件搜索
    fun filter(online: Int, status: Int, liquidLevel: Int, mode: Int) {
        this.keyword = ""
        this.online = online
        this.status = status
        this.mode = mode
        this.liquidLevel = liquidLevel
    }

    override fun getApi() = "fragrance/search.do"

    override fun addPageParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("keyword", keyword)) //搜索关键字
        params.add(NameValueParams("online", online)) //网络状态
        params.add(NameValueParams("status", status)) //开关状态
        // tid is always sent as -1, and no method here can change it.
        params.add(NameValueParams("tid", -1))
        params.add(NameValueParams("netMode", mode)) //网络模式
        params.add(NameValueParams("liquidLevel", liquidLevel)) //液位
    }
}
