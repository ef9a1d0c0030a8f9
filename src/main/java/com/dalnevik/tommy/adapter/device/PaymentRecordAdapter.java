/*
 * Shows payment records in the renewal-list row layout. Each row has the creation time, zone name,
 * SIM ids, activation and expiry dates, and a pay-status label. The status labels are read once
 * from a string array in the constructor. Each record's status number indexes that array directly.
 */
package com.dalnevik.tommy.adapter.device;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.TimeUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.device.pay.PaymentRecordVo;

public class PaymentRecordAdapter extends BaseHolderAdapter<PaymentRecordVo, PaymentRecordAdapter.Holder> {

    /**
     * Loaded from resources at construction, so a Context is required then.
     */
    private String[] status;

    public PaymentRecordAdapter(Context context) {
        status = context.getResources().getStringArray(R.array.pay_status);
    }

    @Override
    protected void initHolder(Holder holder, PaymentRecordVo paymentRecordVo, int position) {
        // Passes the position rather than the item, and setContent fetches the record from
        // dataList itself.
        holder.setContent(position);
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

        public void setContent(int position) {
            PaymentRecordVo paymentRecordVo = dataList.get(position);
            createTime.setText(TimeUtils.getTime(paymentRecordVo.getPosttime()));
            deviceName.setText(paymentRecordVo.getZoneName());
            simCard.setText(mContext.getString(R.string.sim_card) + paymentRecordVo.getIccids());
            // Each label string is joined straight to its value. The dates are formatted with the
            // yyyy-MM-dd pattern.
            activaTime.setText(mContext.getString(R.string.activa_time) + TimeUtils.formatDate("yyyy-MM-dd", paymentRecordVo.getActiveDate()));
            expireDate.setText(mContext.getString(R.string.expire_date) + TimeUtils.formatDate("yyyy-MM-dd", paymentRecordVo.getExpiryDate()));
            // The status must be a valid index into the pay_status array, or this throws.
            payStatus.setText(status[paymentRecordVo.getStatus()]);
        }
    }
}
