/*
 * Holds the timer list screen's back and add buttons, its swipe-refresh layout and its recycler,
 * plus one bindable click listener. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call into ViewDataBinding with
 * the fragment_timer_list layout. Nothing in the binding configures the recycler or the refresh
 * layout; they are only exposed as fields.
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
 * Timer list screen: back and add buttons, a swipe-refresh layout and its recycler. The click
 * listener goes to both buttons.
 */
public abstract class FragmentTimerListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAddTimer;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * Last listener given to setClick; null until set, and written by the implementing class.
   */
  @Bindable
  protected android.view.View.OnClickListener mClick;

  /**
   * _localFieldCount is the number of observable fields the base tracks; the shown subclass passes
   * zero.
   */
  protected FragmentTimerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAddTimer,
      android.widget.ImageView ivBack,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddTimer = ivAddTimer;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Implementations store the listener and apply it to both buttons on the next binding pass, not
   * at once.
   */
  public abstract void setClick(@Nullable android.view.View.OnClickListener click);

  @Nullable
  public android.view.View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * With attachToRoot false, root only provides layout parameters.
   */
  @NonNull
  public static FragmentTimerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTimerListBinding>inflateInternal(inflater, R.layout.fragment_timer_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached.
   */
  @NonNull
  public static FragmentTimerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTimerListBinding>inflateInternal(inflater, R.layout.fragment_timer_list, null, false, component);
  }

  /**
   * Wraps a view already inflated instead of creating a new tree.
   */
  @NonNull
  public static FragmentTimerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_timer_list layout.
    return (FragmentTimerListBinding)bind(component, view, R.layout.fragment_timer_list);
  }
}
