/*
 * Binds a list of scent strings to rows that each hold one radio button. Each row's only binding
 * is storing its scent as the button's tag; no text, checked state or click handling is set here.
 */
package com.dalnevik.tommy.adapter.device;

import android.view.View;
import android.widget.RadioButton;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.dalnevik.tommy.R;

public class DeviceDetailsScentAdapter extends BaseHolderAdapter<String, DeviceDetailsScentAdapter.Holder> {

    @Override
    protected void initHolder(Holder holder, String scent, int position) {
        holder.setContent(scent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_device_details_scent;
    }

    class Holder extends BaseViewHolder {

        private RadioButton radioSelect;

        public Holder(View itemView) {
            super(itemView);
            radioSelect = getView(R.id.radio_select);
        }

        public void setContent(String scent) {
            // Only the tag changes per row. The button's text and checked state are not touched.
            radioSelect.setTag(scent);
        }
    }

}
