/*
 * Base for paged GET requests that registers no observers; each request sends pageId and size
 * before the subclass's own parameters.
 */
package com.dalnevik.tommy.request

import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams

abstract class BeanListRequest<T> : BeanRequest<T>(null, null, null) {

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("pageId", mPageId))
        params.add(NameValueParams("size", mSize))
        addPageParams(params)
    }

    abstract fun addPageParams(params: MutableList<NameValueParams>)

    override fun loadPage() {
        mPageId = 1
        startRequest()
    }

    override fun loadNextPage() {
        // Advances the page before sending, so the first call after loadPage requests page 2.
        mPageId++
        startRequest()
    }

    override fun getRequestType(): HttpRequestType{
        return HttpRequestType.GET_
    }
}
