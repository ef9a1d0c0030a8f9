/*
 * Declares the abstract binding for the fragment_device_details layout. It holds final references
 * to the layout's views and the three bindable variables device, draw and click. Static factories
 * either inflate the layout or bind a view that already exists. Subclasses implement the setters,
 * and the getters here return the protected fields those setters write.
 */
package com.dalnevik.tommy.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dalnevik.commons.view.VerticalSwipeRefreshLayout;
import com.dalnevik.commons.view.noscroll.NoScrollRecyclerView;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.bean.device.DeviceVo;

public abstract class FragmentDeviceDetailsBinding extends ViewDataBinding {
  @Bindable
  protected DeviceVo mDevice;

  @Bindable
  protected Drawable mDraw;

  @Bindable
  protected View.OnClickListener mClick;

  public final TextView accessWifi;

  public final ConstraintLayout deviceInfoView;

  public final ConstraintLayout deviceStatusView;

  /**
   * A ViewStubProxy wraps a stub whose layout is inflated later, so the stub's views and any
   * nested binding are absent until then; the same holds for gearStub.
   */
  public final ViewStubProxy electricityStub;

  public final ViewStubProxy gearStub;

  public final ImageView ivAvatar;

  public final ImageView ivBack;

  public final ImageView ivMore;

  public final TextView nickname;

  public final TextView oilName;

  public final NoScrollRecyclerView operationRecycler;

  public final LinearLayout operationView;

  public final ProgressBar progressLevel;

  public final VerticalSwipeRefreshLayout swipeRefresh;

  public final TextView timeLeft;

  public final TextView tvAddress;

  public final TextView tvFragrance;

  public final TextView tvLevel;

  public final TextView tvLevelPercent;

  public final TextView tvSignal;

  public final TextView tvStartUp;

  public final TextView tvStatus;

  public final TextView tvTimeLeft;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass tracks; the
   * views arrive already looked up, and this constructor only stores them.
   */
  protected FragmentDeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accessWifi, ConstraintLayout deviceInfoView, ConstraintLayout deviceStatusView,
      ViewStubProxy electricityStub, ViewStubProxy gearStub, ImageView ivAvatar, ImageView ivBack,
      ImageView ivMore, TextView nickname, TextView oilName,
      NoScrollRecyclerView operationRecycler, LinearLayout operationView,
      ProgressBar progressLevel, VerticalSwipeRefreshLayout swipeRefresh, TextView timeLeft,
      TextView tvAddress, TextView tvFragrance, TextView tvLevel, TextView tvLevelPercent,
      TextView tvSignal, TextView tvStartUp, TextView tvStatus, TextView tvTimeLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessWifi = accessWifi;
    this.deviceInfoView = deviceInfoView;
    this.deviceStatusView = deviceStatusView;
    this.electricityStub = electricityStub;
    this.gearStub = gearStub;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.nickname = nickname;
    this.oilName = oilName;
    this.operationRecycler = operationRecycler;
    this.operationView = operationView;
    this.progressLevel = progressLevel;
    this.swipeRefresh = swipeRefresh;
    this.timeLeft = timeLeft;
    this.tvAddress = tvAddress;
    this.tvFragrance = tvFragrance;
    this.tvLevel = tvLevel;
    this.tvLevelPercent = tvLevelPercent;
    this.tvSignal = tvSignal;
    this.tvStartUp = tvStartUp;
    this.tvStatus = tvStatus;
    this.tvTimeLeft = tvTimeLeft;
  }

  /**
   * Abstract so that the subclass can register the device for change tracking and flag a rebind as
   * well as storing it.
   */
  public abstract void setDevice(@Nullable DeviceVo device);

  @Nullable
  public DeviceVo getDevice() {
    return mDevice;
  }

  public abstract void setDraw(@Nullable Drawable draw);

  @Nullable
  public Drawable getDraw() {
    return mDraw;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot true, the inflated view is
   * added to root.
   */
  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<FragmentDeviceDetailsBinding>inflateInternal(inflater, R.layout.fragment_device_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent's layout parameters apply to the
    // new root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceDetailsBinding>inflateInternal(inflater, R.layout.fragment_device_details, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from fragment_device_details, using the default
   * component.
   */
  public static FragmentDeviceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceDetailsBinding)bind(component, view, R.layout.fragment_device_details);
  }
}
