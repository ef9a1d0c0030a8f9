package com.dalnevik.tommy.weight.view.wheel.listener;

/**
 * This is an callback that will invoke when you change the selection state of an item
 */
public interface OnItemSelectedListener {
    /**
     * Receives the index of the item that became selected.
     */
    void onItemSelected(int index);
}
