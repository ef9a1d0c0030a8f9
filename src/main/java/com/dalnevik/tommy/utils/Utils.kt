/*
 * Shared UI helpers: Glide image loading with avatar or banner fallbacks, duration text,
 * refresh-indicator colours, a language check, the Alicom captcha dialog and opening the app's
 * store page. Every function is stateless; the ones that depend on app state read it from
 * AromaIotApplication or ConfigVo at call time.
 */
package com.dalnevik.tommy.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alicom.gtcaptcha4.AlicomCaptcha4Client
import com.alicom.gtcaptcha4.AlicomCaptcha4Config
import com.vallato.framework.image.GlideImage
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.elvishew.xlog.XLog
import com.dalnevik.commons.config.ConfigVo
import com.dalnevik.tommy.R
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.bean.basic.BannerVo

object Utils {

    fun loadCircleImage(imageView: ImageView, url: Any?) {
        GlideImage.init(imageView)
            .circle()
            .place(R.mipmap.ic_avatar)
            .error(R.mipmap.ic_avatar)
            .load(url).show()
    }


    /**
     * Unlike loadCircleImage, this sets no placeholder, only an error image.
     */
    fun loadImage(imageView: ImageView, url: Any) {
        GlideImage.init(imageView)
            .error(R.mipmap.ic_avatar)
            .load(url).show()
    }

    fun loadImage(imageView: ImageView, banner: BannerVo) {
        GlideImage.init(imageView)
            .place(R.mipmap.ic_banner)
            .error(R.mipmap.ic_banner)
            .rounded(DensityUtils.dip2px("20dp"))
            .load(banner.pic).show()
    }

    /**
     * Takes time in seconds. With 90061, day, hour, minute and second are each 1, but only days
     * and hours are shown once a day is present.
     */
    fun timeBetween(context: Context?, time: Long): String {
        val day = time / (24 * 60 * 60)
        val hour = (time / (60 * 60) - day * 24)
        val min = (time / 60 - day * 24 * 60 - hour * 60)
        val s = (time - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60)

        val sb = StringBuffer()
        if (day > 0) {
            sb.append(day.toString() + AppUtils.getString(context, R.string.day))
        }
        if (hour > 0) {
            sb.append(hour.toString() + AppUtils.getString(context, R.string.hour))
        }
        // Minutes appear only when there are no days, and seconds only when there are no days or
        // hours; 3661 gives hours and minutes, and 0 gives "0" plus the second label.
        if (day <= 0 && min > 0) {
            sb.append(min.toString() + AppUtils.getString(context, R.string.minute))
        }
        if (day <= 0 && hour <= 0) {
            sb.append(s.toString() + AppUtils.getString(context, R.string.second))
        }
        if (TextUtils.isEmpty(sb.toString())) {
            return AppUtils.getString(context, R.string.not_set)
        }

        return sb.toString()
    }

    /**
     * 设置刷新头部
     */
    fun setSwipeRefresh(swipeRefresh: SwipeRefreshLayout) {
        // config.refreshColors needs at least three entries that Color.parseColor accepts, or this
        // throws.
        val config = ConfigVo.get()
        swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT)
        swipeRefresh.setColorSchemeColors(
            Color.parseColor(config.refreshColors[0]),
            Color.parseColor(config.refreshColors[1]),
            Color.parseColor(config.refreshColors[2])
        )
    }

    fun isChinese():Boolean{
        val language = AromaIotApplication.get().preferences.language
        // This is an exact match, so values such as "zh-CN" return false.
        return TextUtils.equals(language,"zh") || TextUtils.equals(language,"ZH")
    }

    /**
     * 人机验证
     */
    fun showAlicomCaptcha(
        context: Context?,
        successListener: AlicomCaptcha4Client.OnSuccessListener
    ) {
        // The dialog cannot be dismissed by tapping outside it. Failures are only logged; the
        // caller hears back solely through successListener.
        val config4 = AlicomCaptcha4Config.Builder()
            .setLanguage(AromaIotApplication.get().captchaLanguage)
            .setTimeOut(10000)
            .setCanceledOnTouchOutside(false)
            .build()
        AlicomCaptcha4Client.getClient(context)
            .init("YOUR_CAPTCHA_ID", config4)
            .addOnSuccessListener(successListener)
            .addOnFailureListener { XLog.d("licomCaptcha", it.toString()) }
            .verifyWithCaptcha()
    }

    /**
     * 跳转Google Play
     */
    fun googleUpgrade(context: Context) {
        // setPackage limits the intent to the Play Store app, so resolveActivity returns null when
        // that app is absent.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://details?id=${context.packageName}")
            setPackage("com.android.vending") // 指定为Google Play
        }
        // 确保Play Store已安装
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            // 处理无Play Store的情况（备选方案）
            val urlIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
            )
            context.startActivity(urlIntent)
        }
    }
}
