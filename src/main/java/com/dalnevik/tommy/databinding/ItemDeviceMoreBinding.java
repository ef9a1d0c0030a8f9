/*
 * Abstract binding for the device "more" list item. It exposes one text view, tvOperation, and
 * holds a bindable OperationVo that the concrete class renders. setOperation is left to the
 * subclass, while getOperation returns the value stored last. The static factories inflate or bind
 * the item_device_more layout, and the overloads without a component delegate with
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
import com.dalnevik.tommy.bean.basic.OperationVo;

public abstract class ItemDeviceMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOperation;

  /**
   * The current operation, assigned by the subclass's setOperation and read when the rebind runs.
   */
  @Bindable
  protected OperationVo mOperation;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
   */
  protected ItemDeviceMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOperation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOperation = tvOperation;
  }

  /**
   * The implementation is expected to store the operation and schedule a rebind; tvOperation
   * changes only when bindings execute.
   */
  public abstract void setOperation(@Nullable OperationVo operation);

  @Nullable
  public OperationVo getOperation() {
    // Returns null until an operation has been set.
    return mOperation;
  }

  @NonNull
  public static ItemDeviceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemDeviceMoreBinding>inflateInternal(inflater, R.layout.item_device_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached row with no parent.
    return ViewDataBinding.<ItemDeviceMoreBinding>inflateInternal(inflater, R.layout.item_device_more, null, false, component);
  }

  public static ItemDeviceMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_device_more.
    return (ItemDeviceMoreBinding)bind(component, view, R.layout.item_device_more);
  }
}
