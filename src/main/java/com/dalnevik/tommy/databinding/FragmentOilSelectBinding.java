/*
 * Holds typed references to the views of fragment_oil_select plus the click listener variable. It
 * offers static inflate and bind entry points that all end in one ViewDataBinding call with the
 * fragment_oil_select layout id, so the concrete subclass the runtime picks for that id is
 * returned. The view fields are set once in the constructor. mClick is the only mutable state: the
 * subclass's setClick writes it and getClick reads it.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_oil_select layout: a name filter over the oil list and a confirm
 * button. click goes to the confirm button.
 */
public abstract class FragmentOilSelectBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.EditText editName;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.dalnevik.commons.view.title.TitleBar titleBar;
    /**
     * Starts null. getClick hands back exactly what setClick last stored.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * Receives views already located by the subclass inside one inflated tree. They are final and
     * never swapped later.
     */
    protected FragmentOilSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnConfirm
        , android.widget.EditText editName
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.dalnevik.commons.view.title.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.editName = editName;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
    /**
     * Left abstract so the implementation can flag the change and schedule the pass that puts the
     * listener on btnConfirm.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    @NonNull
    public static FragmentOilSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls through to the component-taking overload with DataBindingUtil's default component,
        // null unless the app set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOilSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOilSelectBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_oil_select, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOilSelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent and no attach, so the returned root has no parent layout params.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOilSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOilSelectBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_oil_select, null, false, component);
    }
    public static FragmentOilSelectBinding bind(@NonNull android.view.View view) {
        // Expects the root view of an already inflated fragment_oil_select tree, matched by the
        // layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOilSelectBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentOilSelectBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_oil_select);
    }
}
