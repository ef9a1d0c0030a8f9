/*
 * Shows duration labels as check boxes that behave as a single choice, kept as a row index. Each
 * box is tagged with its row position. A click stores that position, tells the optional listener,
 * then redraws all rows so only the box at the stored index stays checked.
 */
package com.dalnevik.tommy.adapter.group;

import android.view.View;
import android.widget.CheckBox;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.dalnevik.tommy.R;

public class AuthorizationDurationAdapter extends BaseHolderAdapter<String, AuthorizationDurationAdapter.Holder>{

    /**
     * Index of the chosen row. It starts at 0, so the first row shows as checked before any click.
     */
    private  int select = 0;
    private  OnItemSelectListener onItemSelectListener;

    /**
     * Without a listener, clicks still change the selection but nothing outside the adapter is
     * told.
     */
    public AuthorizationDurationAdapter() { }

    public AuthorizationDurationAdapter(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    @Override
    protected void initHolder(AuthorizationDurationAdapter.Holder holder, String item, int position) {
        holder.setContent(item, position);
    }

    public int getSelect() {
        return select;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_authorization_duration;
    }

    class Holder extends BaseViewHolder implements View.OnClickListener{
        CheckBox checkDuration;

        public Holder(View itemView) {
            super(itemView);
            checkDuration = itemView.findViewById(R.id.check_duration);
            checkDuration.setOnClickListener(this);
        }

        public void setContent(String duration, int position){
            checkDuration.setText(duration);
            checkDuration.setTag(position);
            checkDuration.setChecked(position == select);
        }

        @Override
        public void onClick(View v) {
            select = (int) v.getTag();
            if (onItemSelectListener != null) {
                onItemSelectListener.onItemSelect(select);
            }
            notifyDataSetChanged();
        }
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }
}
