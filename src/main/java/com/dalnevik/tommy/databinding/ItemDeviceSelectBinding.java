/*
 * Abstract binding for item_device_select that exposes its RadioButton as radioSelect and keeps
 * one bindable String in mText. setText is abstract; getText just returns the stored string. The
 * inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_device_select. They default the component to
 * DataBindingUtil.getDefaultComponent().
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
 * Selectable row: one radio button whose label is the text variable. The adapters set the
 * tag, the checked state and the click listener.
 */
public abstract class ItemDeviceSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton radioSelect;

  /**
   * Null until a text is stored; a null value leaves the radio button without text on the next
   * pass.
   */
  @Bindable
  protected java.lang.String mText;

  /**
   * Receives only the RadioButton; the LinearLayout root is kept by the concrete binding.
   */
  protected ItemDeviceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioButton radioSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioSelect = radioSelect;
  }

  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }

  @NonNull
  public static ItemDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root at once; the binding is returned either
    // way.
    return ViewDataBinding.<ItemDeviceSelectBinding>inflateInternal(inflater, R.layout.item_device_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceSelectBinding>inflateInternal(inflater, R.layout.item_device_select, null, false, component);
  }

  @NonNull
  public static ItemDeviceSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_device_select layout.
    return (ItemDeviceSelectBinding)bind(component, view, R.layout.item_device_select);
  }
}
