/*
 * Holds typed references to the nine views of the group settings screen, plus the two bindable
 * values click and gid, which a subclass turns into listeners and row visibility. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_group_setting, so the object returned is the concrete binding for that layout.
 * The caller then sets click and gid to drive the screen. The view fields are final and are filled
 * once by the protected constructor from views already looked up.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_group_setting layout: the settings rows of one group. The add,
 * remove and batch-delete rows carry the device-select mode as their tag. click goes to every
 * row; gid hides the rows that need a real group (gid > -1) or the ungrouped list (gid -1).
 */
public abstract class FragmentGroupSettingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView addDevice;
    @NonNull
    public final android.widget.TextView batchDelete;
    @NonNull
    public final android.widget.TextView batchOil;
    @NonNull
    public final android.widget.TextView batchTiming;
    @NonNull
    public final android.widget.TextView deleteGroup;
    @NonNull
    public final android.widget.TextView modifyGroupName;
    @NonNull
    public final android.widget.TextView removeDevice;
    @NonNull
    public final com.dalnevik.commons.view.title.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView volumeAuth;
    /**
     * Written only by the subclass setter and read back by getClick. The one listener serves all
     * eight text rows, so it must tell them apart by view or tag.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;
    /**
     * Boxed so it can stay null until a group is set. The subclass unboxes null to 0 when it
     * decides visibility.
     */
    @Bindable
    protected java.lang.Long mGid;

    /**
     * The views arrive already resolved and are stored as given. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected FragmentGroupSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addDevice
        , android.widget.TextView batchDelete
        , android.widget.TextView batchOil
        , android.widget.TextView batchTiming
        , android.widget.TextView deleteGroup
        , android.widget.TextView modifyGroupName
        , android.widget.TextView removeDevice
        , com.dalnevik.commons.view.title.TitleBar titleBar
        , android.widget.TextView volumeAuth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDevice = addDevice;
        this.batchDelete = batchDelete;
        this.batchOil = batchOil;
        this.batchTiming = batchTiming;
        this.deleteGroup = deleteGroup;
        this.modifyGroupName = modifyGroupName;
        this.removeDevice = removeDevice;
        this.titleBar = titleBar;
        this.volumeAuth = volumeAuth;
    }
    /**
     * The subclass stores the listener and schedules a rebind, so the rows receive it on the next
     * binding pass rather than at once.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    /**
     * A null gid counts as 0, a real group.
     */
    public abstract void setGid(@Nullable java.lang.Long gid);
    @Nullable
    public java.lang.Long getGid() {
        return mGid;
    }
    /**
     * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
     * parameters and the caller must add the returned root view itself.
     */
    @NonNull
    public static FragmentGroupSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGroupSettingBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_group_setting, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the layout's root parameters are not resolved against any
     * container.
     */
    @NonNull
    public static FragmentGroupSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentGroupSettingBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_group_setting, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from fragment_group_setting. The cast relies on the
     * library returning this layout's binding type.
     */
    public static FragmentGroupSettingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGroupSettingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentGroupSettingBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_group_setting);
    }
}
