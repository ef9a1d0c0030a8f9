/*
 * Abstract binding for one device-log row. It exposes nine text views and holds the bindable LogVo
 * that the concrete class renders. setLog is left to the subclass, which stores the log and
 * schedules a rebind, while getLog returns whatever was stored last. The static factories inflate
 * or bind the item_device_log layout, and the overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package com.dalnevik.tommy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.bean.device.LogVo;

public abstract class ItemDeviceLogBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceAddress;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView fan;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView oilName;

  @NonNull
  public final TextView runTime;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  /**
   * The current log, written only through setLog. The concrete binding reads it when the rebind
   * runs.
   */
  @Bindable
  protected LogVo mLog;

  /**
   * The parameters follow the field order, not the order of views in the layout. The concrete
   * binding maps each array slot to the right parameter.
   */
  protected ItemDeviceLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceAddress, TextView deviceName, TextView fan, TextView level, TextView oilName,
      TextView runTime, TextView timer, TextView tvDate, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceAddress = deviceAddress;
    this.deviceName = deviceName;
    this.fan = fan;
    this.level = level;
    this.oilName = oilName;
    this.runTime = runTime;
    this.timer = timer;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  /**
   * The concrete class stores the log, marks it dirty and requests a rebind. The row changes only
   * after executeBindings runs.
   */
  public abstract void setLog(@Nullable LogVo log);

  @Nullable
  public LogVo getLog() {
    // Returns null until setLog has been called, or after it was called with null.
    return mLog;
  }

  @NonNull
  public static ItemDeviceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the row.
    return ViewDataBinding.<ItemDeviceLogBinding>inflateInternal(inflater, R.layout.item_device_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached row without parent layout parameters.
    return ViewDataBinding.<ItemDeviceLogBinding>inflateInternal(inflater, R.layout.item_device_log, null, false, component);
  }

  public static ItemDeviceLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_device_log.
    return (ItemDeviceLogBinding)bind(component, view, R.layout.item_device_log);
  }
}
