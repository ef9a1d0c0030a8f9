/*
 * Keeps references to the seven views of the item_to_be_renewed layout together with the bound
 * ToBeSimVo, and provides static inflate and bind factories for that layout. setSimVo is abstract,
 * so a subclass supplies the code that writes the values into the views. Each factory ends in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.item_to_be_renewed. When no
 * component is given, DataBindingUtil's default one is used.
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
import com.dalnevik.tommy.bean.basic.ToBeSimVo;

public abstract class ItemToBeRenewedBinding extends ViewDataBinding {
  @NonNull
  public final TextView activateTime;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView expireDate;

  /**
   * Typed as a plain View rather than a TextView, so only View methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView payStatus;

  @NonNull
  public final TextView simCard;

  /**
   * Set by setSimVo in the subclass and returned by getSimVo; it stays null until a value is set.
   */
  @Bindable
  protected ToBeSimVo mSimVo;

  /**
   * Stores the views exactly as passed; the subclass decides which layout view goes into each
   * parameter.
   */
  protected ItemToBeRenewedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activateTime, TextView createTime, TextView deviceName, TextView expireDate,
      View line, TextView payStatus, TextView simCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateTime = activateTime;
    this.createTime = createTime;
    this.deviceName = deviceName;
    this.expireDate = expireDate;
    this.line = line;
    this.payStatus = payStatus;
    this.simCard = simCard;
  }

  public abstract void setSimVo(@Nullable ToBeSimVo simVo);

  @Nullable
  public ToBeSimVo getSimVo() {
    return mSimVo;
  }

  @NonNull
  public static ItemToBeRenewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToBeRenewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.< ItemToBeRenewedBinding >inflateInternal(inflater, R.layout.item_to_be_renewed, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemToBeRenewedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToBeRenewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false, so the caller must add the returned root to a view group
    // itself.
    return ViewDataBinding.< ItemToBeRenewedBinding >inflateInternal(inflater, R.layout.item_to_be_renewed, null, false, bindingComponent);
  }

  @NonNull
  public static ItemToBeRenewedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToBeRenewedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Expects the root view of an item_to_be_renewed layout; the result of the base bind is cast
    // to this type.
    return (ItemToBeRenewedBinding)bind(bindingComponent, view, R.layout.item_to_be_renewed);
  }
}
