/*
 * Base activity that wraps its base context through AppContextWrapper, offers directional start
 * and finish helpers and toast shortcuts, and owns one lazily created loading dialog that
 * fragments reach through showLoading and dismissLoading. popBackStack pops the fragment back
 * stack when it has entries and otherwise finishes the activity, so going back from the last
 * fragment closes the screen. isFastClick gives subclasses a 500 ms click debounce.
 */
package com.vallato.framework.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.fragment.app.FragmentActivity
import com.vallato.framework.app.AppContextWrapper
import com.vallato.framework.utils.IntentUtils
import com.vallato.framework.utils.ToastUtils

abstract class FrameworkFragmentActivity : FragmentActivity() {

    protected val TAG = this::class.java.simpleName

    /**
     * Time of the last accepted click in milliseconds; starting at 0 lets the first click pass.
     */
    private var lastClickTime: Long = 0
    private var loadingDialog: Dialog? = null

    /**
     * Called by showLoading only while loadingDialog is null, so at most once per activity; the
     * result is cached.
     */
    abstract fun getLoadingDialog(): Dialog

    override fun onCreate(savedInstanceState: Bundle?,
                          persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    open fun startActivityLeft(intent: Intent) {
        IntentUtils.startActivityLeft(this, intent)
    }

    open fun startActivityRight(intent: Intent) {
        IntentUtils.startActivityRight(this, intent)
    }

    open fun intentActivity(clazz: Class<out FragmentActivity>) {
        startActivityLeft(
            Intent(
                this,
                clazz)
        )
    }

    fun finishLeft() {
        IntentUtils.finishLeft(this)
    }

    fun finishRight() {
        IntentUtils.finishRight(this)
    }

    fun showToast(msg: String?) {
        ToastUtils.showToast(this, msg)
    }

    fun showToast(msg: Int) {
        showToast(getString(msg))
    }

    fun showSuccess(msg: Int) {
        ToastUtils.showSuccess(this, getString(msg))
    }

    fun showFailed(msg: String) {
        ToastUtils.showFailed(this, msg)
    }

    fun showFailed(msg: Int) {
        showFailed(getString(msg))
    }

    /**
     * Returns true only when a back-stack entry was popped; finishing the activity, or any caught
     * exception, returns false.
     */
    fun popBackStack(): Boolean {
        try {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
                return true
            } else {
                finishRight()
            }
        } catch (ignored: Exception) {
        }
        return false
    }

    /**
     * Pops with the given flags; for example, POP_BACK_STACK_INCLUSIVE with a null name clears the
     * whole stack. Unlike popBackStack(), this never finishes the activity.
     */
    fun popBackStack(flags: Int) {
        try {
            if (supportFragmentManager != null && supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack(null, flags)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Example: the last accepted click was at 1000 ms. A click at 1300 gives a diff of 300 and
     * returns true without updating; one at 1600 gives 600, returns false and sets lastClickTime
     * to 1600. Synchronized so concurrent callers do not both pass.
     */
    @Synchronized
    fun isFastClick(): Boolean {
        val time = System.currentTimeMillis()
        // 判定两次点击的间隔，如果小于500，则认为是多次无效点击
        val diff = time - lastClickTime
        return if (diff < 500) true else {
            lastClickTime = time
            false
        }
    }

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = getLoadingDialog()
        }
        // Skips show when the dialog is already showing, so repeated calls display one dialog.
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    fun dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // newBase!! throws if a null context is passed.
        super.attachBaseContext(AppContextWrapper(newBase!!).wrap())
    }

    /**
     * Closes a showing loading dialog together with its activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
    }
}
