/*
 * Shows SIM cards due for renewal. Each row has the creation time, device name, ICCID, activation
 * and expiry dates, and the days left until expiry. It shares its row layout with the
 * payment-record list but puts a day count in the status field. Activation and expiry arrive as
 * strings and are shown as received.
 */
package com.dalnevik.tommy.adapter.device;

import android.view.View;
import android.widget.TextView;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.TimeUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.device.pay.ToBeSimVo;

public class ToBeRenewedAdapter extends BaseHolderAdapter<ToBeSimVo, ToBeRenewedAdapter.Holder> {

    @Override
    protected void initHolder(Holder holder, ToBeSimVo toBeSimVo, int position) {
        holder.setContent(toBeSimVo);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_to_be_renewed;
    }

    class Holder extends BaseViewHolder {

        private TextView createTime;
        private TextView deviceName;
        private TextView simCard;
        private TextView activaTime;
        private TextView expireDate;
        private TextView payStatus;

        public Holder(View itemView) {
            super(itemView);
            createTime = getView(R.id.create_time);
            deviceName = getView(R.id.device_name);
            simCard = getView(R.id.sim_card);
            activaTime = getView(R.id.activa_time);
            expireDate = getView(R.id.expire_date);
            payStatus = getView(R.id.pay_status);
        }

        public void setContent(ToBeSimVo toBeSimVo) {
            createTime.setText(TimeUtils.getTime(toBeSimVo.getPosttime()));
            deviceName.setText(toBeSimVo.getDeviceName());
            simCard.setText(mContext.getString(R.string.sim_card) + toBeSimVo.getIccid());
            activaTime.setText(mContext.getString(R.string.activa_time) + toBeSimVo.getActivateTime());
            // The expiry string is shown as it is and is also parsed with the yyyy-MM-dd pattern
            // for the day count, so it has to follow that pattern.
            expireDate.setText(mContext.getString(R.string.expire_date) + toBeSimVo.getExpiryDate());
            // Days from today to expiry, both at local midnight. Rounding takes up the hour a clock
            // change adds or drops between them.
            long surplus = Math.round((TimeUtils.parseDate("yyyy-MM-dd", toBeSimVo.getExpiryDate()) - TimeUtils.parseDate("yyyy-MM-dd", TimeUtils.formatDate("yyyy-MM-dd", System.currentTimeMillis()))) / (1000 * 60 * 60 * 24.0));
            // The day count comes from the surplus computed above. An expiry one day after today
            // gives 86,400,000 ms divided by 86,400,000, so 1. An expiry in the past gives a
            // negative count.
            payStatus.setText(String.format(mContext.getString(R.string.surplus), surplus));
        }
    }

}
