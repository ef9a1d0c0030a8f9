/*
 * Pages through device log entries. Each row binds its LogVo, shows the time as HH:mm and shows a
 * date header only when its day differs from the previous row's day. Entries from the same day are
 * grouped under one header only when they are next to each other in the list.
 */
package com.dalnevik.tommy.adapter.device

import android.text.TextUtils
import android.view.View
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.utils.TimeUtils
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.device.LogVo
import com.dalnevik.tommy.databinding.ItemDeviceLogBinding

/**
 * 描述：设备日志适配器
 */
class DeviceLogAdapter : PageAdapter<LogVo, DeviceLogAdapter.Holder>(null, null, null) {

    override fun getLayoutId(): Int {
        return R.layout.item_device_log
    }

    override fun initHolder(holder: Holder, item: LogVo, positon: Int) {
        holder.setContent(positon)
    }

    inner class Holder(view: View) : BaseBindHolder<ItemDeviceLogBinding>(view) {

        fun setContent(positon: Int) {
            val logVo = getItem(positon)

            val date = TimeUtils.formatDate("yyyy-MM-dd", logVo.date)
            // The first row always shows its date. Two entries at 09:00 and 18:00 on the same day
            // leave the second row without a header.
            if (positon != 0 && TextUtils.equals(date, TimeUtils.formatDate("yyyy-MM-dd", getItem(positon-1).date))) {
                mBind?.tvDate?.visibility = View.GONE
            } else {
                mBind?.tvDate?.visibility = View.VISIBLE
                mBind?.tvDate?.text = date
            }

            mBind?.tvTime?.text = TimeUtils.formatDate("HH:mm", logVo.date)

            // The binding gets the whole entry for the rest of the layout, after the date and time
            // texts are set.
            mBind?.log = logVo
        }
    }
}
