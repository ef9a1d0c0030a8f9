/*
 * Abstract binding for the Wi-Fi provisioning layout. It exposes six view references and two
 * bindable variables: a click listener and a Boolean that chooses how the password field shows its
 * text. A subclass implements both setters, marks dirty bits and applies the values during
 * rebinding. The getters only read back the protected fields. Every inflate and bind overload
 * resolves to R.layout.layout_wifi_connect through inflateInternal or the component-aware bind.
 */
package com.dalnevik.tommy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

/**
 * Wi-Fi provisioning panel: mode picture and tips, current network, password with a show
 * toggle and the start button. password true shows the password in clear text.
 */
public abstract class LayoutWifiConnectBinding extends ViewDataBinding {
  /**
   * The button the implementation wires to the click listener.
   */
  @NonNull
  public final android.widget.Button btnDistributionNetwork;

  /**
   * The show-password toggle. The implementation gives it the same click listener as the button,
   * and does not read its checked state here.
   */
  @NonNull
  public final android.widget.CheckBox checkExamine;

  /**
   * Exposed for callers to fill in. This binding sets no text on it.
   */
  @NonNull
  public final android.widget.TextView currentWifi;

  @NonNull
  public final android.widget.TextView deviceTips;

  /**
   * The implementation rewrites its input type whenever the password variable or a full rebind is
   * pending.
   */
  @NonNull
  public final android.widget.EditText etWifiPassword;

  @NonNull
  public final android.widget.ImageView ivDeviceMode;

  /**
   * Null until setClick runs.
   */
  @Bindable
  protected android.view.View.OnClickListener mClick;

  /**
   * Nullable. The implementation unboxes null as false, so an unset value behaves like a hidden
   * password.
   */
  @Bindable
  protected java.lang.Boolean mPassword;

  /**
   * Stores the views the subclass pulled from its slot array. _localFieldCount passes through
   * unchanged.
   */
  protected LayoutWifiConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnDistributionNetwork,
      android.widget.CheckBox checkExamine,
      android.widget.TextView currentWifi,
      android.widget.TextView deviceTips,
      android.widget.EditText etWifiPassword,
      android.widget.ImageView ivDeviceMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDistributionNetwork = btnDistributionNetwork;
    this.checkExamine = checkExamine;
    this.currentWifi = currentWifi;
    this.deviceTips = deviceTips;
    this.etWifiPassword = etWifiPassword;
    this.ivDeviceMode = ivDeviceMode;
  }

  public abstract void setClick(@Nullable android.view.View.OnClickListener click);

  @Nullable
  public android.view.View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Abstract. The implementation stores the value and schedules a rebind that changes the field's
   * input type.
   */
  public abstract void setPassword(@Nullable java.lang.Boolean password);

  @Nullable
  public java.lang.Boolean getPassword() {
    return mPassword;
  }

  /**
   * Uses the default component. When attachToRoot is false, the parent only supplies layout
   * params.
   */
  @NonNull
  public static LayoutWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWifiConnectBinding>inflateInternal(inflater, R.layout.layout_wifi_connect, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so LayoutInflater drops the root's layout_ attributes.
   */
  @NonNull
  public static LayoutWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutWifiConnectBinding>inflateInternal(inflater, R.layout.layout_wifi_connect, null, false, component);
  }

  /**
   * Binds to a view that is already inflated instead of inflating a new one.
   */
  @NonNull
  public static LayoutWifiConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWifiConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_wifi_connect layout.
    return (LayoutWifiConnectBinding)bind(component, view, R.layout.layout_wifi_connect);
  }
}
