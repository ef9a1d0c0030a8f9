package com.dalnevik.commons.view.wheelview.adapter;

/**
 * WheelAdapter for wheel view
 */
public interface WheelAdapter<T> {

    /**
     * get the item count
     *
     * @return the item count
     */
    int getItemsCount();

    /**
     * get the item special index
     *
     * @param index item index
     * @return the item object
     */
    T getItem(int index);

    /**
     * get the index of the given item
     *
     * @param o the item object
     * @return the item index
     */
    int indexOf(T o);
}
