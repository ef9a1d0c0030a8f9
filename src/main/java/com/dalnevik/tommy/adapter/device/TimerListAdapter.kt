/*
 * Pages timers from a request and shows each one with its weekday text. After each successful
 * parse it ends the load-more state and notifies an optional listener. update replaces the timer
 * with the same timerId in place, or appends the timer when none matches.
 */
package com.dalnevik.tommy.adapter.device

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.utils.AppUtils
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.device.TimerVo
import com.dalnevik.tommy.databinding.ItemTimerBinding

class TimerListAdapter(
    swipeRefresh: SwipeRefreshLayout?,
    recyclerView: RecyclerView?,
    request: BaseRequest<*>?
) :
    PageAdapter<TimerVo, TimerListAdapter.Holder>(swipeRefresh, recyclerView, request) {
    override fun getLayoutId(): Int {
        return R.layout.item_timer
    }

    override fun initHolder(holder: Holder, item: TimerVo, positon: Int) {
        holder.setContent(item)
    }

    inner class Holder(view: View) : BaseBindHolder<ItemTimerBinding?>(view) {
        /**
         * Loaded once per holder from R.array.timer_week; the !! throws if the array lookup
         * returns null.
         */
        private val weeks: Array<String>
        fun setContent(timer: TimerVo) {
            if (mBind != null) {
                mBind!!.setTimer(timer)
            }

            //设置文字
            if (mBind != null && mBind!!.timerWeek != null) {
                mBind!!.timerWeek!!.text = getWeek(timer.mode)
            }
        }

        //获取周数显示，超出范围时取最后一项
        private fun getWeek(mode: Int): String {
            // mode indexes weeks, and any mode at or past the last index maps to the last entry.
            // With 8 entries, mode 3 gives weeks[3] and mode 9 gives weeks[7]. Mode 12 gives the
            // sun_sat string only when isSpecial is set.
            return if (isSpecial && mode == 12) AppUtils.getString(
                this@TimerListAdapter.context,
                R.string.sun_sat
            ) else if (mode >= weeks.size - 1) weeks[weeks.size - 1] else weeks[mode]
        }

        init {
            weeks = AppUtils.getArray(this@TimerListAdapter.context, R.array.timer_week)!!
        }
    }

    //刷新回调
    interface OnTimerRefreshListener {
        fun onTimerRefresh()
    }

    //是否是特殊模式
    private var isSpecial = false
    private var onTimerRefreshListener: OnTimerRefreshListener? = null
    fun setOnTimerRefreshListener(onTimerRefreshListener: OnTimerRefreshListener) {
        this.onTimerRefreshListener = onTimerRefreshListener
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        // super runs first, before load-more is closed and the listener is told.
        super.onParseSuccess(id, t, next, callBackData)
        //加载完成
        loadMoreComplete(false)
        //刷新回调
        if (onTimerRefreshListener != null) {
            onTimerRefreshListener!!.onTimerRefresh()
        }
    }

    //刷新定时器
    fun update(timer: TimerVo) {
        for (i in data.indices) {
            val timerVo = data[i]
            // Timers match by timerId, not by equality, so an edited copy replaces the old row
            // instead of being added.
            if (timerVo.timerId == timer.timerId) {
                data[i] = timer
                notifyItemChanged(i)
                return
            }
        }
        addData(timer)
    }
}
