/*
 * Shows groups as radio buttons and checks the one whose gid matches the adapter's stored gid.
 * Clicking a row stores that group's gid and redraws every row, so the previous check clears.
 * Callers preset the choice with setGid and read it back with getGid.
 */
package com.dalnevik.tommy.adapter.device;

import android.view.View;
import android.widget.RadioButton;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.group.GroupVo;

/**
 * 设备添加到分组列表适配器
 */
public class DeviceAddGroupAdapter extends BaseHolderAdapter<GroupVo, DeviceAddGroupAdapter.Holder> {

    /**
     * Gid of the checked group. It is 0 until set, so a group whose gid is 0 shows checked at
     * first.
     */
    private int gid;

    @Override
    protected void initHolder(Holder holder, GroupVo groupVo, int position) {
        holder.setContent(groupVo);
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getGid() {
        return gid;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_device_add_group;
    }

    class Holder extends BaseViewHolder implements View.OnClickListener {

        private RadioButton radioGroup;

        public Holder(View itemView) {
            super(itemView);
            radioGroup = getView(R.id.radio_group);
            radioGroup.setOnClickListener(this);
        }

        public void setContent(GroupVo groupVo) {
            radioGroup.setTag(groupVo);
            radioGroup.setText(groupVo.getName());
            radioGroup.setChecked(groupVo.getGid() == gid);
        }

        @Override
        public void onClick(View v) {
            // The tag set in setContent carries the row's group, so no position lookup is needed
            // here.
            GroupVo groupVo = (GroupVo) v.getTag();
            gid = groupVo.getGid();
            notifyDataSetChanged();
        }
    }
}
