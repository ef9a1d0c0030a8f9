/*
 * Activity that records the tags of running requests, shows loading while they run and cancels
 * them all in onDestroy.
 */
package com.dalnevik.commons.ui

import android.os.Bundle
import android.text.TextUtils

import com.vallato.framework.network.HttpTool
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.commons.utils.CommonsUtils

/**
 * Activity基类，所有的Activity应该继承此类
 */
open class BaseRequestActivity : BaseActivity(), LoadObserver, ParseObserver<Any>, FailSessionObserver {
    /**
     * 统一管理网络请求的Tag
     */
    var tags = mutableListOf<String>()

    override fun onPreLoadObserver(id: String) {
        // The tag is stored only once, but showLoading still runs on every pre-load.
        if (!tags.contains(id)) {
            tags.add(id)
        }
        showLoading()
    }

    override fun onLoadFinishObserver(id: String) {
        if (tags.contains(id)) {
            tags.remove(id)
        }
        dismissLoading()
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {

    }

    /**
     * A null or empty errorInfo shows no tip.
     */
    override fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?) {
        if (!TextUtils.isEmpty(errorInfo))
            CommonsUtils.showTips(this, errorInfo!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 请求销毁时需要关闭请求和移除tag
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancels every request still recorded after the activity is destroyed, then clears the
        // list for the next lifecycle.
        HttpTool.get().cancelTags(tags)
        tags.clear()
    }
}
