/*
 * Declares the binding surface for the Wi-Fi setup layout: final references to its network button,
 * checkbox, current-network and tips labels, password field, router image and title bar, plus two
 * bindable variables, a password flag and a click listener. The concrete subclass implements both
 * setters, and the getters only return the stored value. Static inflate and bind methods produce
 * an instance from R.layout.fragment_ble_wifi, either inflating it fresh or wrapping a view that
 * is already inflated.
 */
package com.dalnevik.tommy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.commons.view.title.TitleBar;
import com.dalnevik.tommy.R;

public abstract class FragmentBleWifiBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDistributionNetwork;
    @NonNull
    public final CheckBox checkExamine;
    @NonNull
    public final TextView currentWifi;
    @NonNull
    public final TextView deviceTips;
    @NonNull
    public final EditText etWifiPassword;
    @NonNull
    public final ImageView ivRouters;
    @NonNull
    public final TitleBar titleBar;
    /**
     * The subclass reads this to choose the password field's input type, and treats null as false.
     */
    @Bindable
    protected Boolean mPassword;
    @Bindable
    protected View.OnClickListener mClick;
    /**
     * The views arrive already cast from the mapped bindings array and are stored in the fields of
     * the same names, in this parameter order.
     */
    protected FragmentBleWifiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnDistributionNetwork, CheckBox checkExamine, TextView currentWifi
        , TextView deviceTips, EditText etWifiPassword, ImageView ivRouters, TitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDistributionNetwork = btnDistributionNetwork;
        this.checkExamine = checkExamine;
        this.currentWifi = currentWifi;
        this.deviceTips = deviceTips;
        this.etWifiPassword = etWifiPassword;
        this.ivRouters = ivRouters;
        this.titleBar = titleBar;
    }
    public abstract void setPassword(@Nullable Boolean password);
    @Nullable
    public Boolean getPassword() {
        return mPassword;
    }
    public abstract void setClick(@Nullable View.OnClickListener click);
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }
    @NonNull
    public static FragmentBleWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBleWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_ble_wifi under root, attaching it only when attachToRoot is
        // true, and casts the binding created for it.
        return (FragmentBleWifiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_wifi, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBleWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBleWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (FragmentBleWifiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_wifi, null, false, component);
    }
    public static FragmentBleWifiBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBleWifiBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBleWifiBinding)bind(component, view, R.layout.fragment_ble_wifi);
    }
}
