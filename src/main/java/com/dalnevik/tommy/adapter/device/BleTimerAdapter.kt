/*
 * Shows timer entries in a vertical list. Each row binds its TimerVo to the layout and adds a
 * weekday text taken from a string array by the timer's mode. update replaces an entry with the
 * same timerId or appends a new one. delete removes an equal entry and redraws the whole list.
 */
package com.dalnevik.tommy.adapter.device

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.utils.AppUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.device.TimerVo
import com.dalnevik.tommy.databinding.ItemTimerBinding

/**
 * 描述：定时任务适配器
 */
class BleTimerAdapter(recyclerView: RecyclerView) : BaseHolderAdapter<TimerVo, BleTimerAdapter.Holder>() {

    /**
     * 是否设备专属模式
     */
    private var isSpecial = false

    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The adapter attaches itself to the given RecyclerView on creation.
        recyclerView.adapter = this
    }

    override fun getLayoutId(): Int {
        return R.layout.item_timer
    }

    override fun initHolder(holder: Holder, item: TimerVo, positon: Int) {
        holder.setContent(positon)
    }

    inner class Holder(view: View) : BaseBindHolder<ItemTimerBinding>(view) {

        /**
         * 每周星期的文本
         */
        private val weeks = AppUtils.getArray(context, R.array.timer_week)

        fun setContent(positon: Int) {
            val timerVo = data[positon]
            // Each bind overwrites the stored object's name with its 1-based row number, so
            // position 0 becomes "1".
            timerVo.name = "${positon+1}"
            mBind?.timer = timerVo
            mBind?.timerWeek?.text = getWeek(timerVo.mode)
        }

        /**
         * 获取每周文本
         */
        private fun getWeek(mode: Int): String {
            // The sun_sat text is used only when isSpecial is set and mode is 12.
            if (isSpecial && mode == 12) {
                return AppUtils.getString(context!!, R.string.sun_sat)
            }
            // Modes at or past the last index are clamped to the last entry. With nine entries,
            // mode 8 and mode 20 both give index 8.
            return if (mode >= weeks!!.size - 1) weeks[weeks.size - 1] else weeks[mode]
        }
    }

    /**
     * 更新定时任务。如果已经赋值，那么替换列表对应的定时任务对象；如果没有赋值，那么添加到列表中。
     */
    fun update(timer: TimerVo) {
        // This is a linear search by timerId, and the first match is replaced in place.
        for (i in data.indices) {
            val timeTask = data[i]
            if (timeTask.timerId == timer.timerId) {
                data[i] = timer
                notifyItemChanged(i)
                return
            }
        }
        // No timer with that timerId exists, so it is appended.
        addData(timer)
    }

    /**
     * 删除定时任务
     */
    fun delete(timer: TimerVo) {
        // indexOf relies on TimerVo equality, and a timer that is not found is ignored.
        val index = data.indexOf(timer)
        if (index == -1) {
            return
        }
        data.removeAt(index)
        // A full refresh lets every later row rebind with its new row number.
        notifyDataSetChanged()
    }
}
