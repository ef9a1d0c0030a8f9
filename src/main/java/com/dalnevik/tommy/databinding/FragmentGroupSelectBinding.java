/*
 * Declares btnConfirm, the list, the refresh layout and the title bar of the fragment_group_select
 * layout. It also holds one bindable click listener whose setter a subclass implements, so that
 * each write is flagged and rebound. Static inflate and bind methods build or attach the binding
 * through ViewDataBinding, using DataBindingUtil's default component unless one is supplied.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_group_select layout: a refreshable group list and a confirm
 * button. click goes to the confirm button.
 */
public abstract class FragmentGroupSelectBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.dalnevik.commons.view.VerticalSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final com.dalnevik.commons.view.title.TitleBar titleBar;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    protected FragmentGroupSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnConfirm
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.dalnevik.commons.view.VerticalSwipeRefreshLayout swipeRefresh
        , com.dalnevik.commons.view.title.TitleBar titleBar
    ) {
        // The parent gets the component, the root and the watched-field count before the four
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.titleBar = titleBar;
    }
    /**
     * Storing the value alone would not update the button, so the subclass also marks the click
     * bit and requests a rebind.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    @NonNull
    public static FragmentGroupSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding that inflateInternal creates for fragment_group_select.
        return ViewDataBinding.<FragmentGroupSelectBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_group_select, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGroupSelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent.
        return ViewDataBinding.<FragmentGroupSelectBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_group_select, null, false, component);
    }
    public static FragmentGroupSelectBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGroupSelectBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast expects view to be the root of fragment_group_select.
        return (FragmentGroupSelectBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_group_select);
    }
}
