/*
 * Builds the ordered lists of action items shown for a device, each pairing a localized title with
 * an icon. The two companion factories read a DeviceVo and its optional type flags to decide which
 * items appear and which string or icon variant each one gets. Each call builds new items, and
 * anim and data are left at false and empty.
 */
package com.dalnevik.tommy.bean.basic

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.vallato.framework.utils.AppUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.device.DeviceVo

/**
 * 设备操作项VO
 */
class OperationVo {
    var anim: Boolean = false
    var data: String = ""
    var title: String
    var draw: Drawable?

    constructor(title: String, @DrawableRes draw: Int) {
        this.title = title
        this.draw = AppUtils.getDrawable(draw)
    }

    constructor(title: String, draw: Drawable) {
        this.title = title
        this.draw = draw
    }

    companion object {
        /**
         * The order is fixed: switch, negative ion, fan, level reset, timer, lock screen, ambient
         * light. Switch and timer are always added, and the rest only when their condition holds,
         * so a device with no type and isDayShow false yields just switch and timer.
         */
        fun getDeviceOperation(context: Context, deviceVo: DeviceVo): List<OperationVo> {
            val list = ArrayList<OperationVo>()
            list.add(
                OperationVo(
                    AppUtils.getString(context, R.string.switch_status),
                    R.mipmap.ic_device_switch
                )
            )
            val type = deviceVo.type
            // When type is null, neither this block nor the later one adds anything.
            type?.apply {
                // Capability flags count only when they equal exactly 1; the negative-ion title
                // shows on or off according to isNegativeIon.
                if (negativeIon == 1)
                    list.add(
                        OperationVo(
                            AppUtils.getString(
                                context,
                                if (deviceVo.isNegativeIon) R.string.negative_ion_on else R.string.negative_ion_off
                            ),
                            R.mipmap.ic_negative_ion
                        )
                    )
                if (tFan == 1)
                    list.add(
                        OperationVo(
                            AppUtils.getString(context, R.string.fan_switch),
                            R.mipmap.ic_device_fan_operation
                        )
                    )
            }
            if (deviceVo.isDayShow)
                list.add(
                    OperationVo(
                        AppUtils.getString(context, R.string.device_level_reset),
                        R.mipmap.ic_level_reset
                    )
                )
            list.add(
                OperationVo(
                    AppUtils.getString(context, R.string.device_timer),
                    R.mipmap.ic_device_timer
                )
            )
            // This second type block comes after the timer so that the lock and light items follow
            // it in the list.
            type?.apply {
                //是否支持锁屏
                if (tLockScreen == 1)
                    // A screen value above 0 picks the locked icon, and 0 or below picks the
                    // unlocked one.
                    list.add(
                        OperationVo(
                            AppUtils.getString(context, R.string.lock_screen_switch),
                            if (deviceVo.screen > 0) R.mipmap.ic_device_lock else R.mipmap.ic_device_unlock
                        )
                    )
                if (lightType == 1)
                    list.add(
                        OperationVo(
                            AppUtils.getString(context, R.string.ambient_light),
                            R.mipmap.ic_ambient_light
                        )
                    )
            }
            return list
        }

        /**
         * The items depend only on whether owner is set: with an owner the list is group, SN,
         * record, name and delete (5 items); without one it is SN, name and bind (3).
         */
        fun getDeviceMores(context: Context, deviceVo: DeviceVo): List<OperationVo> {
            val list = ArrayList<OperationVo>()
            if (deviceVo.owner != null) {
                list.add(
                    OperationVo(
                        AppUtils.getString(context, R.string.group_setting),
                        R.drawable.ic_device_more_group
                    )
                )
            }
            list.add(
                OperationVo(
                    AppUtils.getString(context, R.string.devise_sn),
                    R.drawable.ic_device_more_sn
                )
            )
            if (deviceVo.owner != null) {
                list.add(
                    OperationVo(
                        AppUtils.getString(context, R.string.device_record),
                        R.drawable.ic_device_more_record
                    )
                )
            }
            list.add(
                OperationVo(
                    AppUtils.getString(context, R.string.name_setting),
                    R.drawable.ic_device_more_name
                )
            )
            // The last item is delete for an owned device and bind otherwise, so exactly one of
            // the two appears.
            if (deviceVo.owner != null) {
                list.add(
                    OperationVo(
                        AppUtils.getString(context, R.string.delete_device),
                        R.drawable.ic_device_more_delete
                    )
                )
            } else {
                list.add(
                    OperationVo(
                        AppUtils.getString(context, R.string.bind_device),
                        R.drawable.ic_device_bind
                    )
                )
            }
            return list
        }
    }
}
