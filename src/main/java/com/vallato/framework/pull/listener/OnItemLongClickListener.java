package com.vallato.framework.pull.listener;

import android.view.View;

import com.vallato.framework.pull.adapter.BaseHolderAdapter;

/**
 * Unlike OnItemClickListener, this returns a boolean result to the caller.
 */
public interface OnItemLongClickListener {

    /**
     * ChildView内部点击长按事件，需要自行处理实现子view事件
     */
    boolean onItemLongClick(BaseHolderAdapter<?,?> adapter, View view, int position);
}
