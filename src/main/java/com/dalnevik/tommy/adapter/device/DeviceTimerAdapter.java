/*
 * Shows each timer as its name, a week-mode label, its start and stop times, and a run/suspend
 * pair. The week labels come from a string array that is loaded when a holder is built. A timer's
 * mode is used directly as an index into that array.
 */
package com.dalnevik.tommy.adapter.device;

import android.view.View;
import android.widget.TextView;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.device.TimerVo;
import com.dalnevik.tommy.utils.Utils;

public class DeviceTimerAdapter extends BaseHolderAdapter<TimerVo, DeviceTimerAdapter.Holder> {

    /**
     * Filled in each Holder constructor, so it is null until the first holder exists. Every new
     * holder reloads the same array.
     */
    private String[] weeks;

    @Override
    protected void initHolder(Holder holder, TimerVo timerVo, int position) {
        holder.setContent(timerVo);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_device_timer;
    }

    class Holder extends BaseViewHolder {

        private TextView timerName;
        private TextView timeSlot;
        private TextView bootTime;
        private TextView shutdownTime;
        private TextView concentration;

        public Holder(View itemView) {
            super(itemView);
            timerName = getView(R.id.timer_name);
            timeSlot = getView(R.id.time_slot);
            bootTime = getView(R.id.boot_time);
            shutdownTime = getView(R.id.shutdown_time);
            concentration = getView(R.id.concentration);
            //获取星期数组
            weeks = AppUtils.getArray(mContext, R.array.timing_week);
        }

        public void setContent(TimerVo timerVo) {
            timerName.setText(timerVo.getName());
            // The mode indexes the array directly, so it must lie between 0 and the array length
            // minus one, or this throws.
            timeSlot.setText(weeks[timerVo.getMode()]);
            bootTime.setText(AppUtils.getString(mContext, R.string.timer_boot_time) + "：" + Utils.getTiming(timerVo.getStart()));
            shutdownTime.setText(AppUtils.getString(mContext, R.string.timer_shut_time) + "：" + Utils.getTiming(timerVo.getStop()));
            // Shows the run and suspend values joined by a slash, for example 10/30 from run 10
            // and suspend 30.
            concentration.setText(AppUtils.getString(mContext, R.string.concentration) + "：" + timerVo.getRun() + "/" + timerVo.getSuspend());
        }
    }

}
