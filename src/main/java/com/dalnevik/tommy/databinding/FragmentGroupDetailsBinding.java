/*
 * Holds the view references and two bindable variables, a click listener and a name string, for
 * the fragment_group_details layout. Subclasses implement the setters so that each write also
 * marks a dirty bit and schedules a rebind, while the getters here return the last stored value.
 * The static factories inflate or bind that layout through ViewDataBinding, using
 * DataBindingUtil's default component unless one is passed.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_group_details layout: the group name between back and settings,
 * all-on and all-off actions and the refreshable device grid. click goes to the four
 * buttons, name to the title.
 */
public abstract class FragmentGroupDetailsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView allBoot;
    @NonNull
    public final android.widget.TextView allShutdown;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivSetting;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.dalnevik.commons.view.VerticalSwipeRefreshLayout swipeRefresh;
    /**
     * One listener serves all four clickable views, so a handler has to tell them apart by the
     * View it receives.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;
    /**
     * Text for the title view; a null value is passed on to the text view as it is.
     */
    @Bindable
    protected java.lang.String mName;

    protected FragmentGroupDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView allBoot
        , android.widget.TextView allShutdown
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivSetting
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.dalnevik.commons.view.VerticalSwipeRefreshLayout swipeRefresh
    ) {
        // The parent is built first, then the six views are stored; the subclass supplies them
        // already cast.
        super(_bindingComponent, _root, _localFieldCount);
        this.allBoot = allBoot;
        this.allShutdown = allShutdown;
        this.ivBack = ivBack;
        this.ivSetting = ivSetting;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    /**
     * Like setClick, this is abstract so the subclass can flag the name bit and request a rebind.
     */
    public abstract void setName(@Nullable java.lang.String name);
    @Nullable
    public java.lang.String getName() {
        return mName;
    }
    @NonNull
    public static FragmentGroupDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overload that uses the default component; attachToRoot decides whether the inflated view
        // joins root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding that inflateInternal builds for fragment_group_details, typed as
        // this class.
        return ViewDataBinding.<FragmentGroupDetailsBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_group_details, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGroupDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the view is inflated detached.
        return ViewDataBinding.<FragmentGroupDetailsBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_group_details, null, false, component);
    }
    public static FragmentGroupDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGroupDetailsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // For the cast to hold, view must be the root of a fragment_group_details hierarchy.
        return (FragmentGroupDetailsBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_group_details);
    }
}
