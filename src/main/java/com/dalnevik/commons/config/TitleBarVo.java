/*
 * Holds title bar styling as raw config values and converts some of them when read. The color
 * getters parse strings with Color.parseColor, and the padding getters turn a dp count into pixels
 * through DensityUtils. Setters store values unchanged.
 */
package com.dalnevik.commons.config;

import android.graphics.Color;

import com.vallato.framework.utils.DensityUtils;

public class TitleBarVo {
    private static TitleBarVo instance;
    private String backColor;
    private String backDraw;
    private int backSize;
    private String background;
    private String otherColor;
    private int otherSize;
    private int paddingLeft;
    private int paddingTop;
    private String titleColor;
    private int titleSize;

    public int getTitleSize() {
        return this.titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    /**
     * Parses on every call. "#FF0000" gives 0xFFFF0000, and a string that parseColor cannot read
     * throws IllegalArgumentException.
     */
    public int getTitleColor() {
        return Color.parseColor(this.titleColor);
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public int getPaddingLeft() {
        // Builds a string such as "12dp" and passes it to dip2px, so a value of 12 becomes pixels
        // at the device's density.
        return DensityUtils.INSTANCE.dip2px(this.paddingLeft + "dp");
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingTop() {
        return DensityUtils.INSTANCE.dip2px(this.paddingTop + "dp");
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    /**
     * Widens the stored int to float with no unit conversion, unlike the padding getters.
     */
    public float getBackSize() {
        return this.backSize;
    }

    public void setBackSize(int backSize) {
        this.backSize = backSize;
    }

    public int getBackColor() {
        return Color.parseColor(this.backColor);
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public String getBackDraw() {
        return this.backDraw;
    }

    public void setBackDraw(String backDraw) {
        this.backDraw = backDraw;
    }

    public int getOtherSize() {
        return this.otherSize;
    }

    public void setOtherSize(int otherSize) {
        this.otherSize = otherSize;
    }

    public int getOtherColor() {
        return Color.parseColor(this.otherColor);
    }

    public void setOtherColor(String otherColor) {
        this.otherColor = otherColor;
    }

    /**
     * Returns the raw string unparsed, unlike the color getters.
     */
    public String getBackground() {
        return this.background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
