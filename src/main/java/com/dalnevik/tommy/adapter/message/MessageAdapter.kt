/*
 * Shows push notifications in a RecyclerView, one row per Jpush item. The constructor attaches a
 * linear layout manager and the adapter itself to the given RecyclerView. For each row, setContent
 * fills in the time, detail, title and icon. It adds a date header above the first item and above
 * any item on a different day from the item before it. getArray maps pushType to a title string id
 * and an icon id.
 */
package com.dalnevik.tommy.adapter.message

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.TimeUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.jpush.Jpush
import com.dalnevik.tommy.databinding.ItemMessageBinding

/**
 * <pre>
 *     desc   : 消息
 * </pre>
 */
class MessageAdapter(recyclerView: RecyclerView) : BaseHolderAdapter<Jpush, MessageAdapter.Holder>() {

    /**
     * Runs at construction, so callers need not set a layout manager or adapter on the
     * RecyclerView themselves.
     */
    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }

    override fun getLayoutId(): Int {
        return R.layout.item_message
    }

    override fun initHolder(holder: Holder, item: Jpush, position: Int) {
        holder.setContent(position)
    }

    inner class Holder(view: View) : BaseBindHolder<ItemMessageBinding>(view) {

        var data = arrayOf<Int>()
        private var sizeSpan: AbsoluteSizeSpan? = null

        /**
         * Each holder builds its own 16dip size span, which initMonth reuses each time this holder
         * shows a date header.
         */
        init {
            if (sizeSpan == null) {
                sizeSpan = AbsoluteSizeSpan(DensityUtils.dip2px("16dip"))
            }
        }

        fun setContent(position: Int) {
            val item = getItem(position)
            // Hidden first because holders are reused, so a row that showed a header for earlier
            // data does not keep it.
            mBind?.messageMonth?.visibility = View.GONE
            // Compares with the previous item by calendar day only, so items at 09:00 and 18:00 of
            // one day get a header only above the first.
            if (position == 0 || !TimeUtils.isTheSameDay(
                    item.pushTime,
                    getItem(position - 1).pushTime
                )
            ) {
                initMonth(item.pushTime)
            }
            mBind?.messageTime?.text = TimeUtils.formatDate("HH:mm", item.pushTime)
            mBind?.tvDetail?.text = item.detail

            val array = getArray(item.pushType)
            mBind?.tvTitle?.text = if (array[0] != 0) AppUtils.getString(context, array[0]) else ""
            mBind?.ivIcon?.setImageResource(array[1])
        }

        private fun initMonth(postTime: Long) {
            mBind?.messageMonth?.visibility = View.VISIBLE
            val dateSpan = SpannableString(TimeUtils.formatDate("dd M", postTime) + AppUtils.getString(context, R.string.day_month))
            // Index 2 skips the two-digit day from the "dd" pattern. The day keeps the view's own
            // size, while the month and the day_month text after it are drawn at 16dip.
            dateSpan.setSpan(sizeSpan, 2, dateSpan.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            mBind?.messageMonth?.text = dateSpan
        }

        private fun getArray(type: String): Array<Int> {
            return when (type) {
                //硬件离线
                "disconnected" -> {
                    arrayOf(R.string.disconnected, R.mipmap.ic_notice_network)
                }
                //缺水
                "lowLiquid" -> {
                    arrayOf(R.string.low_liquid, R.mipmap.ic_notice_liquid)
                }
                //浓度
                "thickness" -> {
                    arrayOf(R.string.concentration, R.mipmap.ic_notice_consistence)
                }
                //设备授权
                "auth" -> {
                    arrayOf(R.string.authorize, R.mipmap.ic_notice_authorized)
                }
                //设备开启
                "open" -> {
                    arrayOf(R.string.open, R.mipmap.ic_notice_boot)
                }
                //设备关闭
                "close" -> {
                    arrayOf(R.string.close, R.mipmap.ic_notice_shutdown)
                }
                //员工账号
                "staff" -> {
                    arrayOf(R.string.employee_account, R.mipmap.ic_notice_staff)
                }
                "timer" -> {
                    arrayOf(R.string.timer, R.mipmap.ic_notice_timer)
                }
                else -> {
                    // Types are matched exactly, so any unlisted or differently cased type gives 0
                    // ids, and setContent then shows an empty title.
                    arrayOf(0, 0)
                }
            }
        }
    }
}
