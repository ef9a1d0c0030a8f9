/*
 * Abstract binding for the item_ambient_light_color layout that exposes its ImageView as ivLight.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that
 * layout id. When the caller gives no component, they pass DataBindingUtil.getDefaultComponent().
 * The library then builds the matching concrete binding, which hands the mapped ImageView to the
 * protected constructor.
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
 * One colour cell of the ambient light grid. The adapter sets the image of ivLight itself.
 */
public abstract class ItemAmbientLightColorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivLight;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding. ivLight is final, so the view set
   * here stays for the life of the binding.
   */
  protected ItemAmbientLightColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLight = ivLight;
  }

  @NonNull
  public static ItemAmbientLightColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmbientLightColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAmbientLightColorBinding>inflateInternal(inflater, R.layout.item_ambient_light_color, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAmbientLightColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
    // resolved against any container. The caller must add the returned root to a view group
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmbientLightColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAmbientLightColorBinding>inflateInternal(inflater, R.layout.item_ambient_light_color, null, false, component);
  }

  @NonNull
  public static ItemAmbientLightColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmbientLightColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_ambient_light_color layout.
    return (ItemAmbientLightColorBinding)bind(component, view, R.layout.item_ambient_light_color);
  }
}
