/*
 * Full-screen filter panel with three option lists: mode, liquid level and switch state. Each list
 * is driven by its own DeviceFilterAdapter. Construction inflates the binding, registers click
 * handling and builds the adapters, but the content view is set and the panel appears only in
 * show(). Any click dismisses the panel. Only btn_confirm reads the current selections from the
 * three adapters and passes them to OnFilterListener.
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
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.device.DeviceFilterAdapter
import com.dalnevik.tommy.databinding.WindowDeviceFilterBinding

class FilterPopupWindow(var context: Context, var filterListener: OnFilterListener) : PopupWindow(),
    View.OnClickListener {

    private var filterBind: WindowDeviceFilterBinding? = null

    private var modeAdapter: DeviceFilterAdapter? = null
    private var levelAdapter: DeviceFilterAdapter? = null
    private var switchAdapter: DeviceFilterAdapter? = null

    init {
        filterBind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.window_device_filter,
            null,
            false
        )
        // The click handler is attached before init, so every clickable view in the layout reaches
        // onClick.
        filterBind!!.click = this
        init()
    }

    private fun init() {
        isFocusable = true
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT

        //绑定适配器
        modeAdapter = DeviceFilterAdapter(filterBind!!.modeRecycler)
        levelAdapter = DeviceFilterAdapter(filterBind!!.levelRecycler)
        switchAdapter = DeviceFilterAdapter(filterBind!!.switchRecycler)
    }

    fun show() {
        // The content view and the animation are set on each show call, not at construction.
        contentView = filterBind!!.root
        animationStyle = R.style.Alert_Anim2
        val activity = context as FragmentActivity
        showAtLocation(
            activity.window.decorView,
            Gravity.BOTTOM,
            0,0
        )
    }

    override fun onClick(v: View) {
        dismiss()
        when (v.id) {
            R.id.btn_confirm -> {
                // The arguments follow the interface order of online, status, liquidLevel and
                // mode. online is always passed as 0, and status comes from the switch adapter's
                // selection.
                filterListener.onFilter(
                    0,
                    switchAdapter!!.getSelect(),
                    levelAdapter!!.getLiquidLevel(),
                    modeAdapter!!.getMode()
                )
            }
            else -> {}
        }
    }

    interface OnFilterListener {
        fun onFilter(online: Int, status: Int, liquidLevel: Int, mode: Int)
    }
}
