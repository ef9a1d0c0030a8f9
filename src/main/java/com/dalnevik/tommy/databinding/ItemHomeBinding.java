/*
 * Exposes the item_home card's views as typed fields and holds the card's two inputs, a click
 * listener and a DeviceVo. ItemHomeBindingImpl implements the abstract setters: each stores the
 * value in mClick or mDevice, marks it dirty and schedules a rebind. The getters return the stored
 * field, so they show the last value set even before the views are updated. All inflate and bind
 * overloads end in ViewDataBinding with R.layout.item_home, using DataBindingUtil's default
 * component when none is given.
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
 * Home device card. The device variable fills the nickname, the oil name and the liquid
 * level; the click listener and the device go on btnAuth.
 */
public abstract class ItemHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView avatar;

  /**
   * Inside the shared click listener, call getTag() on this button to get the DeviceVo of the card
   * that was pressed.
   */
  @NonNull
  public final android.widget.Button btnAuth;

  @NonNull
  public final android.widget.ImageView deviceMode;

  /**
   * Set from the device's liquid level; ProgressBar clamps the value to its own min and max.
   */
  @NonNull
  public final android.widget.ProgressBar progressLevel;

  @NonNull
  public final android.widget.TextView status;

  /**
   * Written only by setClick; on the next pass it goes to btnAuth's setOnClickListener, and a null
   * value removes the listener.
   */
  @Bindable
  protected android.view.View.OnClickListener mClick;

  /**
   * Written only by setDevice; with a null device the next pass clears both texts and sets the bar
   * to 0.
   */
  @Bindable
  protected com.dalnevik.tommy.bean.device.DeviceVo mDevice;

  /**
   * The views arrive already cast from the subclass's slot array; the order of the parameters
   * decides which field each view fills.
   */
  protected ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView avatar,
      android.widget.Button btnAuth,
      android.widget.ImageView deviceMode,
      android.widget.ProgressBar progressLevel,
      android.widget.TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.btnAuth = btnAuth;
    this.deviceMode = deviceMode;
    this.progressLevel = progressLevel;
    this.status = status;
  }

  public abstract void setClick(@Nullable android.view.View.OnClickListener click);

  /**
   * Returns the stored listener even if the button has not yet been rebound with it.
   */
  @Nullable
  public android.view.View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setDevice(@Nullable com.dalnevik.tommy.bean.device.DeviceVo device);

  @Nullable
  public com.dalnevik.tommy.bean.device.DeviceVo getDevice() {
    return mDevice;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // All four inflate forms end in inflateInternal with R.layout.item_home, which returns the
    // concrete binding for this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, null, false, component);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View view) {
    // Wraps a card that is already inflated instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_home layout.
    return (ItemHomeBinding)bind(component, view, R.layout.item_home);
  }
}
