/*
 * Abstract binding for item_auth that exposes its CheckBox as checkAuth. The inflate overloads
 * differ only in whether a parent with an attach flag, or an explicit component, is supplied. All
 * of them reach ViewDataBinding.inflateInternal with R.layout.item_auth, and bind reaches
 * ViewDataBinding.bind with the same id.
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
 * One authorization duration option. The adapter sets its text, tag and checked state.
 */
public abstract class ItemAuthBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkAuth;

  protected ItemAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkAuth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAuth = checkAuth;
  }

  @NonNull
  public static ItemAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent(), which is
    // null unless a default component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuthBinding>inflateInternal(inflater, R.layout.item_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemAuthBinding>inflateInternal(inflater, R.layout.item_auth, null, false, component);
  }

  @NonNull
  public static ItemAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses a binding already attached to view if present, otherwise creates one for this layout.
   */
  @NonNull
  @Deprecated
  public static ItemAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_auth layout.
    return (ItemAuthBinding)bind(component, view, R.layout.item_auth);
  }
}
