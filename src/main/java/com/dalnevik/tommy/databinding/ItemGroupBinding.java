/*
 * Gives code typed access to the three views of the item_group layout and offers the ways to
 * create that access. The inflate overloads build a new row and bind wraps a row that already
 * exists. Overloads without a component pass DataBindingUtil's default component to the deprecated
 * forms, so every path ends in ViewDataBinding with R.layout.item_group. The view fields are final
 * and set once, through the protected constructor, by the concrete subclass.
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
 * Group row: the group name with its device count on the right. The root is groupView.
 */
public abstract class ItemGroupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView deviceNumber;

  @NonNull
  public final android.widget.TextView groupName;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout groupView;

  /**
   * The order of the parameters decides which view fills which field; the subclass passes 0 for
   * _localFieldCount because this layout watches no observable fields.
   */
  protected ItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView deviceNumber,
      android.widget.TextView groupName,
      androidx.constraintlayout.widget.ConstraintLayout groupView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceNumber = deviceNumber;
    this.groupName = groupName;
    this.groupView = groupView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the row's root view and the
    // row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupBinding>inflateInternal(inflater, R.layout.item_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes have no parent layout to be resolved
    // against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGroupBinding>inflateInternal(inflater, R.layout.item_group, null, false, component);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View view) {
    // Wraps views that are already inflated, so no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_group layout.
    return (ItemGroupBinding)bind(component, view, R.layout.item_group);
  }
}
