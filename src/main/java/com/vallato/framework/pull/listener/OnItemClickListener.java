package com.vallato.framework.pull.listener;

import android.view.View;

import com.vallato.framework.pull.adapter.BaseHolderAdapter;

/**
 * The adapter is wildcard-typed, so one listener can serve any BaseHolderAdapter.
 */
public interface OnItemClickListener {

    /**
     * ChildView内部点击事件，需要自行处理实现子view事件
     */
    void onItemClick(BaseHolderAdapter<?,?> adapter, View view, int position);
}
