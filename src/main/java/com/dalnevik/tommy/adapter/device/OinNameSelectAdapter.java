/*
 * Shows oil names as radio buttons and checks the one equal to the stored name. The name can be
 * preset in the constructor, replaced through setSelect, or changed by clicking a row. Each change
 * redraws the whole list, so only the matching row stays checked. It reuses the group-selection
 * row layout and that layout's radio_group button.
 */
package com.dalnevik.tommy.adapter.device;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.dalnevik.tommy.R;

/**
 * 精油选择器适配器
 */
public class OinNameSelectAdapter extends BaseHolderAdapter<String, OinNameSelectAdapter.Holder> {

    //选中精油名称
    private String select;

    public OinNameSelectAdapter(String select) {
        this.select = select;
    }

    @Override
    protected void initHolder(Holder holder, String name, int position) {
        holder.setContent(name);
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_device_add_group;
    }

    class Holder extends BaseViewHolder implements View.OnClickListener {

        private RadioButton radioButton;

        public Holder(View itemView) {
            super(itemView);
            radioButton = getView(R.id.radio_group);
            radioButton.setOnClickListener(this);
        }

        public void setContent(String name) {
            radioButton.setTag(name);
            radioButton.setText(name);
            // TextUtils.equals accepts null, so a null selection leaves every row unchecked.
            radioButton.setChecked(TextUtils.equals(select, name));
        }

        @Override
        public void onClick(View v) {
            // Clicking the already checked row keeps it checked. There is no toggle off here.
            select = (String) v.getTag();
            notifyDataSetChanged();
        }
    }

}
