/*
 * Lets the user choose an ambient-light mode and a preset color for a BLE device, sends each
 * choice through ProtocolUtils, and keeps the DeviceVo passed in the arguments in step with the
 * device's replies. init reads that DeviceVo, registers the callback and builds the color adapter.
 * Mode clicks and color taps show loading and send a command. A reply whose byte 3 is 0x96
 * refreshes mode and colors from the device, and a 0x97 reply ends loading and, on success, saves
 * the requested state. The fields mode and position are shared between the click handlers and the
 * callback, so each 0x97 reply is applied to whatever was last requested.
 */
package com.dalnevik.tommy.ui.fragment.device.ble

import android.view.View
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.utils.DensityUtils
import com.dalnevik.ble.BleManage
import com.dalnevik.ble.callback.BluetoothCallback
import com.dalnevik.ble.utils.BleUtils
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.device.AmbientLightAdapter
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.databinding.FragmentAmbientLightBinding
import com.dalnevik.tommy.utils.ProtocolUtils

/**
 * Description：环境灯
 */
class BleAmbientLightFragment : BaseRequestFragment<FragmentAmbientLightBinding>(),
    View.OnClickListener, OnItemClickListener {

    private lateinit var mLightAdapter: AmbientLightAdapter// 预设颜色Adapter

    private var deviceVo: DeviceVo? = null
    var mode: Int = 0 // 灯效模式

    /**
     * These five values are sent unchanged as the color list for mode 2, and are copied into
     * deviceVo.colors when a mode 2 command succeeds.
     */
    private var colors = arrayOf(0xffff, 0xff00, 0xffff00, 0xff8000, 0xff00ff)

    private var position: Int = -1 // 预设颜色选中的下标

    /**
     * Requires a "DEVICE" argument of type DeviceVo with a non-null lightMode[0]. The adapter
     * starts from the first stored color only in mode 1 with a non-empty color list, otherwise
     * from 0.
     */
    override fun init() {
        BleManage.get().register(this, mBluetoothCallback)
        mBind?.setClick(this)

        deviceVo = requireArguments().getSerializable("DEVICE") as DeviceVo
        mBind?.root?.setPadding(0, DensityUtils.getStatusBarHeight(), 0, 0)

        mode = deviceVo!!.lightMode[0]!!
        mBind?.setMode(mode)

        mLightAdapter = AmbientLightAdapter(
            mBind!!.recyclerColor,
            if (mode == 1 && deviceVo!!.colors!!.size > 0) deviceVo!!.colors!![0] else 0
        )
        mLightAdapter.setOnItemClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                popBackStack()
                return
            }
            // Each checkbox maps to its mode when checked and to 0 when unchecked. Any other id
            // leaves mode unchanged but still resends it.
            R.id.cb_all -> mode = if (mBind?.cbAll?.isChecked == true) 1 else 0
            R.id.breathing_light_fade -> mode = if (mBind?.breathingLightFade?.isChecked == true) 2 else 0
            R.id.flowing_light_fade -> mode = if (mBind?.flowingLightFade?.isChecked == true) 3 else 0
            R.id.monochrome_mode -> mode = if (mBind?.monochromeMode?.isChecked == true) 1 else 0
        }
        showLoading()
        mBind?.setMode(mode)
        when (mode) {
            // Entering mode 1 selects index 0 and sends 0xffff. Every other mode resets the index
            // to -1, which the 0x97 reply later passes to setSelect.
            1 -> {
                position = 0
                setLight(mode, 0xffff)
            }

            else -> {
                position = -1
                setLight(mode, 0)
            }
        }
    }

    /**
     * Modes 1 to 3 send one color, the fixed colors array, or an empty array. Any other mode sends
     * nothing.
     */
    private fun setLight(mode: Int, color: Int) {
        when (mode) {
            0 -> ProtocolUtils.setAmbientLightMode(0, null) // 灯光模式(0:无 1:全彩模式 2:渐变模式 3:流光渐变模式)
            1 -> ProtocolUtils.setAmbientLightParameter(1, arrayOf(color))
            2 -> ProtocolUtils.setAmbientLightParameter(
                2,
                colors
            )
            3 -> ProtocolUtils.setAmbientLightParameter(3, arrayOf<Int>())
        }
    }

    /**
     * Item Click.
     *
     * @param adapter
     * @param view
     * @param position
     */
    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        if (mode == 1) { // 全彩模式
            // Tapping the already selected color sends nothing. A different index is stored in
            // position so the 0x97 reply can save that color and select it. Taps outside mode 1
            // are ignored.
            if (position != mLightAdapter.getSelect()) {
                showLoading()
                this.position = position
                setLight(1, mLightAdapter.data[position])
            }
        }
    }

    private val mBluetoothCallback: BluetoothCallback = object : BluetoothCallback() {
        override fun onBytes(bytes: ByteArray) {
            super.onBytes(bytes)
            // Byte 3 picks the reply kind. A 0x96 reply is parsed only when byte 4 is 1 and at
            // least 11 bytes arrived.
            if (bytes.size > 3 && bytes[3] == 0x96.toByte()) {
                if (bytes.size > 9 && bytes[4] == 1.toByte()) {
                    // The %02X round trip turns a signed byte into 0 to 255. For example, byte -1
                    // becomes "FF" and then 255.
                    deviceVo!!.lightMode[0] = String.format("%02X", bytes[6]).toInt(16)
                    deviceVo!!.lightMode[1] = String.format("%02X", bytes[7]).toInt(16)
                    deviceVo!!.lightMode[2] = String.format("%02X", bytes[8]).toInt(16)
                    // The count declared in byte 9 is capped by the 4-byte slots actually present
                    // after byte 10. For example, 18 bytes declaring 3 colors yield min(3, 2) = 2.
                    val count: Int = minOf(
                        String.format("%02X", bytes[9]).toInt(16),
                        (bytes.size - 10) / 4
                    )
                    // With a count of zero the previous color list is kept.
                    if (count > 0) {
                        val colors: MutableList<Int> = ArrayList()
                        for (i in 0 until count) {
                            val color =
                                BleUtils.bytesToInt(
                                    BleUtils.copyBytes(bytes, 10 + i * 4, 4)
                                ).toInt()
                            colors.add(color)
                        }
                        deviceVo?.colors = colors
                    }
                    mode = deviceVo!!.lightMode[0]!!
                    mBind?.setMode(mode)

                    if (mode == 1 && deviceVo?.colors!!.isNotEmpty()) {
                        mLightAdapter.setColor(deviceVo!!.colors!![0])
                    }
                }
            } else if (bytes.size > 5 && bytes[3] == 0x97.toByte()) {
                // Loading ends and retrieve(1) is called whatever the status in byte 5. Success is
                // a status of 0.
                dismissLoading()
                ProtocolUtils.retrieve(1)
                if (bytes[5] == 0.toByte()) {
                    // On success the locally requested mode and position, not values from the
                    // reply, are written into deviceVo. Mode 0 updates only lightMode[0] and [1]
                    // and leaves colors unchanged.
                    deviceVo!!.lightMode[0] = mode
                    deviceVo!!.lightMode[1] = 35
                    when (mode) {
                        1 -> {
                            deviceVo!!.lightMode[2] = 0x64
                            deviceVo!!.colors = arrayListOf(mLightAdapter.data[position])
                        }

                        2 -> {
                            deviceVo!!.lightMode[2] = 0x60
                            deviceVo!!.colors = colors.toMutableList()
                        }

                        3 -> {
                            deviceVo!!.lightMode[2] = 0x62
                            deviceVo!!.colors = mutableListOf()
                        }
                    }
                    mLightAdapter.setSelect(position)
                    showSuccess(R.string.set_success)
                } else {
                    showFailed(R.string.set_fail)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ambient_light
    }
}
