/*
 * Abstract binding for the staff row layout. It keeps four view references and two bindable
 * variables, and offers static factories that either inflate the layout or attach to a view that
 * already exists. A subclass implements the setters and drives rebinding. The getters here only
 * read back the protected fields those setters write. Every inflate and bind overload ends in
 * inflateInternal or the component-aware bind with R.layout.item_staff, so the layout id is fixed
 * on every path.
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
 * One staff row: avatar, name, account and a delete button, bound to a StaffVo and a click
 * listener.
 */
public abstract class ItemStaffBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnDelete;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvAccount;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Listener last given to setClick. It is null until then, and getClick returns exactly this
   * field.
   */
  @Bindable
  protected android.view.View.OnClickListener mClick;

  /**
   * Row data last given to setStaff. It is null until then, and getStaff returns exactly this
   * field.
   */
  @Bindable
  protected com.dalnevik.tommy.bean.user.StaffVo mStaff;

  /**
   * The subclass resolves these views from the inflated tree and passes them in. _localFieldCount
   * goes to the base class unchanged.
   */
  protected ItemStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnDelete,
      android.widget.ImageView ivAvatar,
      android.widget.TextView tvAccount,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.ivAvatar = ivAvatar;
    this.tvAccount = tvAccount;
    this.tvName = tvName;
  }

  /**
   * Abstract. getClick only shows what an implementation stores in mClick.
   */
  public abstract void setClick(@Nullable android.view.View.OnClickListener click);

  @Nullable
  public android.view.View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setStaff(@Nullable com.dalnevik.tommy.bean.user.StaffVo staff);

  @Nullable
  public com.dalnevik.tommy.bean.user.StaffVo getStaff() {
    return mStaff;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, the parent only supplies
   * layout params and the row is not added to it.
   */
  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStaffBinding>inflateInternal(inflater, R.layout.item_staff, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater has nothing to build the root's layout params against, so the
   * root's layout_ attributes are dropped.
   */
  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStaffBinding>inflateInternal(inflater, R.layout.item_staff, null, false, component);
  }

  /**
   * Binds to a view that is already inflated, such as a recycled list row, instead of inflating a
   * new one.
   */
  @NonNull
  public static ItemStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_staff layout.
    return (ItemStaffBinding)bind(component, view, R.layout.item_staff);
  }
}
