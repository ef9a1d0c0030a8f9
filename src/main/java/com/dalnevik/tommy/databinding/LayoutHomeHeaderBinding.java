/*
 * Abstract binding for the home header layout. It holds the banner pager and the dot container as
 * view references, plus one bindable click listener. A subclass implements setClick and applies
 * the listener during rebinding, while getClick only reads the stored field. The inflate and bind
 * overloads all resolve to R.layout.layout_home_header, either through inflateInternal or through
 * the component-aware bind. Callers fill the pager and the dots themselves through the exposed
 * views.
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
 * Home list header: the banner pager, its page dots and the filter entry. The click listener
 * goes to the filter entry.
 */
public abstract class LayoutHomeHeaderBinding extends ViewDataBinding {
  /**
   * Exposed so callers can attach an adapter. This binding sets no data on the pager.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 imagePage;

  /**
   * Container the caller fills with page dots. This binding never adds children to it.
   */
  @NonNull
  public final android.widget.LinearLayout pointLayout;

  /**
   * Null until setClick runs. getClick returns it unchanged.
   */
  @Bindable
  protected android.view.View.OnClickListener mClick;

  /**
   * Stores the two views the subclass resolved by id. _localFieldCount passes through to the base
   * class.
   */
  protected LayoutHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager2.widget.ViewPager2 imagePage,
      android.widget.LinearLayout pointLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePage = imagePage;
    this.pointLayout = pointLayout;
  }

  /**
   * Abstract. The implementation stores the listener and schedules the rebind that wires it.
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
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeHeaderBinding>inflateInternal(inflater, R.layout.layout_home_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so LayoutInflater drops the root's layout_ attributes.
   */
  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeHeaderBinding>inflateInternal(inflater, R.layout.layout_home_header, null, false, component);
  }

  /**
   * Binds to a view that is already inflated instead of inflating a new one.
   */
  @NonNull
  public static LayoutHomeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_home_header layout.
    return (LayoutHomeHeaderBinding)bind(component, view, R.layout.layout_home_header);
  }
}
