/*
 * Base fragment that inflates a data-binding layout once and passes navigation, toast and
 * loading-dialog calls on to helpers or the host activity. It expects that host to be both a
 * FragmentValueObserver and a FrameworkFragmentActivity. Subclasses supply getLayoutId and init,
 * and init runs right after the first inflation, once mBind is set. The binding is kept when the
 * view is recreated, so later onCreateView calls return the same root without calling init again.
 */
package com.vallato.framework.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.vallato.framework.utils.IntentUtils
import com.vallato.framework.utils.ToastUtils

abstract class FrameworkFragment<T : ViewDataBinding> : Fragment() {

    protected val TAG = this::class.java.simpleName

    /**
     * Binding kept for the fragment's lifetime; it is null until the first onCreateView.
     */
    var mBind: T? = null
    var mActivity: FrameworkFragmentActivity? = null

    /**
     * Set in onAttach from the host context; reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentValueListener: FragmentValueObserver

    abstract fun getLayoutId(): Int

    abstract fun init()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        if (mBind == null) {
            mBind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            init()
        }
        return mBind?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the hosting activity does not implement
        // FragmentValueObserver.
        fragmentValueListener = context as FragmentValueObserver
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 点击穿透
        view.isClickable = true
    }

    open fun startActivityLeft(intent: Intent) {
        context?.let { IntentUtils.startActivityLeft(it, intent) }
    }

    open fun startActivityRight(intent: Intent) {
        context?.let { IntentUtils.startActivityRight(it, intent) }
    }

    open fun intentActivity(clazz: Class<out FragmentActivity>) {
        startActivityLeft(Intent(context, clazz))
    }

    fun finishLeft() {
        context?.let { IntentUtils.finishLeft(it) }
    }

    fun finishRight() = IntentUtils.finishRight(context)

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    fun showToast(msg: String?) = ToastUtils.showToast(
            requireContext(),
            msg)

    fun showToast(msg: Int) = showToast(getString(msg))

    /**
     * Picks the success or failure toast by the flag, both built from a string resource.
     */
    fun showToast(msg: Int, success: Boolean) = if (success) {
        showSuccess(msg)
    } else {
        showFailed(msg)
    }

    fun showSuccess(msg: Int) = ToastUtils.showSuccess(
            requireContext(),
            getString(msg))

    fun showFailed(msg: String) = ToastUtils.showFailed(
            requireContext(),
            msg)

    fun showFailed(msg: Int) = showFailed(getString(msg))

    /**
     * Caches the host after the first lookup. The cast fails if the fragment is detached or its
     * host is not a FrameworkFragmentActivity.
     */
    private fun frameworkFragmentActivity(): FrameworkFragmentActivity {
        if (mActivity == null) mActivity = context as FrameworkFragmentActivity
        return mActivity!!
    }

    protected open fun popBackStack() {
        frameworkFragmentActivity().popBackStack()
    }

    protected open fun popBackStack(flags: Int) {
        frameworkFragmentActivity().popBackStack(flags)
    }

    fun showLoading() {
        frameworkFragmentActivity().showLoading()
    }

    fun dismissLoading() {
        frameworkFragmentActivity().dismissLoading()
    }
}
