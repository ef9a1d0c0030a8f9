/*
 * Holds typed references to the views of fragment_me and the click listener variable. It also
 * gives static entry points that either inflate the layout or wrap a view already inflated from
 * it. Every inflate and bind overload ends in one call on ViewDataBinding with the fragment_me
 * layout id, so callers get back whatever concrete subclass the data-binding runtime picks for
 * that id. The view fields are final and filled once by the constructor. mClick is the only
 * mutable state: the subclass's setClick writes it and getClick reads it back.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_me layout (the personal tab): the user header and the menu grid.
 * click goes to the header.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.LinearLayout meView;
    @NonNull
    public final android.widget.LinearLayout personalView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvDevice;
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * Starts null. getClick returns whatever setClick stored last, including null.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * The subclass passes views it has already found in one inflated tree, so all these fields
     * point into that same hierarchy and are never reassigned.
     */
    protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAvatar
        , android.widget.LinearLayout meView
        , android.widget.LinearLayout personalView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvDevice
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.meView = meView;
        this.personalView = personalView;
        this.recyclerView = recyclerView;
        this.tvDevice = tvDevice;
        this.tvName = tvName;
    }
    /**
     * Abstract so the subclass can also mark the listener dirty and schedule the pass that
     * attaches it to the header view.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    @NonNull
    public static FragmentMeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which stays null unless the app
        // installed one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_me, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_me, null, false, component);
    }
    public static FragmentMeBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an inflated fragment_me tree, because the layout is looked
        // up by this id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentMeBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_me);
    }
}
