/*
 * Exposes typed references to the ten views of fragment_device_info plus one bindable click
 * listener, and supplies static inflate and bind entry points for that layout. Callers obtain an
 * instance through inflate or bind, then call setClick. The subclass stores the listener in mClick
 * and pushes it onto the views during its next rebind. Overloads without a component argument use
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. getClick only reads mClick, so it returns null until setClick has
 * been called.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_device_info layout: nickname, group picker and property of a newly
 * added device. click goes to the group field, the create-group entry and the save button.
 */
public abstract class FragmentDeviceInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnSave;
    @NonNull
    public final android.widget.TextView clickCreateGroup;
    @NonNull
    public final android.widget.EditText editGroup;
    @NonNull
    public final android.widget.EditText editNickname;
    @NonNull
    public final android.widget.RadioGroup groupProperty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView groupRecycler;
    @NonNull
    public final android.widget.LinearLayout groupView;
    @NonNull
    public final android.widget.RadioButton radioBuy;
    @NonNull
    public final android.widget.RadioButton radioLease;
    @NonNull
    public final com.dalnevik.commons.view.title.TitleBar titleBar;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * Takes the views in alphabetical field order; the subclass decides which layout slot feeds
     * each parameter and must cast them in this order.
     */
    protected FragmentDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSave
        , android.widget.TextView clickCreateGroup
        , android.widget.EditText editGroup
        , android.widget.EditText editNickname
        , android.widget.RadioGroup groupProperty
        , androidx.recyclerview.widget.RecyclerView groupRecycler
        , android.widget.LinearLayout groupView
        , android.widget.RadioButton radioBuy
        , android.widget.RadioButton radioLease
        , com.dalnevik.commons.view.title.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.clickCreateGroup = clickCreateGroup;
        this.editGroup = editGroup;
        this.editNickname = editNickname;
        this.groupProperty = groupProperty;
        this.groupRecycler = groupRecycler;
        this.groupView = groupView;
        this.radioBuy = radioBuy;
        this.radioLease = radioLease;
        this.titleBar = titleBar;
    }
    /**
     * The subclass stores the listener in mClick and schedules a rebind that installs it. A null
     * listener is installed as it is, which clears clicks on those views.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    @NonNull
    public static FragmentDeviceInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_device_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDeviceInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller attaches the returned root to its
        // container itself.
        return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_device_info, null, false, component);
    }
    public static FragmentDeviceInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDeviceInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Reuses an existing view tree inflated from fragment_device_info instead of inflating a
        // new one.
        return (FragmentDeviceInfoBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_device_info);
    }
}
