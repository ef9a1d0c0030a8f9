/*
 * Lists devices as check boxes for multiple selection and turns the chosen ones into a
 * comma-separated id string. All rows share one list of selected device objects. Clicks toggle a
 * device's membership, checkAll replaces the whole list, and each change redraws every row so the
 * boxes match the list.
 */
package com.dalnevik.tommy.adapter.group;

import android.view.View;
import android.widget.CheckBox;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.device.DeviceVo;

import java.util.ArrayList;
import java.util.List;

public class GroupDeviceAdapter extends BaseHolderAdapter<DeviceVo,GroupDeviceAdapter.Holder>{

    private List<DeviceVo> selects = new ArrayList<>();

    @Override
    protected void initHolder(Holder holder, DeviceVo item, int position) {
        holder.setContent(item);
    }

    /**
     * Clearing first keeps duplicates out when checking all after some single clicks. Passing
     * false just empties the selection.
     */
    public void checkAll(boolean check){
        selects.clear();
        if (check) selects.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Joins the nid of each selected device in selection order and cuts the trailing comma, so
     * nids 3 and 7 become "3,7". With nothing selected it returns an empty string.
     */
    public String getDeviceIds(){
        int num = selects.size();
        String ids = "";
        if (num > 0){
            for (DeviceVo deviceVo : selects) {
                ids += deviceVo.getNid() + ",";
            }
            ids = ids.substring(0,ids.length() - 1);
        }
        return ids;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_group_device;
    }

    class Holder extends BaseViewHolder implements View.OnClickListener{
        CheckBox deviceSelect;

        public Holder(View itemView) {
            super(itemView);
            deviceSelect = itemView.findViewById(R.id.device_check);
            deviceSelect.setOnClickListener(this);
        }

        public void setContent(DeviceVo deviceVo){
            deviceSelect.setTag(deviceVo);
            deviceSelect.setText(deviceVo.getNickname());
            // contains relies on DeviceVo equality, so the check state follows however that class
            // defines equals.
            deviceSelect.setChecked(selects.contains(deviceVo));
        }

        @Override
        public void onClick(View v) {
            DeviceVo deviceVo = (DeviceVo) v.getTag();
            if (selects.contains(deviceVo)){
                selects.remove(deviceVo);
            }else {
                selects.add(deviceVo);
            }
            notifyDataSetChanged();
        }
    }
}
