/*
 * Holds the view references and the bound TimerVo for the item_timer layout, and offers static
 * factories that inflate or bind that layout. setTimer is abstract, so a subclass stores the value
 * and writes it into the views. Overloads without a component pass DataBindingUtil's default one.
 * Every path ends in ViewDataBinding.inflateInternal or the base bind with R.layout.item_timer.
 */
package com.dalnevik.tommy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.bean.device.TimerVo;

public abstract class ItemTimerBinding extends ViewDataBinding {
  @NonNull
  public final TextView concentration;

  @NonNull
  public final TextView offTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView timerName;

  @NonNull
  public final TextView timerWeek;

  /**
   * Holds the last value passed to setTimer; getTimer returns it, and the subclass reads it when
   * refreshing the views.
   */
  @Bindable
  protected TimerVo mTimer;

  /**
   * The five views arrive already located by the subclass; the constructor only stores them.
   */
  protected ItemTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView concentration, TextView offTime, TextView startTime, TextView timerName,
      TextView timerWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.concentration = concentration;
    this.offTime = offTime;
    this.startTime = startTime;
    this.timerName = timerName;
    this.timerWeek = timerWeek;
  }

  public abstract void setTimer(@Nullable TimerVo timer);

  @Nullable
  public TimerVo getTimer() {
    return mTimer;
  }

  @NonNull
  public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.< ItemTimerBinding >inflateInternal(inflater, R.layout.item_timer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the returned root belongs to no view group until
    // the caller adds it.
    return ViewDataBinding.< ItemTimerBinding >inflateInternal(inflater, R.layout.item_timer, null, false, bindingComponent);
  }

  @NonNull
  public static ItemTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_timer layout; the result of the base bind is
    // cast to this type.
    return (ItemTimerBinding)bind(bindingComponent, view, R.layout.item_timer);
  }
}
