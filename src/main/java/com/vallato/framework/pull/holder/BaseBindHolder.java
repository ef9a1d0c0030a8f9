package com.vallato.framework.pull.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holder whose item view is the root of a data-binding layout; mBind is its binding. Binding a view
 * that is not the root of a binding layout throws IllegalArgumentException.
 */
public class BaseBindHolder<B extends ViewDataBinding> extends BaseViewHolder {

    protected final B mBind;

    public BaseBindHolder(@NonNull View view) {
        super(view);
        mBind = DataBindingUtil.bind(view);
    }

    public B getMBind() {
        return mBind;
    }
}
