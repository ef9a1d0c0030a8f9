/*
 * Declares the typed API of the layout_ble_tips data-binding layout: two public TextViews, bleTips
 * and btnOpen, and one bindable Integer named show. The setter for show is abstract and supplied
 * by the generated implementation, which turns the value into texts and a visibility. The static
 * inflate and bind overloads resolve that implementation through ViewDataBinding with this
 * layout's resource id, and the short forms use DataBindingUtil's default component.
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

public abstract class LayoutBleTipsBinding extends ViewDataBinding {
  /**
   * Holds the state code read at bind time; null is allowed, and the implementation unboxes it to
   * 0.
   */
  @Bindable
  protected Integer mShow;

  /**
   * Receives the two views that the subclass resolved from the layout; _localFieldCount is passed
   * through to ViewDataBinding unchanged.
   */
  protected LayoutBleTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bleTips, android.widget.TextView btnOpen) {
    super(_bindingComponent, _root, _localFieldCount
        );
        this.bleTips = bleTips;
        this.btnOpen = btnOpen;
  }
   // views
    @NonNull
    public final android.widget.TextView bleTips;
    @NonNull
    public final android.widget.TextView btnOpen;

  // getters
  @Nullable
  public java.lang.Integer getShow() {
        // Returns the last value stored by setShow, which may be null.
        return mShow;
  }
  // value setters
  public abstract void setShow(@Nullable java.lang.Integer show);

  @NonNull
  public static LayoutBleTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, com.dalnevik.tommy.R.layout.layout_ble_tips, root, attachToRoot, component)
     *             instead.
     */
  @Deprecated
  @NonNull
  public static LayoutBleTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through ViewDataBinding keyed on layout_ble_tips; attachToRoot decides whether
        // the view is added to root.
        return ViewDataBinding.<LayoutBleTipsBinding>inflateInternal(inflater, R.layout.layout_ble_tips, root
                    , attachToRoot, component);
        }

  @NonNull
  public static LayoutBleTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, com.dalnevik.tommy.R.layout.layout_ble_tips,
     *                   null, false, component)
     *             instead.
     */
  @Deprecated
  @NonNull
  public static LayoutBleTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Inflates detached: a null parent and false attach.
        return ViewDataBinding.<LayoutBleTipsBinding>inflateInternal(inflater, R.layout.layout_ble_tips
                    , null, false , component);
        }

  @NonNull
  public static LayoutBleTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     *             instead.
     */
  @Deprecated
  @NonNull
  public static LayoutBleTipsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of a layout_ble_tips layout.
        return (LayoutBleTipsBinding)bind(component, view, R.layout.layout_ble_tips);
        }
}
