/*
 * Maps device fields and plain numbers to UI resources: status text, level colors, signal and
 * battery icons, "mm:ss" time text and a clamped liquid level. The object keeps no state, and
 * every resource ID is resolved through `AppUtils`.
 */
package com.dalnevik.tommy.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import com.vallato.framework.utils.AppUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.device.DeviceVo

/**
 * 界面操作工具类
 */
object LayoutUtils {

	fun getDeviceStatus(context: Context, deviceVo: DeviceVo): String =
		AppUtils.getString(context, if (deviceVo.status) R.string.at_work else R.string.standby)

	/**
	 * 根据等级获取颜色
	 */
	fun getLevelColor(level: Int): Int {
		// Levels of 20 or below, 21 to 49, and 50 or above each get their own color; for example,
		// 35 gets the middle one.
		return when (level) {
			in Int.MIN_VALUE..20 -> AppUtils.getColor(R.color.c_fa5151)
			in 21..49 -> AppUtils.getColor(R.color.c_ffd557)
			else -> AppUtils.getColor(R.color.c_07c160)
		}
	}

	/**
	 * The drawable must be a `GradientDrawable` or the cast throws; `color` is a resource ID, not
	 * a color value.
	 */
	fun setDrawableColor(drawable: Drawable, color: Int) {
		(drawable as GradientDrawable).setColor(AppUtils.getColor(color))
	}

	/**
	 * 获取信号图标
	 */
	fun getSignalImage(deviceVo: DeviceVo?): Drawable? {
		if (deviceVo == null) return null
		// Modes 2 and 7 use the wifi icons, mode 6 always uses the high BLE icon whether online or
		// not, and every other mode uses the 4G icons. With `csq` 15 and the device online in mode
		// 2, the result is the middle wifi icon.
		val image = when (deviceVo.netMode) {
			2 -> {
				if (deviceVo.online) {
					if (deviceVo.csq <= 10) {
						R.drawable.ic_wifi_low
					} else if (deviceVo.csq <= 20) {
						R.drawable.ic_wifi_middle
					} else {
						R.drawable.ic_wifi_high
					}
				} else {
					R.drawable.ic_wifi_off
				}
			}
			6 -> R.drawable.ic_ble_high
			7 -> {
				if (deviceVo.online) {
					if (deviceVo.csq <= 10) {
						R.drawable.ic_wifi_low
					} else if (deviceVo.csq <= 20) {
						R.drawable.ic_wifi_middle
					} else {
						R.drawable.ic_wifi_high
					}
				} else {
					R.drawable.ic_wifi_off
				}
			}
			else -> {
				if (deviceVo.online) {
					if (deviceVo.csq <= 10) {
						R.drawable.ic_4g_low
					} else if (deviceVo.csq <= 20) {
						R.drawable.ic_4g_middle
					} else {
						R.drawable.ic_4g_high
					}
				} else {
					R.drawable.ic_4g_off
				}
			}
		}
		// The `!!` throws if the lookup returns null, even though the declared return type is
		// nullable.
		return AppUtils.getDrawable(image)!!
	}

	/**
	 * 格式化时间
	 */
	fun formatTime(time: Int): String {
		// For example, 125 gives "02:05"; minutes are not wrapped, so 3600 gives "60:00".
		val min = "${String.format("%02d", time / 60)}"
		val sec = "${String.format("%02d", time % 60)}"

		return "$min:$sec"
	}

	/**
	 * 获取电池图标
	 */
	fun getElectricity(electricity: Int): Drawable? {
		// For example, 55 falls in 50..69 and gets that icon; values above 89 get the full icon.
		val image = when (electricity) {
			in -100..0 -> R.drawable.ic_electricity_0
			in 1..20 -> R.drawable.ic_electricity_20
			in 21..49 -> R.drawable.ic_electricity_49
			in 50..69 -> R.drawable.ic_electricity_69
			in 70..89 -> R.drawable.ic_electricity_89
			else -> R.drawable.ic_electricity_100
		}

		return AppUtils.getDrawable(image)
	}

	/**
	 * 获取液位
	 */
	fun getLiquidLevel(liquidLevel: Int): Int {
		return when (liquidLevel) {
			// The value 255 is checked first and maps to 0, not 100. Values of 1 to 100 pass
			// through unchanged, and anything larger is capped at 100.
			255, in Int.MIN_VALUE..0 -> 0
			in Int.MIN_VALUE..100 -> liquidLevel
			else -> 100
		}
	}
}
