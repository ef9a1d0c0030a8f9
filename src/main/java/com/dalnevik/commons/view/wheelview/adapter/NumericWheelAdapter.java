/*
 * Maps wheel positions to consecutive integers by arithmetic alone, so no list is ever built, and
 * getItem and indexOf undo each other inside the range.
 */
package com.dalnevik.commons.view.wheelview.adapter;

/**
 * Wheel items minValue..maxValue inclusive; item i is minValue + i.
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // For 5..10 this gives 6 items, and getItem(2) is 7.
        return maxValue - minValue + 1;
    }

    @Override
    public Integer getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        // An index outside the range yields 0, not null.
        return 0;
    }

    @Override
    public int indexOf(Integer o) {
        if (o == null) return -1;
        // With minValue 5, indexOf(7) is 2; a value below 5 or past maxValue gives -1.
        int index = o - minValue;
        return index >= 0 && index < getItemsCount() ? index : -1;
    }
}
