/*
 * Abstract binding for the ambient light popup layout. It exposes the title text and the light
 * wheel, and holds one bindable click listener. A subclass implements setClick and applies the
 * listener during rebinding, while getClick reads the stored field. The inflate and bind overloads
 * all resolve to R.layout.popup_ambient_light through inflateInternal or the component-aware bind.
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
 * Full-screen ambient light popup: a dimmed backdrop, a title text, the light wheel and a
 * confirm button. The click listener goes to the backdrop and the button.
 */
public abstract class PopupAmbientLightBinding extends ViewDataBinding {
  /**
   * Exposed for callers to set the title. This binding writes no text to it.
   */
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Exposed so callers can fill and read the wheel. This binding does not configure it.
   */
  @NonNull
  public final com.dalnevik.commons.view.wheelview.WheelView wheelLight;

  /**
   * Null until setClick runs. getClick returns it unchanged.
   */
  @Bindable
  protected android.view.View.OnClickListener mClick;

  /**
   * Stores the two views the subclass resolved by id. _localFieldCount passes through.
   */
  protected PopupAmbientLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTitle,
      com.dalnevik.commons.view.wheelview.WheelView wheelLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.wheelLight = wheelLight;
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
  public static PopupAmbientLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAmbientLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupAmbientLightBinding>inflateInternal(inflater, R.layout.popup_ambient_light, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so LayoutInflater drops the root's layout_ attributes.
   */
  @NonNull
  public static PopupAmbientLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAmbientLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupAmbientLightBinding>inflateInternal(inflater, R.layout.popup_ambient_light, null, false, component);
  }

  /**
   * Binds to a view that is already inflated instead of inflating a new one.
   */
  @NonNull
  public static PopupAmbientLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAmbientLightBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_ambient_light layout.
    return (PopupAmbientLightBinding)bind(component, view, R.layout.popup_ambient_light);
  }
}
