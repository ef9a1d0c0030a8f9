/*
 * Holds the view references of the area layout plus static helpers that inflate or bind
 * R.layout.fragment_area. It declares no bindable variables, so the concrete binding only locates
 * views. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that
 * layout id, and the ones without a component use DataBindingUtil's default.
 */
package com.dalnevik.tommy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.commons.view.AssortView;
import com.dalnevik.commons.view.title.TitleBar;
import com.dalnevik.tommy.R;

public abstract class FragmentAreaBinding extends ViewDataBinding {
    @NonNull
    public final AssortView assortView;
    @NonNull
    public final RelativeLayout chartSearching;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textAssort;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Views arrive in alphabetical order of field name, and each is assigned as given.
     */
    protected FragmentAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AssortView assortView, RelativeLayout chartSearching, RecyclerView recyclerView
        , TextView textAssort, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assortView = assortView;
        this.chartSearching = chartSearching;
        this.recyclerView = recyclerView;
        this.textAssort = textAssort;
        this.titleBar = titleBar;
    }
    @NonNull
    public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true, the root is added to the parent; with false, the parent supplies
     * only layout parameters.
     */
    @NonNull
    @Deprecated
    public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentAreaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_area, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the caller has to add the root view to a container itself.
     */
    @NonNull
    @Deprecated
    public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (FragmentAreaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_area, null, false, bindingComponent);
    }
    /**
     * Binds to an already inflated view of this layout instead of inflating new views.
     */
    public static FragmentAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAreaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentAreaBinding)bind(bindingComponent, view, R.layout.fragment_area);
    }
}
