/*
 * Lists groups with their name and device count, and opens the group details screen for the tapped
 * row. The constructor registers the adapter as its own item click listener, so every row click
 * reaches onItemClick. That method looks up the group by position in the adapter's data list.
 */
package com.dalnevik.tommy.adapter.group;

import android.view.View;
import android.widget.TextView;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.adapter.base.BaseMoreAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.group.GroupVo;
import com.dalnevik.tommy.ui.activity.group.GroupDetailsActivity;

public class GroupAdapter extends BaseHolderAdapter<GroupVo,GroupAdapter.Holder> implements OnItemClickListener {

    public GroupAdapter(){
        setOnItemClickListener(this);
    }

    @Override
    protected void initHolder(Holder holder, GroupVo item, int position) {
        holder.setContent(item);
    }

    @Override
    public void onItemClick(BaseMoreAdapter baseMoreAdapter, View view, int position) {
        GroupDetailsActivity.startGroupDetailsActivity(mContext,dataList.get(position));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_group;
    }

    class Holder extends BaseViewHolder{

        /**
         * These field initializers run after the superclass constructor has finished and before
         * the rest of this constructor body, so the item view given to super is already set.
         */
        private TextView groupName = getView(R.id.group_name);
        private TextView deviceNumber = getView(R.id.device_number);

        public Holder(View itemView) {
            super(itemView);
        }

        public void setContent(GroupVo groupVo){
            groupName.setText(groupVo.getName());
            deviceNumber.setText(String.valueOf(groupVo.getCount()));
        }
    }
}
