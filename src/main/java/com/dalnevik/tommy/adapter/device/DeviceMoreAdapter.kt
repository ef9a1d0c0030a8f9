/*
 * Shows a device's extra operations as a vertical list of OperationVo rows. The constructor wires
 * the RecyclerView and loads the items from OperationVo.getDeviceMores, and each bind sets the
 * row's operation and a background chosen by position.
 */
package com.dalnevik.tommy.adapter.device

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.basic.OperationVo
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.databinding.ItemDeviceMoreBinding

class DeviceMoreAdapter(recyclerView: RecyclerView, deviceVo: DeviceVo) :
    BaseHolderAdapter<OperationVo, DeviceMoreAdapter.Holder>() {
    override fun getLayoutId(): Int {
        return R.layout.item_device_more
    }

    override fun initHolder(holder: Holder, item: OperationVo, positon: Int) {
        holder.setContent(positon)
    }

    inner class Holder(view: View) : BaseBindHolder<ItemDeviceMoreBinding?>(view) {
        fun setContent(position: Int) {
            if (mBind != null) {
                mBind!!.setOperation(getItem(position))
            }
            //设置背景
            if (mBind != null && mBind!!.tvOperation != null) {
                // The last row gets a plain white background and every other row gets the
                // bottom-line drawable, so with 3 items positions 0 and 1 use the drawable and
                // position 2 is white.
                mBind!!.tvOperation!!.setBackgroundResource(if (position == itemCount - 1) R.color.white else R.drawable.back_popup_bottom_line)
            }
        }
    }

    //构造函数
    init {
        // The layout manager and the items are set before the adapter is attached, so the list is
        // complete when the RecyclerView first binds.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        setData(OperationVo.getDeviceMores(recyclerView.context, deviceVo))
        recyclerView.adapter = this
    }
}
