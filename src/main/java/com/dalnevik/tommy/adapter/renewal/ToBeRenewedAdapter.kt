/*
 * Lists SIM records awaiting renewal through PageAdapter, which receives the swipe-refresh layout,
 * the list and the request. Each row shows the record's posttime, binds the whole record to the
 * layout, and shows the days left until expiryDate.
 */
package com.dalnevik.tommy.adapter.renewal

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.utils.TimeUtils
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.basic.ToBeSimVo
import com.dalnevik.tommy.databinding.ItemToBeRenewedBinding

class ToBeRenewedAdapter(swipeRefresh: SwipeRefreshLayout, recyclerView: RecyclerView, request: BaseRequest<*>)
    : PageAdapter<ToBeSimVo, ToBeRenewedAdapter.Holder>(swipeRefresh, recyclerView, request) {

    init {
        setUseEmpty(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_to_be_renewed
    }

    override fun initHolder(holder: Holder, item: ToBeSimVo, position: Int) {
        holder.setContent(item)
    }

    inner class Holder(view: View) : BaseBindHolder<ItemToBeRenewedBinding>(view) {

        fun setContent(simVo: ToBeSimVo) {
            mBind?.createTime?.text = TimeUtils.getTime(simVo.posttime)
            mBind?.simVo = simVo
            // Counts the days from today to expiryDate, both at local midnight. Rounding takes up the
            // hour a clock change adds or drops between them.
            val effectiveDays = Math.round((TimeUtils.parseDate(
                "yyyy-MM-dd",
                simVo.expiryDate
            ) - TimeUtils.parseDate(
                "yyyy-MM-dd",
                TimeUtils.formatDate("yyyy-MM-dd", System.currentTimeMillis())
            )) / (24 * 60 * 60 * 1000.0))

            // context!! throws if the holder has no context. The rounded day count reaches the
            // surplus format string as a Long.
            mBind?.payStatus?.text = String.format(context!!.getString(R.string.surplus), effectiveDays)
        }
    }
}
