/*
 * Abstract binding for the app version popup layout. It exposes the version text and the update
 * button, and holds one bindable click listener. A subclass implements setClick and applies the
 * listener during rebinding, while getClick reads the stored field. Every inflate and bind
 * overload resolves to R.layout.popup_app_version through inflateInternal or the component-aware
 * bind.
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
 * New version popup: the version text and the "update now" and "not now" buttons, both
 * wired to the click listener.
 */
public abstract class PopupAppVersionBinding extends ViewDataBinding {
  /**
   * Exposed for callers to fill in. This class writes no text to it.
   */
  @NonNull
  public final android.widget.TextView tvVersion;

  @NonNull
  public final android.widget.Button updateNow;

  /**
   * Null until setClick runs. getClick returns it unchanged.
   */
  @Bindable
  protected android.view.View.OnClickListener mClick;

  /**
   * Stores the views the subclass resolved from the inflated tree. _localFieldCount passes
   * through.
   */
  protected PopupAppVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvVersion,
      android.widget.Button updateNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVersion = tvVersion;
    this.updateNow = updateNow;
  }

  /**
   * Abstract. Wiring the listener to views is left to the implementation.
   */
  public abstract void setClick(@Nullable android.view.View.OnClickListener click);

  @Nullable
  public android.view.View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Uses the default component. When attachToRoot is false, the parent only supplies layout
   * params.
   */
  @NonNull
  public static PopupAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupAppVersionBinding>inflateInternal(inflater, R.layout.popup_app_version, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so LayoutInflater drops the root's layout_ attributes.
   */
  @NonNull
  public static PopupAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupAppVersionBinding>inflateInternal(inflater, R.layout.popup_app_version, null, false, component);
  }

  /**
   * Binds to a view that is already inflated instead of inflating a new one.
   */
  @NonNull
  public static PopupAppVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAppVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_app_version layout.
    return (PopupAppVersionBinding)bind(component, view, R.layout.popup_app_version);
  }
}
