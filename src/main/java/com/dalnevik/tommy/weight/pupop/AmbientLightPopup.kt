/*
 * Shows a full-screen popup that lists a device's ambient light settings as text above a wheel of
 * light options. The constructor inflates the binding and then runs init. Init wires the click
 * handler, fills the wheel from a string array, builds the title from the device's lightMode and
 * colors, sets the content view and shows the window right away. Creating an instance is therefore
 * what shows it, and the context must be a FragmentActivity. Any click closes it.
 */
package com.dalnevik.tommy.weight.pupop

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.vallato.framework.utils.AppUtils
import com.dalnevik.commons.view.wheelview.adapter.ArrayWheelAdapter
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.databinding.PopupAmbientLightBinding

class AmbientLightPopup(var context: Context, var deviceVo: DeviceVo) :
    PopupWindow(), View.OnClickListener {

    private var lightBind: PopupAmbientLightBinding? = null

    init {
        lightBind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.popup_ambient_light,
            null,
            false
        )
        // init dereferences lightBind with !!, so it must run after the inflate above.
        init()
    }

    private fun init() {
        lightBind!!.click = this
        isOutsideTouchable = true
        isFocusable = true
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT

        //设置数据
        val wheelView = lightBind!!.wheelLight
        wheelView.adapter = ArrayWheelAdapter(
            AppUtils.getArray(
                context,
                R.array.ambient_light_array
            )!!.toMutableList()
        )
        val deviceInfoVo = this.deviceVo
        // lightMode needs at least three entries: index 0 is the mode, 1 the brightness and 2 the
        // speed. Fewer entries throw an out-of-bounds exception.
        val mode = deviceInfoVo.lightMode[0]
        val seaLight = deviceInfoVo.lightMode[1]
        val seaSpeed = deviceInfoVo.lightMode[2]
        var result = "显示模式:$mode\n显示亮度：$seaLight\n显示速度：$seaSpeed"
        // Colors get their own last line only when non-null, joined with 、, so ["red","blue"]
        // becomes "red、blue".
        if (this.deviceVo.colors != null) {
            result += "\n" + this.deviceVo.colors!!.joinToString("、")
        }
        lightBind?.tvTitle?.text = result

        //设置布局
        contentView = lightBind!!.root
        // This cast throws ClassCastException if the popup was built with a context that is not a
        // FragmentActivity.
        val activity = context as FragmentActivity
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    override fun onClick(view: View) {
        // dismiss runs before the branch, so every click closes the popup.
        dismiss()
        when (view.id) {
        }
    }

    interface OnLightListener {
        fun onLight(light: Int)
    }
}
