/*
 * Lets the user pick a liquid level from a radio group and send it as a reset for the device taken
 * from the activity intent. init reads that device and shows its current level on the wave view.
 * The radio listener stores the chosen level, and a click sends ResetLevelReq with the device nid.
 * A true result updates the device, the wave and the isUpdate flag, and onDestroyView then posts
 * the new level once.
 */
package com.dalnevik.tommy.ui.fragment.device

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.databinding.FragmentLevelResetBinding
import com.dalnevik.tommy.event.device.DeviceUpdateEvent
import com.dalnevik.tommy.request.device.ResetLevelReq

import org.greenrobot.eventbus.EventBus

class LevelRestFragment : BaseRequestFragment<FragmentLevelResetBinding>(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

    /**
     * Stays 0 until a radio button is checked, and onClick refuses any value of 0 or below.
     */
    private var level = 0

    private  var deviceVo: DeviceVo? = null

    /**
     * Set only by a successful reset, so leaving without one posts no event.
     */
    private var isUpdate = false

    override fun init() {
        mBind!!.click = this
        mBind!!.levelGroup.setOnCheckedChangeListener(this)
        // Without a DEVICE extra, init stops here and onClick does nothing.
        deviceVo = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo?
        if (deviceVo == null) return

        mBind!!.waveView.progress = deviceVo!!.liquidLevel
        //设置最低可显示浪高
        mBind!!.waveView.waveHeight = if (deviceVo!!.liquidLevel > 0) 40 else 0
    }

    override fun onClick(v: View?) {
        if (deviceVo == null) return
        if (level <= 0) {
            CommonsUtils.showTips(requireContext(), R.string.liquid_reset_tips)
            return
        }
        ResetLevelReq(this, this, this, deviceVo!!.nid, level)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The button tag must hold an integer: a tag of "50" gives level 50, while a non-numeric
        // tag throws.
        level = group!!.findViewById<RadioButton>(checkedId).tag.toString().toInt()
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        // A false result leaves the device, the wave and isUpdate unchanged.
        if (t as Boolean) {
            deviceVo!!.liquidLevel = level
            mBind!!.waveView.progress = level
            isUpdate = true
        }
    }

    override fun onDestroyView() {
        // The value comes from deviceVo, which onParseSuccess has already set to the reset level.
        if (isUpdate) EventBus.getDefault()
            .post(DeviceUpdateEvent("level", deviceVo!!.liquidLevel))
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_level_reset
}
