/*
 * Holds the six views of the layout_ble_scan layout plus a click listener variable, and provides
 * static factories that inflate or bind that layout. setClick is abstract, so a subclass stores
 * the listener and applies it to views; getClick only returns the stored value. Factories without
 * a component use DataBindingUtil's default component. Each factory ends in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.layout_ble_scan.
 */
package com.dalnevik.tommy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.commons.view.VerticalSwipeRefreshLayout;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.SpreadView;

public abstract class LayoutBleScanBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPair;

  @NonNull
  public final RecyclerView deviceRecycler;

  @NonNull
  public final TextView scanTips;

  @NonNull
  public final LinearLayout scanView;

  @NonNull
  public final SpreadView spreadView;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefresh;

  /**
   * Null until setClick runs in the subclass; getClick returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Views are stored as given; the subclass maps layout views to these parameters.
   */
  protected LayoutBleScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPair, RecyclerView deviceRecycler, TextView scanTips, LinearLayout scanView,
      SpreadView spreadView, VerticalSwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPair = btnPair;
    this.deviceRecycler = deviceRecycler;
    this.scanTips = scanTips;
    this.scanView = scanView;
    this.spreadView = spreadView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static LayoutBleScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lets LayoutInflater apply the root's layout params
    // without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBleScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.< LayoutBleScanBinding >inflateInternal(inflater, R.layout.layout_ble_scan, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutBleScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBleScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is used, so the returned root is unattached and gets no parent layout params.
    return ViewDataBinding.< LayoutBleScanBinding >inflateInternal(inflater, R.layout.layout_ble_scan, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutBleScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBleScanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a layout_ble_scan layout; the result of the base bind is cast
    // to this type.
    return (LayoutBleScanBinding)bind(bindingComponent, view, R.layout.layout_ble_scan);
  }
}
