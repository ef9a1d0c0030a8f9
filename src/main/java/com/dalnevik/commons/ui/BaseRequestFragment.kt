/*
 * Fragment version of the request base. Each callback returns early while the fragment is not
 * added, and the recorded request tags are cancelled when the view is destroyed.
 */
package com.dalnevik.commons.ui

import androidx.databinding.ViewDataBinding

import com.vallato.framework.network.HttpTool
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.ui.FrameworkFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.FailUtils

/**
 * Fragment基类，所有的Fragment应该继承此类
 */
abstract class BaseRequestFragment<T : ViewDataBinding>: FrameworkFragment<T>(), LoadObserver, ParseObserver<Any?>, FailSessionObserver {
    /**
     * 统一管理网络请求的Tag
     */
    var tags = mutableListOf<String>()

    override fun onPreLoadObserver(id: String) {
        // The isAdded guard runs before requireContext, which throws when the fragment is not
        // attached.
        if (!isAdded) return
        if (!tags.contains(id)) {
            tags.add(id)
        }
        showLoading()
    }

    override fun onLoadFinishObserver(id: String) {
        if (!isAdded) return
        if (tags.contains(id)) {
            tags.remove(id)
        }
        dismissLoading()
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        if (!isAdded) return
    }

    override fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?) {
        if (!isAdded) return
        // Unlike the activity, this always shows a tip, built by FailUtils from failCode even when
        // errorInfo is empty.
        CommonsUtils.showTips(requireContext(), FailUtils.getNetworkFail(requireContext(), failCode, errorInfo))
    }

    /**
     * 请求销毁时需要关闭请求和移除tag
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Runs in onDestroyView, so requests stop with the view even if the fragment instance
        // stays alive.
        HttpTool.get().cancelTags(tags)
        tags.clear()
    }
}
