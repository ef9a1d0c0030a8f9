/*
 * Holds styling for a selection popup: text size and color for the selected option and for cancel.
 * Colors are kept as strings and sizes as ints. Nothing here converts or checks them, so callers
 * decide the units and the color format.
 */
package com.dalnevik.commons.config;

public class SelectPopupVo {
  //选中字体大小
  private int selectSize;
  //选中字体颜色
  private String selectColor;
  //取消字体大小
  private int cancelSize;
  //取消字体颜色
  private String cancelColor;

  public int getSelectSize() {
    return selectSize;
  }

  public void setSelectSize(int selectSize) {
    this.selectSize = selectSize;
  }

  public String getSelectColor() {
    return selectColor;
  }

  public void setSelectColor(String selectColor) {
    this.selectColor = selectColor;
  }

  public int getCancelSize() {
    return cancelSize;
  }

  public void setCancelSize(int cancelSize) {
    this.cancelSize = cancelSize;
  }

  public String getCancelColor() {
    return cancelColor;
  }

  public void setCancelColor(String cancelColor) {
    this.cancelColor = cancelColor;
  }
}
