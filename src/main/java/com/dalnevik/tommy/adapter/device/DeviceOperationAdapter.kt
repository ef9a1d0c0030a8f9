/*
 * Shows a device's main operations in a single-row grid and keeps their icons, spin state and
 * titles in step with the device. The constructor loads items from OperationVo.getDeviceOperation,
 * and each bind sets the operation and its drawable, starting a fresh rotation when anim is on.
 * refreshDevice, refreshLock and refreshFan find rows by comparing each title with a localized
 * string resource. They change the item's anim, draw or title in place and call notifyItemChanged,
 * so only that row rebinds.
 */
package com.dalnevik.tommy.adapter.device

import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.utils.AppUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.basic.OperationVo
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.databinding.ItemDeviceOperationBinding

class DeviceOperationAdapter(recyclerView: RecyclerView, deviceVo: DeviceVo) :
    BaseHolderAdapter<OperationVo, DeviceOperationAdapter.Holder>() {
    override fun getLayoutId(): Int {
        return R.layout.item_device_operation
    }

    override fun initHolder(holder: Holder, item: OperationVo, positon: Int) {
        holder.setContent(item)
    }

    inner class Holder(view: View) :
        BaseBindHolder<ItemDeviceOperationBinding?>(view) {
        var animation: Animation? = null
        fun setContent(operation: OperationVo) {
            if (mBind != null) {
                mBind!!.setOperation(operation)
            }
            if (mBind != null && mBind!!.ivOperation != null) {
                mBind!!.ivOperation!!.setImageDrawable(operation.draw)
            }
            if (mBind != null && mBind!!.ivOperation != null) {
                // The animation is cleared on every bind because holders are reused; without this,
                // a recycled row showing a non-spinning item would keep its old spin.
                mBind!!.ivOperation!!.clearAnimation()
            }
            if (operation.anim) {
                if (animation == null) animation = this@DeviceOperationAdapter.animation
                if (mBind != null && mBind!!.ivOperation != null) {
                    mBind!!.ivOperation!!.startAnimation(this@DeviceOperationAdapter.animation)
                }
            }
        }
    }

    /**
     * Each read builds a new RotateAnimation: one turn from 0 to 359 degrees around the view
     * centre, 1000 ms per turn, repeated without end at constant speed, with fillAfter keeping the
     * last frame.
     */
    val animation: Animation
        get() {
            val animation = RotateAnimation(
                0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            animation.duration = 1000
            animation.repeatCount = Animation.INFINITE
            animation.repeatMode = Animation.RESTART
            animation.fillAfter = true
            animation.interpolator = LinearInterpolator()
            return animation
        }

    /**
     * Walks every row once and updates each kind of row it recognizes from one DeviceVo. The fan
     * spins when fan > 0, the lock icon shows locked when screen > 0, and the negative ion title
     * follows isNegativeIon.
     */
    fun refreshDevice(deviceVo: DeviceVo) {
        for (i in data.indices) {
            val operationVo = data[i]
            //风扇开关
            if (TextUtils.equals(operationVo.title, AppUtils.getString(context, R.string.fan_switch))) {
                data[i].anim = deviceVo.fan > 0
                notifyItemChanged(i)
            } else if (TextUtils.equals(
                    operationVo.title,
                    AppUtils.getString(context, R.string.lock_screen_switch)
                )
            ) {
                data[i].draw =
                    AppUtils.getDrawable(
                        if (deviceVo.screen > 0) R.mipmap.ic_device_lock else R.mipmap.ic_device_unlock
                    )
                notifyItemChanged(i)
            } else if (TextUtils.equals(
                    operationVo.title,
                    AppUtils.getString(context, R.string.negative_ion_on)
                ) || TextUtils.equals(
                    operationVo.title,
                    AppUtils.getString(context, R.string.negative_ion_off)
                )
            ) {
                // Both the on and off titles are matched because this branch rewrites the title
                // itself, so after one refresh the row no longer carries its first text.
                data[i].title =
                    AppUtils.getString(
                        context,
                        if (deviceVo.isNegativeIon) R.string.negative_ion_on else R.string.negative_ion_off
                    )
                notifyItemChanged(i)
            }
        }
    }

    //刷新锁屏
    fun refreshLock(screen: Int) {
        // Only the first row with the lock title changes; the loop returns after it, so a second
        // row with that title keeps its old icon.
        val lockTitle = AppUtils.getString(context, R.string.lock_screen_switch)
        for (i in data.indices) {
            val operationVo = data[i]
            if (TextUtils.equals(operationVo.title, lockTitle)) {
                data[i].draw =
                    AppUtils.getDrawable(
                        if (screen > 0) R.mipmap.ic_device_lock else R.mipmap.ic_device_unlock
                    )
                notifyItemChanged(i)
                return
            }
        }
    }

    //刷新风扇
    fun refreshFan(fan: Int) {
        // Same lookup as refreshLock: it stops at the first fan row and only toggles its spin.
        val fanTitle = AppUtils.getString(context, R.string.fan_switch)
        for (i in data.indices) {
            val operationVo = data[i]
            //风扇开关
            if (TextUtils.equals(operationVo.title, fanTitle)) {
                data[i].anim = fan > 0
                notifyItemChanged(i)
                return
            }
        }
    }

    //构造函数
    init {
        setData(OperationVo.getDeviceOperation(recyclerView.context, deviceVo))
        // The span count equals the item count, so all operations sit side by side in one row. The
        // list must not be empty here, because GridLayoutManager rejects a span count below one.
        recyclerView.layoutManager = GridLayoutManager(
            recyclerView.context, data.size
        )
        recyclerView.adapter = this
    }
}
