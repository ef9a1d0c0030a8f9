/*
 * Declares the view references and the click variable for the fragment_group layout, and leaves
 * setClick to a subclass that also records the change for rebinding. The static inflate methods
 * inflate that layout through ViewDataBinding and return the binding made for it, while bind
 * attaches to a view already inflated from it. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_group layout (the group tab): title with add button, search
 * field and the refreshable group list. click goes to the add button.
 */
public abstract class FragmentGroupBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView addGroup;
    @NonNull
    public final android.widget.EditText editSearch;
    @NonNull
    public final android.widget.LinearLayout groupView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.dalnevik.commons.view.VerticalSwipeRefreshLayout swipeRefresh;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    protected FragmentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView addGroup
        , android.widget.EditText editSearch
        , android.widget.LinearLayout groupView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.dalnevik.commons.view.VerticalSwipeRefreshLayout swipeRefresh
    ) {
        // The parent takes the component, the root and the watched-field count before the view
        // fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.addGroup = addGroup;
        this.editSearch = editSearch;
        this.groupView = groupView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
    /**
     * Abstract so the subclass can mark its dirty bit and request a rebind when it stores the
     * value.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    @NonNull
    public static FragmentGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_group and returns its binding, typed as this class.
        return ViewDataBinding.<FragmentGroupBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_group, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGroupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated unattached.
        return ViewDataBinding.<FragmentGroupBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_group, null, false, component);
    }
    public static FragmentGroupBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGroupBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast expects view to be the root of a fragment_group hierarchy; the layout id tells
        // ViewDataBinding which binding to build.
        return (FragmentGroupBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_group);
    }
}
