/*
 * Base activity that provides a LoadingDialog as the framework loading dialog and an empty default
 * for fragment value callbacks that subclasses may override.
 */
package com.dalnevik.commons.ui

import android.app.Dialog
import android.os.Bundle

import com.vallato.framework.ui.FragmentValueObserver
import com.vallato.framework.ui.FrameworkFragmentActivity
import com.dalnevik.commons.dialog.LoadingDialog

/**
 * FrameworkFragmentActivity基类，所有的Activity应该继承此类
 */
open class BaseActivity : FrameworkFragmentActivity(), FragmentValueObserver {
    /**
     * Each call creates a new dialog.
     */
    override fun getLoadingDialog(): Dialog = LoadingDialog(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 用于处理Fragment启动，接受回调
     */
    override fun onFragmentValue(value: Int, o: Any?) {

    }
}
