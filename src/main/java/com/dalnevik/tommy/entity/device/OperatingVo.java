/*
 * Describes one operation tile as an image resource id, a label and an animation flag, and builds
 * the fixed set of four device operations. getOperatingVos needs a Context only to resolve the
 * label strings through AppUtils.getString.
 */
package com.dalnevik.tommy.entity.device;

import android.content.Context;

import com.vallato.frame.utils.AppUtils;
import com.dalnevik.tommy.R;

import java.util.ArrayList;
import java.util.List;

public class OperatingVo {

    private int image;

    private String text;

    /**
     * Defaults to false; the two-argument constructor leaves it there, and getOperatingVos uses
     * only that constructor.
     */
    private boolean isAnimation = false;

    public OperatingVo(int image, String text) {
        this.image = image;
        this.text = text;
    }

    public OperatingVo(int image, String text, boolean isAnimation) {
        this.image = image;
        this.text = text;
        this.isAnimation = isAnimation;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isAnimation() {
        return isAnimation;
    }

    public void setAnimation(boolean animation) {
        isAnimation = animation;
    }

    /**
     * Builds a new list on each call in a fixed order (switch, timer, level reset, record), so an
     * entry's index follows from this order and inserting one shifts every entry after it.
     */
    public static List<OperatingVo> getOperatingVos(Context context) {
        List<OperatingVo> operatingVos = new ArrayList<>();
        operatingVos.add(new OperatingVo(R.mipmap.ic_device_switch, AppUtils.getString(context, R.string.switch_status)));
        operatingVos.add(new OperatingVo(R.mipmap.ic_device_timing, AppUtils.getString(context, R.string.timer)));
        operatingVos.add(new OperatingVo(R.mipmap.ic_device_liquid, AppUtils.getString(context, R.string.level_reset)));
        operatingVos.add(new OperatingVo(R.mipmap.ic_device_record, AppUtils.getString(context, R.string.device_record)));
        return operatingVos;
    }
}
