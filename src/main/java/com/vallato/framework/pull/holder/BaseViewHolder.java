package com.vallato.framework.pull.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder base for BaseHolderAdapter. The adapter creates subclasses by reflection from the holder
 * type argument, so a subclass needs a (View) constructor, or (adapter, View) when it is an inner
 * class of its adapter.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }
}
