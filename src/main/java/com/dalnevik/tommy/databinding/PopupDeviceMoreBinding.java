/*
 * Exposes the device more popup's list view. It creates the binding either by inflating
 * popup_device_more or by attaching to a root view that is already inflated. Overloads without a
 * component pass DataBindingUtil's default component, so every path ends in inflateInternal or
 * bind with the same layout id.
 */
package com.dalnevik.tommy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

/**
 * Device "more" popup: a list of extra operations.
 */
public abstract class PopupDeviceMoreBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView moreRecycler;

  protected PopupDeviceMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView moreRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here and final, so the list reference never changes for the life of the
    // binding.
    this.moreRecycler = moreRecycler;
  }

  @NonNull
  public static PopupDeviceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the popup's root view, and attachToRoot decides whether
    // the view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDeviceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupDeviceMoreBinding>inflateInternal(inflater, R.layout.popup_device_more, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDeviceMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDeviceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params.
    return ViewDataBinding.<PopupDeviceMoreBinding>inflateInternal(inflater, R.layout.popup_device_more, null, false, component);
  }

  @NonNull
  public static PopupDeviceMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDeviceMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_device_more layout.
    return (PopupDeviceMoreBinding)bind(component, view, R.layout.popup_device_more);
  }
}
