/*
 * Shows a list of groups in which row 0 is reserved as an add-device entry and every later row
 * shows a group's name and device count. Clicks on a row go to the listener set through
 * setOnItemClickListener. That listener receives only the position, so callers treat position 0 as
 * the add action and map other positions to their own group data.
 */
package com.dalnevik.tommy.adapter.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.group.GroupVo;

public class TotalGroupAdapter extends BaseHolderAdapter<GroupVo, TotalGroupAdapter.Holder>{
    /**
     * Set by callers through setOnItemClickListener. Each row's click handler calls it directly.
     */
    OnItemClickListener onItemClickListener;

    @Override
    protected void initHolder(TotalGroupAdapter.Holder holder, GroupVo data, int position) {
        holder.setContent(data,position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_group_total;
    }

    class Holder extends BaseViewHolder{
        LinearLayout linearLayout;
        TextView tvGroupName,tvDeviceNumber;
        ImageView imageAdd;//这里两个item，所以代码区分来显示不同的item

        public Holder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.item_group);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
            tvDeviceNumber = itemView.findViewById(R.id.tv_device_number);
            imageAdd = itemView.findViewById(R.id.image_add);
        }

        public void setContent(GroupVo vo,int position){
            // A new click listener is attached on each bind, so a recycled view reports the
            // position it currently shows.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClicked(position);
                }
            });
            // Row 0 ignores its GroupVo: it hides the name, shows the add icon and puts the
            // add-device label into the count text.
            if (position == 0) {
                tvGroupName.setVisibility(View.GONE);
                imageAdd.setVisibility(View.VISIBLE);
                tvDeviceNumber.setText(AppUtils.getString(mContext,R.string.add_device));
            } else {
                imageAdd.setVisibility(View.GONE);
                tvGroupName.setVisibility(View.VISIBLE);
                tvGroupName.setText(vo.getName());
                tvDeviceNumber.setText(String.format(AppUtils.getString(mContext,R.string.group_device_number),vo.getCount()));
            }
        }
    }

    //事件自定义接口
    public interface OnItemClickListener {
        void OnItemClicked(int position);
    }
}
