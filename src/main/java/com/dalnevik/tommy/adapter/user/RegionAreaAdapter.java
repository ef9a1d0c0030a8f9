/*
 * Shows a list of regions, each row with its name in Chinese or English and a "+"-prefixed area
 * value, grouped under letter headers. sort orders incoming items by letter before adding them, so
 * items with the same letter sit next to each other. Holder relies on that order to show a letter
 * header only on the first row of each group, and indexOf finds that first row for a given letter.
 */
package com.dalnevik.tommy.adapter.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.app.TommyApplication;
import com.dalnevik.tommy.entity.user.RegionVo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RegionAreaAdapter extends BaseHolderAdapter<RegionVo, RegionAreaAdapter.Holder> {

    /**
     * Read once in the constructor, so a later change through setCn reaches only adapters created
     * afterwards.
     */
    private boolean isCN = false;

    public RegionAreaAdapter() {
        isCN = TommyApplication.getInstance().isCn();
    }

    @Override
    protected void initHolder(Holder holder, RegionVo Regionarea, int position) {
        holder.setContent(Regionarea, position);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_region_area;
    }

    /**
     * Case-insensitive search for the first row whose letter matches. It returns 0 both for a
     * match at the top and for no match; for example, "b" gives the position of the first "B" row.
     */
    public int indexOf(String letter) {
        letter = letter.toLowerCase();
        for (int i = 0; i < dataList.size(); i++) {
        }
        int index = 0;
        for (RegionVo regionVo : dataList) {
            if (TextUtils.equals(letter, regionVo.getLetter().toLowerCase())) {
                return index;
            }
            index++;
        }
        return 0;
    }

    public void sort(List<RegionVo> list) {
        Collections.sort(list, new Comparator<RegionVo>() {
            @Override
            public int compare(RegionVo o1, RegionVo o2) {
                // Orders by first character, then by the whole letter string. For example, "B"
                // against "A" gives 'B' - 'A' = 1, so "A" sorts first.
                int result = o1.getLetter().charAt(0) - o2.getLetter().charAt(0);
                if (result == 0) {
                    return o1.getLetter().compareTo(o2.getLetter());
                } else {
                    return result;
                }
            }
        });
        addData(list);
    }

    class Holder extends BaseViewHolder {

        private TextView textLetter;
        private TextView textRegion;
        private TextView textArea;

        public Holder(View itemView) {
            super(itemView);
            textLetter = (TextView) getView(R.id.text_letter);
            textRegion = (TextView) getView(R.id.text_region);
            textArea = (TextView) getView(R.id.text_area);
        }

        public void setContent(RegionVo data, int position) {
            // Hidden first because holders are reused. The header is shown again only on row 0 or
            // when this row's letter differs from the previous row's.
            textLetter.setVisibility(View.GONE);
            if (position != 0 && TextUtils.equals(data.getLetter(), dataList.get(position - 1).getLetter())) {

            } else {
                textLetter.setVisibility(View.VISIBLE);
                textLetter.setText(data.getLetter());
            }
            textRegion.setText(isCN ? data.getRegionCn() : data.getRegionEn());
            textArea.setText("+" + data.getArea());
        }
    }
}
