package com.vallato.framework.pull.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager for the pull lists. Header, empty and load-more rows come and go
 * with the data, so a layout pass may still see the old item count; such a pass is dropped instead
 * of crashing, and the next pass lays out the current items.
 */
public class PullLinearLayoutManager extends LinearLayoutManager {

    public PullLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Predictive animations need the pre-layout positions to be exact, which the rows above do not
     * guarantee.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
