/*
 * Declares the view handles for the add-device layout: a title bar, a radio group with four
 * device-type buttons, and two ViewStub proxies for Wi-Fi and BLE sub-layouts that are inflated on
 * demand. It has no bindable variables, so it only exposes views. All of the static inflate and
 * bind overloads resolve through ViewDataBinding with R.layout.fragment_add_device.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddDeviceBinding extends ViewDataBinding {

    @NonNull
    public final androidx.databinding.ViewStubProxy bleStub;
    @NonNull
    public final android.widget.RadioGroup deviceGroup;
    @NonNull
    public final android.widget.RadioButton radioBle;
    @NonNull
    public final android.widget.RadioButton radioC2;
    @NonNull
    public final android.widget.RadioButton radioCompatible;
    @NonNull
    public final android.widget.RadioButton radioFlash;
    @NonNull
    public final com.dalnevik.commons.view.title.TitleBar titleBar;
    @NonNull
    public final androidx.databinding.ViewStubProxy wifiStub;

    /**
     * The proxies are created by the subclass around its ViewStubs and stored unchanged here.
     */
    protected FragmentAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.databinding.ViewStubProxy bleStub
        , android.widget.RadioGroup deviceGroup
        , android.widget.RadioButton radioBle
        , android.widget.RadioButton radioC2
        , android.widget.RadioButton radioCompatible
        , android.widget.RadioButton radioFlash
        , com.dalnevik.commons.view.title.TitleBar titleBar
        , androidx.databinding.ViewStubProxy wifiStub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bleStub = bleStub;
        this.deviceGroup = deviceGroup;
        this.radioBle = radioBle;
        this.radioC2 = radioC2;
        this.radioCompatible = radioCompatible;
        this.radioFlash = radioFlash;
        this.titleBar = titleBar;
        this.wifiStub = wifiStub;
    }
    @NonNull
    public static FragmentAddDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddDeviceBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_add_device, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAddDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddDeviceBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_add_device, null, false, component);
    }
    /**
     * For a view that was already inflated from fragment_add_device.
     */
    public static FragmentAddDeviceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAddDeviceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentAddDeviceBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_add_device);
    }
}
