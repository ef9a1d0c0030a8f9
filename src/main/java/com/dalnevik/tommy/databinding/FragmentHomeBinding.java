/*
 * Exposes the home screen's six views and one bindable click listener. Static inflate and bind
 * helpers all resolve to the fragment_home layout through ViewDataBinding. A caller inflates or
 * binds, then sets click, which the subclass attaches to the scan and add buttons. The search
 * field, swipe layout and list get no bound values, so the caller wires them directly through
 * these fields.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_home layout (the device tab): title with scan and add buttons,
 * search field and the refreshable device grid. click goes to both buttons.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * Receives the shared click listener, like addScan.
     */
    @NonNull
    public final android.widget.ImageView addDevice;
    @NonNull
    public final android.widget.ImageView addScan;
    @NonNull
    public final android.widget.EditText editSearch;
    /**
     * The layout's root view, the same object the binding holds as its root.
     */
    @NonNull
    public final android.widget.LinearLayout homeView;
    /**
     * No value is bound to the list; its adapter and layout manager come from the caller.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Also unbound; the refresh listener and spinner state are set by the caller.
     */
    @NonNull
    public final com.dalnevik.commons.view.VerticalSwipeRefreshLayout swipeRefresh;
    /**
     * One listener serves both buttons, so it must check which view was clicked.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * Stores the six views as given; the subclass passes them in alphabetical parameter order, not
     * slot order.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView addDevice
        , android.widget.ImageView addScan
        , android.widget.EditText editSearch
        , android.widget.LinearLayout homeView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.dalnevik.commons.view.VerticalSwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDevice = addDevice;
        this.addScan = addScan;
        this.editSearch = editSearch;
        this.homeView = homeView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
    /**
     * The subclass records the listener and schedules a rebind; the buttons receive it on the next
     * pass.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    /**
     * With attachToRoot false the root only lends layout parameters, and the caller attaches the
     * view.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_home, root, attachToRoot, component);
    }
    /**
     * No parent is given, so root layout parameters are not resolved against a container.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_home, null, false, component);
    }
    /**
     * For a view already inflated from fragment_home; the cast assumes the library returns this
     * layout's binding.
     */
    public static FragmentHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentHomeBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_home);
    }
}
