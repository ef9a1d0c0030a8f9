/*
 * Abstract binding for item_auth_record that exposes the row's three TextViews, a Button and an
 * ImageView. It also holds one bindable variable, an OnClickListener, in mClick. The protected
 * constructor stores the five views handed in by the concrete binding. setClick is abstract, while
 * getClick reads the field directly. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.item_auth_record, defaulting to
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
 * One authorization record row with a cancel button. The click listener is attached to
 * btnCancel.
 */
public abstract class ItemAuthRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView authData;

  @NonNull
  public final android.widget.TextView authTime;

  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.ImageView imageAuth;

  @NonNull
  public final android.widget.TextView lockNumber;

  @Bindable
  protected android.view.View.OnClickListener mClick;

  /**
   * Views are matched by position in the order authData, authTime, btnCancel, imageAuth,
   * lockNumber. Each is kept in a final field, so the binding never swaps views afterwards.
   */
  protected ItemAuthRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView authData,
      android.widget.TextView authTime,
      android.widget.Button btnCancel,
      android.widget.ImageView imageAuth,
      android.widget.TextView lockNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authData = authData;
    this.authTime = authTime;
    this.btnCancel = btnCancel;
    this.imageAuth = imageAuth;
    this.lockNumber = lockNumber;
  }

  public abstract void setClick(@Nullable android.view.View.OnClickListener click);

  /**
   * Returns the stored listener without triggering a rebind; null if none was set.
   */
  @Nullable
  public android.view.View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ItemAuthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuthRecordBinding>inflateInternal(inflater, R.layout.item_auth_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are applied only once the caller adds the view
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAuthRecordBinding>inflateInternal(inflater, R.layout.item_auth_record, null, false, component);
  }

  @NonNull
  public static ItemAuthRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_auth_record layout.
    return (ItemAuthRecordBinding)bind(component, view, R.layout.item_auth_record);
  }
}
