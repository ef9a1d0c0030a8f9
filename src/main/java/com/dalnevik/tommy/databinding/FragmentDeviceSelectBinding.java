/*
 * Gives typed access to the five views of fragment_device_select and holds the one bindable click
 * listener, with static entry points to inflate the layout or attach to an existing tree. The
 * no-component overloads of inflate and bind fill in DataBindingUtil's default component and
 * forward to the deprecated overloads, which hand the layout id to ViewDataBinding. setClick is
 * left to the subclass, which records the listener in mClick and applies it on the next rebind.
 * getClick simply returns mClick, which is null until set.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_device_select layout: a select-all box over a refreshable device
 * list and a confirm button. click goes to the confirm button.
 */
public abstract class FragmentDeviceSelectBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.CheckBox selectAll;
    @NonNull
    public final com.dalnevik.commons.view.VerticalSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final com.dalnevik.commons.view.title.TitleBar titleBar;
    /**
     * Shared with the subclass, which writes it in setClick and reads it when rebinding.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * Fields are assigned once here, in an alphabetical parameter order that the subclass must
     * match when it casts its slots.
     */
    protected FragmentDeviceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnConfirm
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.CheckBox selectAll
        , com.dalnevik.commons.view.VerticalSwipeRefreshLayout swipeRefresh
        , com.dalnevik.commons.view.title.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.recyclerView = recyclerView;
        this.selectAll = selectAll;
        this.swipeRefresh = swipeRefresh;
        this.titleBar = titleBar;
    }
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    @NonNull
    public static FragmentDeviceSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only supplies layout params unless attachToRoot is true, in which case the inflated
        // tree is also added to it.
        return ViewDataBinding.<FragmentDeviceSelectBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_device_select, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDeviceSelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceSelectBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_device_select, null, false, component);
    }
    public static FragmentDeviceSelectBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDeviceSelectBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Attaches to an already inflated fragment_device_select tree instead of inflating a new
        // one.
        return (FragmentDeviceSelectBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_device_select);
    }
}
