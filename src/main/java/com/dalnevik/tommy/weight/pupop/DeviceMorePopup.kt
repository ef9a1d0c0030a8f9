/*
 * Shows a compact menu of extra device actions near the top-right corner and reports the chosen
 * entry's title to a listener. Construction only builds the window and a DeviceMoreAdapter bound
 * to the recycler and the device. The caller must call show with a vertical position to display
 * it. Tapping an item dismisses the menu. The serial-number entry is handled here with a tip
 * showing deviceVo.sn, and every other title goes to OnDeviceMoreListener.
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
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.utils.AppUtils
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.device.DeviceMoreAdapter
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.databinding.PopupDeviceMoreBinding

class DeviceMorePopup(
    var context: Context,
    var deviceVo: DeviceVo,
    var moreListener: OnDeviceMoreListener
) : PopupWindow(), OnItemClickListener {

    var adapter: DeviceMoreAdapter? = null
    private var moreBind: PopupDeviceMoreBinding? = null

    init {
        moreBind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.popup_device_more,
            null,
            false
        )
        init()
    }

    private fun init() {
        isOutsideTouchable = true
        isFocusable = true
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT

        //设置布局
        val moreList = moreBind!!.moreRecycler
        // The adapter builds its items from deviceVo, and the popup registers itself as the item
        // click listener.
        adapter = DeviceMoreAdapter(moreList, this.deviceVo)
        adapter!!.setOnItemClickListener(this)

        //跳转布局
        contentView = moreBind!!.root
    }

    /**
     * With TOP|RIGHT gravity, the offsets count from the top and right edges. The menu sits 40 px
     * in from the right and 50 px above y, so y = 300 places it at 250.
     */
    fun show(y: Int) {
        val activity = context as FragmentActivity
        showAtLocation(activity.window.decorView, Gravity.TOP or Gravity.RIGHT, 40, y - 50)
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        dismiss()
        // Entries are matched by their localized title, so the serial-number entry is caught only
        // while the adapter uses the same R.string.devise_sn text.
        if (this.adapter!!.getItem(position).title == AppUtils.getString(context, R.string.devise_sn)) {
            CommonsUtils.showTips(context,AppUtils.getString(context, R.string.devise_sn)+":"+deviceVo.sn)
            return
        }
        // The listener receives the title text, not the position, so it has to compare against the
        // same localized strings.
        moreListener.onDeviceMore(this.adapter!!.getItem(position).title)
    }

    interface OnDeviceMoreListener {
        fun onDeviceMore(value: String)
    }
}
