/*
 * Turns a network failure code from the framework's Config into a localized message for display.
 * Each known code maps to its own string resource. Any other code falls back to errorInfo, or to
 * an empty string when that is null or empty, so the result is never null.
 */
package com.dalnevik.commons.utils

import android.content.Context
import android.text.TextUtils
import com.vallato.framework.Config
import com.vallato.framework.utils.AppUtils
import com.dalnevik.commons.R

object FailUtils {
    fun getNetworkFail(context: Context, fail: Int, errorInfo: String?): String {
        if (fail == Config.NETWORK_FAILED) {
            return AppUtils.getString(context, R.string.network_failed)
        } else if (fail == Config.CODE_FAIL_REQUEST) {
            return AppUtils.getString(context, R.string.code_fail_request)
        } else if (fail == Config.NETWORK_TIME_OUT) {
            return AppUtils.getString(context, R.string.network_time_out)
        } else if (fail == Config.NETWORK_EMPTY) {
            return AppUtils.getString(context, R.string.network_empty)
        } else if (fail == Config.JSON_DATA_ERROR) {
            return AppUtils.getString(context, R.string.json_data_error)
        } else if (fail == Config.NETWORK_UNKNOWN) {
            return AppUtils.getString(context, R.string.network_unknown)
        } else if (TextUtils.isEmpty(errorInfo)) {
            return ""
        } else {
            return errorInfo!!
        }
    }
}
