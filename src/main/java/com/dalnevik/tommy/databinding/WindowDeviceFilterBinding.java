/*
 * Holds the device filter window's confirm button, its three lists and a bindable click listener.
 * It creates the binding by inflating window_device_filter or by binding an existing root. The
 * subclass supplies setClick, which must store mClick and schedule the rebind that hands the
 * listener to the views; getClick only reads the stored value. Overloads without a component use
 * DataBindingUtil's default component.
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
 * Device filter window: mode, liquid level and switch option lists and a confirm button over
 * a dimmed backdrop. The click listener goes to the backdrop and the button.
 */
public abstract class WindowDeviceFilterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnConfirm;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView levelRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView modeRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView switchRecycler;

  /**
   * Read by getClick and by the subclass's executeBindings. It is null until setClick runs, and
   * null again if null is passed.
   */
  @Bindable
  protected android.view.View.OnClickListener mClick;

  /**
   * The lists arrive as level, mode, switch and are assigned by position, so a caller must pass
   * them in exactly that order.
   */
  protected WindowDeviceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnConfirm,
      androidx.recyclerview.widget.RecyclerView levelRecycler,
      androidx.recyclerview.widget.RecyclerView modeRecycler,
      androidx.recyclerview.widget.RecyclerView switchRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.levelRecycler = levelRecycler;
    this.modeRecycler = modeRecycler;
    this.switchRecycler = switchRecycler;
  }

  public abstract void setClick(@Nullable android.view.View.OnClickListener click);

  @Nullable
  public android.view.View.OnClickListener getClick() {
    // Returns the last listener given to setClick, or null before the first call.
    return mClick;
  }

  @NonNull
  public static WindowDeviceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowDeviceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout params, and attachToRoot also adds the view to it.
    return ViewDataBinding.<WindowDeviceFilterBinding>inflateInternal(inflater, R.layout.window_device_filter, root, attachToRoot, component);
  }

  @NonNull
  public static WindowDeviceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowDeviceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root's layout_ attributes produce no layout params.
    return ViewDataBinding.<WindowDeviceFilterBinding>inflateInternal(inflater, R.layout.window_device_filter, null, false, component);
  }

  @NonNull
  public static WindowDeviceFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowDeviceFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a window_device_filter layout.
    return (WindowDeviceFilterBinding)bind(component, view, R.layout.window_device_filter);
  }
}
