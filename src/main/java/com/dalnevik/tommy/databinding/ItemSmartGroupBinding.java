/*
 * Gives typed access to the groupName text of the item_smart_group layout so that an adapter can
 * set it; the layout has no bindable variables. The concrete subclass passes the cast view through
 * the protected constructor into the final field. All inflate and bind overloads end in
 * ViewDataBinding with R.layout.item_smart_group, using DataBindingUtil's default component when
 * none is given.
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
 * Group row shown after a device is configured. The adapter sets groupName.
 */
public abstract class ItemSmartGroupBinding extends ViewDataBinding {
  /**
   * The binding never writes to this view, so text set by the caller stays until the caller
   * changes it.
   */
  @NonNull
  public final android.widget.TextView groupName;

  /**
   * The subclass passes 0 for _localFieldCount because this layout watches no observable fields.
   */
  protected ItemSmartGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView groupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupName = groupName;
  }

  @NonNull
  public static ItemSmartGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the row's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmartGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSmartGroupBinding>inflateInternal(inflater, R.layout.item_smart_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmartGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not resolved against a parent
    // layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmartGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSmartGroupBinding>inflateInternal(inflater, R.layout.item_smart_group, null, false, component);
  }

  @NonNull
  public static ItemSmartGroupBinding bind(@NonNull View view) {
    // Wraps a row that is already inflated instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmartGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_smart_group layout.
    return (ItemSmartGroupBinding)bind(component, view, R.layout.item_smart_group);
  }
}
