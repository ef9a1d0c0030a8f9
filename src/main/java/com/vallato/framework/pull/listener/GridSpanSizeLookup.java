package com.vallato.framework.pull.listener;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 设置合并行或者列监听
 */
public interface GridSpanSizeLookup {
    /**
     * Returns how many spans the item at position takes in this grid manager.
     */
    int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position);
}
