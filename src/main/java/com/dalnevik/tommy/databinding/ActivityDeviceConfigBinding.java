/*
 * Declares the fields and inflate and bind factories for the activity_device_config layout, which
 * ActivityDeviceConfigBindingImpl implements. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on, and those with one call inflateInternal or bind with
 * the layout id. tipsStub is a ViewStubProxy rather than a view, so the tips bar exists only after
 * the stub is inflated.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the activity_device_config layout: the fragment container and the stub of the
 * Bluetooth tips bar. It has no bindable variables.
 */
public abstract class ActivityDeviceConfigBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frameLayout;
    /**
     * Check tipsStub.isInflated() before touching the tips bar; getBinding() stays null until the
     * stub is inflated.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy tipsStub;

    protected ActivityDeviceConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , androidx.databinding.ViewStubProxy tipsStub
    ) {
        // The local field count is 0 from the subclass; nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.tipsStub = tipsStub;
    }
    @NonNull
    public static ActivityDeviceConfigBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot has LayoutInflater's meaning: true adds the inflated root to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceConfigBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDeviceConfigBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.activity_device_config, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDeviceConfigBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is used, so the root's XML layout params are dropped until the root is added
        // to a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceConfigBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDeviceConfigBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.activity_device_config, null, false, component);
    }
    public static ActivityDeviceConfigBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from activity_device_config instead of inflating a new
        // one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDeviceConfigBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityDeviceConfigBinding)bind(component, view, com.dalnevik.tommy.R.layout.activity_device_config);
    }
}
