package com.vallato.framework.utils

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.vallato.framework.R

/**
 * Toast工具
 *
 */
object ToastUtils {
	
	/**
	 * Toast提示
	 *
	 * @param context Context
	 * @param msg String
	 * @param icon Int 0/1/2 默认/成功/失败
	 */
	fun showToastIcon(context: Context, msg: String?, icon: Int) {
		// A null or empty message returns here, so nothing is shown and nothing is inflated.
		if (TextUtils.isEmpty(msg)) {
			return
		}
		val text =
			LayoutInflater.from(context).inflate(R.layout.layout_toast, null, false) as TextView
		text.text = msg
		val toast = Toast(context)
		var drawable = icon
		// Only 0, 1 and 2 are mapped to icons. Any other value is kept and used directly as a
		// drawable resource id.
		when (icon) {
			0 -> drawable = R.drawable.ic_hint
			1 -> drawable = R.drawable.ic_success
			2 -> drawable = R.drawable.ic_failed
		}
		if (drawable != 0) {
			// setCompoundDrawables draws using the drawable's existing bounds, so the drawable
			// must already have bounds set or no icon appears.
			text.setCompoundDrawables(null, AppUtils.getDrawable(drawable), null, null)
		}
		toast.setGravity(Gravity.CENTER, 0, 0)
		toast.duration = Toast.LENGTH_SHORT
		toast.view = text
		toast.show()
		// Cancelling after 600 ms keeps the toast visible for less time than LENGTH_SHORT.
		text.postDelayed({ toast.cancel() }, 600)
	}
	
	/**
	 * Toast
	 *
	 * @param context Context
	 * @param msg Int
	 */
	fun showToast(context: Context, msg: Int) {
		// The string resource is resolved first, then shown with the default hint icon.
		showToastIcon(context, AppUtils.getString(context, msg), 0)
	}
	
	/**
	 * Toast
	 *
	 * @param context Context
	 * @param msg String
	 */
	fun showToast(context: Context, msg: String?) {
		showToastIcon(context, msg, 0)
	}
	
	/**
	 * Toast 自定义图标
	 *
	 * @param context Context
	 * @param msg String
	 */
	fun showSuccess(context: Context, msg: String?) {
		showToastIcon(context, msg, 1)
	}
	
	/**
	 * Toast 自定义图标
	 *
	 * @param context Context
	 * @param msg Int
	 */
	fun showSuccess(context: Context, msg: Int) {
		showSuccess(context, AppUtils.getString(context, msg))
	}

	/**
	 * Toast 自定义图标
	 *
	 * @param context Context
	 * @param msg String
	 */
	fun showFailed(context: Context, msg: String?) {
		showToastIcon(context, msg, 2)
	}

	/**
	 * Toast 自定义图标
	 *
	 * @param context Context
	 * @param msg Int
	 */
	fun showFailed(context: Context, msg: Int) {
		showFailed(context, AppUtils.getString(context, msg))
	}
}
