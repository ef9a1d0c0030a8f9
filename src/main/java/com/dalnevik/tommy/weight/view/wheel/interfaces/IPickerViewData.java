package com.dalnevik.tommy.weight.view.wheel.interfaces;

/**
 * Self entity defined must implements it.
 */
public interface IPickerViewData {

    /**
     * Returns the text a picker displays for this entity.
     */
    String getPickerViewText();

}
