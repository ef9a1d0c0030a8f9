/*
 * Serves wheel items from the caller's list itself, not a copy, so later changes to that list show
 * in the count and the items.
 */
package com.dalnevik.commons.view.wheelview.adapter;

import java.util.List;

/**
 * Wheel items taken from a list, drawn with their toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        // An index outside 0 until size yields null rather than throwing, so callers must allow
        // for a missing item.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
