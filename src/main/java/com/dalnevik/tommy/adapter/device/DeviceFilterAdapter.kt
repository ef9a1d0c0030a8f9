/*
 * One adapter class serves three filter rows and picks its options from the RecyclerView's id:
 * liquid levels, connection types or on/off. The options sit in a single-row grid of radio
 * buttons, with at most one selected. Clicking the selected option again clears it. getSelect
 * returns the raw index, while getLiquidLevel and getMode turn that index into filter values, with
 * -1 meaning no filter.
 */
package com.dalnevik.tommy.adapter.device

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.utils.AppUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.databinding.ItemDeviceFilterBinding

/**
 * 描述：设备列表过滤器适配器
 */
class DeviceFilterAdapter(recyclerView: RecyclerView): BaseHolderAdapter<String, DeviceFilterAdapter.Holder>() {

    private var select = -1

    init {
        // Any id other than these three leaves data empty.
        when (recyclerView.id) {
            R.id.level_recycler -> {
                data.add("25%")
                data.add("50%")
                data.add("75%")
                data.add("100%")
            }
            R.id.mode_recycler -> {
                data.add(AppUtils.getString(recyclerView.context, R.string.wifi))
                data.add(AppUtils.getString(recyclerView.context, R.string.nb))
                data.add(AppUtils.getString(recyclerView.context, R.string.bluetooth))
            }
            R.id.switch_recycler -> {
                data.add(AppUtils.getString(recyclerView.context, R.string.on))
                data.add(AppUtils.getString(recyclerView.context, R.string.off))
            }
        }
        // The span count equals the option count, so all options fit in one row.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, data.size)
        recyclerView.adapter = this
        select = -1
    }

    override fun getLayoutId(): Int {
        return R.layout.item_device_filter
    }

    override fun initHolder(holder: Holder, item: String, positon: Int) {
        holder.setContent(positon)
    }

    inner class Holder(view: View): BaseBindHolder<ItemDeviceFilterBinding>(view), View.OnClickListener {

        init {
            mBind?.radioFilter?.setOnClickListener(this)
        }

        fun setContent(positon: Int) {
            // The position is stored in the tag so onClick can find the row.
            mBind?.radioFilter?.tag = positon
            mBind?.radioFilter?.text = data[positon]
            mBind?.radioFilter?.isChecked = positon == select
        }

        override fun onClick(view: View) {
            val index = view.tag as Int
            // This toggle makes clicking the current choice clear it to -1. Any other click
            // selects that option.
            this@DeviceFilterAdapter.select = if (this@DeviceFilterAdapter.select == index) -1 else index
            // A full refresh is needed because the previously checked button may be on any row.
            notifyDataSetChanged()
        }
    }

    fun getSelect() : Int {
        return select
    }

    fun getLiquidLevel(): Int {
        if (select > -1) {
            // Indexes 0 to 3 map to 25, 50, 75 and 100 to match the labels, so index 2 gives 75.
            return select * 25 + 25
        }
        return select
    }

    fun getMode(): Int {
        // Option indexes are turned into fixed codes, with -1 when nothing is selected.
        return when (select) {
            0 -> 2
            1 -> 5
            2 -> 6
            else -> -1
        }
    }
}
