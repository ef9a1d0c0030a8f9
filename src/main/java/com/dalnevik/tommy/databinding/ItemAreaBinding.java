/*
 * Abstract binding for the item_area layout that exposes three TextViews: textArea, textCode and
 * textLetter. Every inflate and bind overload resolves to ViewDataBinding.inflateInternal or bind
 * with R.layout.item_area. When the caller passes no component, they use
 * DataBindingUtil.getDefaultComponent().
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
 * Area row: a letter header above the region name and its dialling code. The adapter fills
 * all three texts.
 */
public abstract class ItemAreaBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textArea;

  @NonNull
  public final android.widget.TextView textCode;

  @NonNull
  public final android.widget.TextView textLetter;

  /**
   * The views arrive in the order textArea, textCode, textLetter, which differs from the index
   * order the concrete binding maps them in. A subclass must pass them positionally in exactly
   * this order, or the fields will hold the wrong views.
   */
  protected ItemAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textArea,
      android.widget.TextView textCode,
      android.widget.TextView textLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textArea = textArea;
    this.textCode = textCode;
    this.textLetter = textLetter;
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root before the binding is returned.
    // With false, root only supplies layout parameters.
    return ViewDataBinding.<ItemAreaBinding>inflateInternal(inflater, R.layout.item_area, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAreaBinding>inflateInternal(inflater, R.layout.item_area, null, false, component);
  }

  @NonNull
  public static ItemAreaBinding bind(@NonNull View view) {
    // Returns the binding already attached to view if there is one, otherwise creates it with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_area layout.
    return (ItemAreaBinding)bind(component, view, R.layout.item_area);
  }
}
