/*
 * Holds typed references to six views of fragment_gaode_map, including the WebView, plus a
 * bindable click listener. It provides static ways to inflate the layout or bind an existing tree.
 * Callers get an instance from inflate or bind and then hand over the listener through setClick,
 * which the subclass keeps in mClick for its next rebind. The no-component overloads pick
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_gaode_map layout: the web view the AMap wrapper renders into,
 * with close, UTC/daylight switch and help. click goes to the close and help views.
 */
public abstract class FragmentGaodeMapBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView mapClose;
    @NonNull
    public final android.webkit.WebView mapView;
    @NonNull
    public final android.widget.RadioButton radioDaylight;
    @NonNull
    public final android.widget.RadioGroup radioTimeZone;
    @NonNull
    public final android.widget.RadioButton radioUtc;
    @NonNull
    public final android.widget.TextView textDoubt;
    /**
     * Null until setClick runs; getClick returns this same reference.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * Parameters arrive in alphabetical order, so mapView comes second even though the subclass
     * fills it from slot 3.
     */
    protected FragmentGaodeMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView mapClose
        , android.webkit.WebView mapView
        , android.widget.RadioButton radioDaylight
        , android.widget.RadioGroup radioTimeZone
        , android.widget.RadioButton radioUtc
        , android.widget.TextView textDoubt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapClose = mapClose;
        this.mapView = mapView;
        this.radioDaylight = radioDaylight;
        this.radioTimeZone = radioTimeZone;
        this.radioUtc = radioUtc;
        this.textDoubt = textDoubt;
    }
    /**
     * The subclass records the listener and requests a rebind; nothing reaches mapClose or
     * textDoubt until that rebind runs.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    @NonNull
    public static FragmentGaodeMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGaodeMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only shapes
        // its layout params.
        return ViewDataBinding.<FragmentGaodeMapBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_gaode_map, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGaodeMapBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGaodeMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentGaodeMapBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_gaode_map, null, false, component);
    }
    public static FragmentGaodeMapBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGaodeMapBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Attaches to an already inflated fragment_gaode_map tree rather than inflating a new one.
        return (FragmentGaodeMapBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_gaode_map);
    }
}
