/*
 * Abstract binding for the device-filter list item, which exposes one radio button, radioFilter.
 * Each static factory inflates the item_device_filter layout or binds an existing view of it, and
 * returns this type. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which call the ViewDataBinding helpers with this layout's resource id.
 */
package com.dalnevik.tommy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

public abstract class ItemDeviceFilterBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioFilter;

  /**
   * radioFilter must be the view taken from the layout; the concrete binding passes the root view
   * here.
   */
  protected ItemDeviceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioFilter = radioFilter;
  }

  @NonNull
  public static ItemDeviceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root or only takes layout parameters from
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceFilterBinding>inflateInternal(inflater, R.layout.item_device_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<ItemDeviceFilterBinding>inflateInternal(inflater, R.layout.item_device_filter, null, false, component);
  }

  public static ItemDeviceFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from an item_device_filter layout, otherwise the cast to this type fails.
    return (ItemDeviceFilterBinding)bind(component, view, R.layout.item_device_filter);
  }
}
