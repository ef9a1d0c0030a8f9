/*
 * Shows configurable tip dialogs, throttles repeated clicks and checks for Google Play services.
 * The showTips overloads that take no label ids read resource names from ConfigVo's tips settings.
 * They turn those names into string ids through getIdentifier on the caller's package, so the
 * names must exist as string resources. The other overloads use fixed permission strings or
 * literal text. The click throttle keeps one timestamp in this object, shared by every caller.
 */
package com.dalnevik.commons.utils

import android.content.Context
import android.view.View
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.dalnevik.commons.R
import com.dalnevik.commons.config.ConfigVo

object CommonsUtils {
    /**
     * Time in milliseconds of the last click that was let through; zero until the first one.
     */
    private var lastClickTime: Long = 0

    fun showTips(context: Context?, data: String) {
        val tips = ConfigVo.get().tips
        val title: Int = context!!.resources.getIdentifier(tips.tips, "string", context.packageName)
        val confirm: Int = context.resources.getIdentifier(tips.confirm, "string", context.packageName)
        TipsDialog.init(context).content(data).title(title).confirm(confirm).show()
    }

    fun showTips(context: Context?, data: Int) {
        val tips = ConfigVo.get().tips
        val title: Int = context!!.resources.getIdentifier(tips.tips, "string", context.packageName)
        val confirm: Int = context.resources.getIdentifier(tips.confirm, "string", context.packageName)
        TipsDialog.init(context).content(AppUtils.getString(context, data)).title(title).confirm(confirm).show()
    }

    /**
     * Same label lookup as above plus the cancel label, and the listener is attached to the
     * dialog.
     */
    fun showTips(context: Context?, data: Int, listener: TipsDialog.OnTipsListener) {
        val tips = ConfigVo.get().tips
        val title: Int = context!!.resources.getIdentifier(tips.tips, "string", context.packageName)
        val cancel: Int = context.resources.getIdentifier(tips.cancel, "string", context.packageName)
        val confirm: Int = context.resources.getIdentifier(tips.confirm, "string", context.packageName)
        TipsDialog.init(context).content(AppUtils.getString(context, data)).title(title).cancel(cancel)
            .confirm(confirm).listener(listener).show()
    }

    fun showTips(context: Context?, data: Int, type: Int, listener: TipsDialog.OnTipsListener) {
        val tips = ConfigVo.get().tips
        val title: Int = context!!.resources.getIdentifier(tips.tips, "string", context.packageName)
        val cancel: Int = context.resources.getIdentifier(tips.cancel, "string", context.packageName)
        val confirm: Int = context.resources.getIdentifier(tips.confirm, "string", context.packageName)
        TipsDialog.init(context).content(AppUtils.getString(context, data)).title(title).cancel(cancel)
            .confirm(confirm).listener(listener, type).show()
    }


    /**
     * Uses the fixed permission title and cancel strings instead of the configured tips names;
     * only the confirm label comes from the caller.
     */
    fun showTips(context: Context?, data: String, confirm: Int, type: Int, listener: TipsDialog.OnTipsListener) {
        TipsDialog.init(context).content(data).cancel(R.string.permission_cancel).title(R.string.permission)
            .confirm(confirm).listener(listener, type).show()
    }

    fun showTips(context: Context, title: String, data: String, cancel: String, confirm: String, type: Int, listener: TipsDialog.OnTipsListener) {
        TipsDialog.init(context).content(data).title(title).cancel(cancel).confirm(confirm).listener(listener, type).show()
    }

    /**
     * Returns true when the click should be ignored, that is, when it falls inside the throttle
     * window.
     */
    fun isNotClick(v: View): Boolean {
        return isFastClick()
    }

    @Synchronized
    private fun isFastClick(): Boolean {
        val time = System.currentTimeMillis()
        // A rejected click leaves lastClickTime unchanged, so the 200 ms window is measured from
        // the last accepted click: clicks at 1000, 1150 and 1250 give false, true, false.
        if (time - lastClickTime < 200) {
            return true
        }
        lastClickTime = time
        return false
    }


    fun checkGooglePlayServices(context: Context): Boolean {
        // Any exception while querying availability is treated the same as an unavailable result,
        // giving false.
        try {
            val googleAPI = GoogleApiAvailability.getInstance()
            val result = googleAPI.isGooglePlayServicesAvailable(context)
            if (result == ConnectionResult.SUCCESS) {
                return true
            }
        } catch (_: Exception) {
        }
        return false
    }
}
