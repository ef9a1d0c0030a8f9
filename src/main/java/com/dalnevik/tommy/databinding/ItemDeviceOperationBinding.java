/*
 * Abstract binding for item_device_operation that exposes the operation icon as ivOperation and
 * holds the bound OperationVo in mOperation. The protected constructor takes only the ImageView;
 * the title TextView stays private to the concrete binding and changes through the variable.
 * Static inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_device_operation, using DataBindingUtil.getDefaultComponent() when no component is
 * passed.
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
 * One cell of the device operation grid: the operation icon above its title. The adapter
 * sets the icon and its animation; the title comes from the operation variable.
 */
public abstract class ItemDeviceOperationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivOperation;

  /**
   * Written by the concrete setOperation; getOperation returns it as stored, null until a value is
   * set.
   */
  @Bindable
  protected com.dalnevik.tommy.bean.basic.OperationVo mOperation;

  protected ItemDeviceOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivOperation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOperation = ivOperation;
  }

  /**
   * The concrete binding stores the value, marks it dirty and schedules a rebind that rewrites the
   * title; passing null clears the title text.
   */
  public abstract void setOperation(@Nullable com.dalnevik.tommy.bean.basic.OperationVo operation);

  @Nullable
  public com.dalnevik.tommy.bean.basic.OperationVo getOperation() {
    return mOperation;
  }

  @NonNull
  public static ItemDeviceOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceOperationBinding>inflateInternal(inflater, R.layout.item_device_operation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root, and its layout_ attributes
    // take effect only then.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceOperationBinding>inflateInternal(inflater, R.layout.item_device_operation, null, false, component);
  }

  @NonNull
  public static ItemDeviceOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_device_operation layout.
    return (ItemDeviceOperationBinding)bind(component, view, R.layout.item_device_operation);
  }
}
