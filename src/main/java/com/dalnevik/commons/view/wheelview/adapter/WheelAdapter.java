package com.dalnevik.commons.view.wheelview.adapter;

/**
 * Items shown by a WheelView.
 *
 * @param <T> item type; the wheel draws each item's text
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    /** Position of o, or -1 when it is not an item. */
    int indexOf(T o);
}
