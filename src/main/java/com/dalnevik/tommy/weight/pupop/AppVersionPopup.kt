/*
 * Shows a bottom panel that announces a new app version and sends the user to a download when they
 * tap update. The constructor inflates the binding, sets the window options and writes a label.
 * The label's version is computed by incrementVersion from the installed version name. The panel
 * then shows at once over the FragmentActivity's decor view. onClick dismisses on any view. Only
 * update_now also leaves the app, to a browser download or the store page, depending on
 * CountryUtils.
 */
package com.dalnevik.tommy.weight.pupop

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.IntentUtils
import com.dalnevik.commons.utils.CountryUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.databinding.PopupAppVersionBinding

class AppVersionPopup(val context: Context) : PopupWindow(), View.OnClickListener {
    private var mBind: PopupAppVersionBinding? = null

    init {
        mBind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.popup_app_version,
            null,
            false
        )
        init()
    }

    private fun init() {
        mBind?.click = this
        isFocusable = true
        isOutsideTouchable = true
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT

        //显示信息
        val versionName = incrementVersion(AppUtils.getVersionName(context))
        mBind?.tvVersion?.text = AppUtils.getString(context, R.string.new_version_found) + "  " + versionName

        //跳转布局
        contentView = mBind?.root
        animationStyle = R.style.Alert_Anim2
        val activity = context as FragmentActivity
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Reads the version as major.minor.patch and wraps the patch and minor places at 10. For
     * example, "1.2.3" gives "1.2.4", "1.2.9" gives "1.3.0" and "1.9.9" gives "2.0.0". Major never
     * wraps, so "9.9.9" gives "10.0.0". Missing parts are padded with 0 and non-numeric parts
     * count as 0: "2" gives "2.0.1" and "1.a.5" gives "1.0.6". Parts after the third are dropped
     * from the result.
     */
    fun incrementVersion(version: String?): String {
        // A null or empty version name returns an empty string, so the label shows only the prefix
        // text.
        if (TextUtils.isEmpty(version)) {
            return ""
        }
        // 分割字符串
        val parts = version!!.split(".")
        // 将各部分转换为整数，若解析失败则视为 0
        val numbers: MutableList<Int> =
            parts.map { it.toIntOrNull() ?: 0 }.toMutableList()
        // 不足三位时用 0 补齐
        while (numbers.size < 3) {
            numbers.add(0)
        }
        // 取出当前最小位的值（第三个部分），注意第三部分可能不存在，这里用 0 补齐
        var unit = numbers.getOrElse(2) { 0 }
        unit++ // 本位累加

        // 如果本位累加后达到10，则进位
        if (unit >= 10) {
            unit = 0 // 重置本位为0
            var middle = numbers.getOrElse(1) { 0 } // 取出第二位（中间位）
            middle++ // 中间位累加

            // 如果中间位累加后达到10，则向第一位进位
            if (middle >= 10) {
                middle = 0
                var top = numbers.getOrElse(0) { 0 } // 取出第一位（高位）
                top++ // 高位累加

                // 更新第一位和中间位
                numbers[0] = top
                numbers[1] = middle
            } else {
                // 中间位没有达到10，只更新第二位
                numbers[1] = middle
            }
        }
        // 更新最后一位
        numbers[2] = unit
        return "${numbers[0]}.${numbers[1]}.${numbers[2]}"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.update_now -> {
                // The popup closes before the browser or store intent starts.
                dismiss()
                // The isCn flag picks between a direct APK download in the browser and
                // IntentUtils.startGoogle.
                if (CountryUtils.get().isCn) {
                    //国内
                    IntentUtils.startBrowser(context, "https://files.app-vendor.example/Aroma_Iot.apk")
                } else {
                    //国外
                    IntentUtils.startGoogle(context)
                }
            }

            else -> {
                dismiss()
            }
        }
    }
}
