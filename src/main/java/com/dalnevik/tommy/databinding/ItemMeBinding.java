/*
 * Holds the MeVo that fills one row of the item_me layout and exposes no view fields, because the
 * me variable fills every view. ItemMeBindingImpl implements setMe: it stores the value in mMe and
 * schedules a rebind. getMe returns the stored value. All inflate and bind overloads end in
 * ViewDataBinding with R.layout.item_me.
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
 * Row of the "me" menu: icon, name, content and a count badge, all from the me variable.
 */
public abstract class ItemMeBinding extends ViewDataBinding {
  /**
   * Null is allowed; the next pass then shows no icon or text and hides the badge.
   */
  @Bindable
  protected com.dalnevik.tommy.bean.main.MeVo mMe;

  /**
   * No views are passed up, so callers reach the row's views only through getRoot.
   */
  protected ItemMeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMe(@Nullable com.dalnevik.tommy.bean.main.MeVo me);

  @Nullable
  public com.dalnevik.tommy.bean.main.MeVo getMe() {
    return mMe;
  }

  @NonNull
  public static ItemMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the row's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMeBinding>inflateInternal(inflater, R.layout.item_me, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMeBinding>inflateInternal(inflater, R.layout.item_me, null, false, component);
  }

  @NonNull
  public static ItemMeBinding bind(@NonNull View view) {
    // Wraps a row that is already inflated instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_me layout.
    return (ItemMeBinding)bind(component, view, R.layout.item_me);
  }
}
