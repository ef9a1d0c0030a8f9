package com.vallato.framework.utils

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import com.vallato.framework.app.FrameworkApplication

/**
 * 屏幕尺寸与单位换算
 */
object DensityUtils {

    private val DIMENSION = Regex("^\\s*(-?\\d+(?:\\.\\d+)?)\\s*(dp|dip|sp|px|pt|in|mm)?\\s*$")

    /**
     * The application's resources once it has started, the system ones before that.
     */
    private fun resources(): Resources = FrameworkApplication.get()?.resources ?: Resources.getSystem()

    private fun metrics(): DisplayMetrics = resources().displayMetrics

    /**
     * Converts a dimension written as in XML to pixels, rounded: "12dp", "16dip", "14sp", "3px".
     * A bare number is taken as dp. Any other text throws IllegalArgumentException.
     */
    fun dip2px(value: String): Int {
        val match = DIMENSION.matchEntire(value) ?: throw IllegalArgumentException("Not a dimension: $value")
        val number = match.groupValues[1].toFloat()
        val unit = when (match.groupValues[2]) {
            "sp" -> TypedValue.COMPLEX_UNIT_SP
            "px" -> TypedValue.COMPLEX_UNIT_PX
            "pt" -> TypedValue.COMPLEX_UNIT_PT
            "in" -> TypedValue.COMPLEX_UNIT_IN
            "mm" -> TypedValue.COMPLEX_UNIT_MM
            else -> TypedValue.COMPLEX_UNIT_DIP
        }
        val px = TypedValue.applyDimension(unit, number, metrics())
        return (if (px >= 0) px + 0.5f else px - 0.5f).toInt()
    }

    /**
     * Pixels to dp, rounded to the nearest whole dp.
     */
    fun px2dip(px: Float): Int {
        return (px / metrics().density + 0.5f).toInt()
    }

    /**
     * 屏幕宽度（像素）
     */
    fun getWidth(): Int = metrics().widthPixels

    /**
     * 屏幕高度（像素）
     */
    fun getHeight(): Int = metrics().heightPixels

    /**
     * 状态栏高度（像素），系统没有该尺寸时为 0
     */
    fun getStatusBarHeight(): Int = systemDimension("status_bar_height")

    /**
     * The same value as getStatusBarHeight(), for callers that read it as a property.
     */
    @get:JvmName("statusBarHeight")
    val statusBarHeight: Int
        get() = getStatusBarHeight()

    /**
     * 导航栏高度（像素），系统没有该尺寸时为 0
     */
    fun getNavigationBarHeight(): Int = systemDimension("navigation_bar_height")

    private fun systemDimension(name: String): Int {
        val system = Resources.getSystem()
        val id = system.getIdentifier(name, "dimen", "android")
        return if (id > 0) system.getDimensionPixelSize(id) else 0
    }
}
