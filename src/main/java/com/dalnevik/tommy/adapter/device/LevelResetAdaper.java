/*
 * Offers a fixed list of options chosen by a key string. The user can check one option or uncheck
 * it again. The constructor fills the list for "online", "status", "mode" or "liquidLevel". The
 * checked index lives in select, and each click redraws all rows so that only the checked index
 * shows checked.
 */
package com.dalnevik.tommy.adapter.device;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.tommy.R;

/**
 * 液位重置选项列表适配器
 */
public class LevelResetAdaper extends BaseHolderAdapter<String, LevelResetAdaper.Holder> {

    /**
     * -1 means nothing is checked. Both getSelect and getLiquidLevel return -1 in that case.
     */
    private int select = -1;//选中项

    public LevelResetAdaper(String key, Context context) {
        // Any key other than the four cases leaves dataList empty, so the list shows no rows.
        switch (key) {
            case "online"://在线状态
                dataList.add(AppUtils.getString(context, R.string.offline));
                dataList.add(AppUtils.getString(context, R.string.online));
                break;
            case "status"://开关机状态
                dataList.add(AppUtils.getString(context, R.string.open_status));
                dataList.add(AppUtils.getString(context, R.string.close_status));
                break;
            case "mode"://运行模式
                dataList.add(AppUtils.getString(context, R.string.wifi));
                dataList.add(AppUtils.getString(context, R.string.nb));
                dataList.add(AppUtils.getString(context, R.string.bluetooth));
                break;
            case "liquidLevel"://液位
                dataList.add("25%");
                dataList.add("50%");
                dataList.add("75%");
                dataList.add("100%");
                break;
        }
    }

    @Override
    protected void initHolder(Holder holder, String s, int position) {
        holder.setContent(position);
    }

    /**
     * 获取液位值，用于液位重置接口液位参数
     *
     * @return
     */
    public int getLiquidLevel() {
        // Maps index to percent: 0 gives 25 and 3 gives 100. The selected index stays as it is.
        if (select > -1) {
            // This mapping suits only the liquidLevel list. For other keys the index still gives
            // 25, 50 or 75.
            return 25 + (select * 25);
        }
        // Nothing is checked here, so the -1 is returned unchanged.
        return select;
    }

    public int getSelect() {
        return select;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_level_reset;
    }

    class Holder extends BaseViewHolder implements View.OnClickListener {

        RadioButton radioLevelRestet;

        public Holder(View itemView) {
            super(itemView);
            radioLevelRestet = getView(R.id.radio_level_restet);
            radioLevelRestet.setOnClickListener(this);
        }

        public void setContent(int position) {
            radioLevelRestet.setTag(position);
            // The tag holds the position, which onClick reads back to find the option that was
            // hit.
            radioLevelRestet.setText(dataList.get(position));
            radioLevelRestet.setChecked(select == position);
        }

        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag();
            // Clicking the checked option clears it, and clicking another moves the check. For
            // example, with select 1, a click on 1 gives -1 and a click on 2 gives 2.
            if (select == pos) {
                select = -1;
            } else {
                select = pos;
            }
            notifyDataSetChanged();
        }
    }
}
