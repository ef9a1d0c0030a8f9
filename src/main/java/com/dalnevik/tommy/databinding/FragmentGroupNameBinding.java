/*
 * Declares the view references, a click listener and a GroupVo for the fragment_group_name layout,
 * with abstract setters that a subclass uses to flag changes and schedule a rebind. The getters
 * return the stored values unchanged. Static inflate and bind methods create or attach the binding
 * for that layout through ViewDataBinding, passing DataBindingUtil's default component when none
 * is given.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_group_name layout: the current group name and the new-name
 * field. click goes to the confirm button, group fills the current name.
 */
public abstract class FragmentGroupNameBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.TextView originalGroupName;
    @NonNull
    public final com.dalnevik.commons.view.title.TitleBar titleBar;
    @Bindable
    protected android.view.View.OnClickListener mClick;
    /**
     * The whole group object is held here; the subclass's executeBindings decides which of its
     * values reach the views.
     */
    @Bindable
    protected com.dalnevik.tommy.bean.group.GroupVo mGroup;

    protected FragmentGroupNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnConfirm
        , android.widget.EditText etName
        , android.widget.TextView originalGroupName
        , com.dalnevik.commons.view.title.TitleBar titleBar
    ) {
        // The parent is built first, then the four views are stored; the subclass passes them
        // already cast from its slot array.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etName = etName;
        this.originalGroupName = originalGroupName;
        this.titleBar = titleBar;
    }
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    /**
     * Abstract so that the write also sets the group dirty bit and requests a rebind in the
     * subclass.
     */
    public abstract void setGroup(@Nullable com.dalnevik.tommy.bean.group.GroupVo group);
    @Nullable
    public com.dalnevik.tommy.bean.group.GroupVo getGroup() {
        return mGroup;
    }
    @NonNull
    public static FragmentGroupNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated hierarchy is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_group_name and returns its binding as this type.
        return ViewDataBinding.<FragmentGroupNameBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_group_name, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGroupNameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent and not attached.
        return ViewDataBinding.<FragmentGroupNameBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_group_name, null, false, component);
    }
    public static FragmentGroupNameBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGroupNameBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast expects view to be the root of fragment_group_name.
        return (FragmentGroupNameBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_group_name);
    }
}
