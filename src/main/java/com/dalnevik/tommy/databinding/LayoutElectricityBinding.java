/*
 * Declares the typed API of the layout_electricity data-binding layout: no public view fields and
 * one bindable Integer named electricity, with an abstract setter supplied by the generated
 * implementation. The getter returns the stored value, which may be null. The static inflate and
 * bind overloads resolve the implementation through ViewDataBinding with this layout's resource
 * id; the short forms use DataBindingUtil's default component.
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

public abstract class LayoutElectricityBinding extends ViewDataBinding {
  /**
   * Stores the value bound into the layout; null is allowed and unboxes to 0 in the
   * implementation.
   */
  @Bindable
  protected Integer mElectricity;

  protected LayoutElectricityBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
    // Forwards the component, root and local field count to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount
        );
        }

  // getters
  @Nullable
  public java.lang.Integer getElectricity() {
        // Returns the last value passed to setElectricity.
        return mElectricity;
  }
  // value setters
  public abstract void setElectricity(@Nullable java.lang.Integer electricity);

  @NonNull
  public static LayoutElectricityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, com.dalnevik.tommy.R.layout.layout_electricity, root, attachToRoot, component)
     *             instead.
     */
  @Deprecated
  @NonNull
  public static LayoutElectricityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through ViewDataBinding keyed on layout_electricity; attachToRoot decides
        // whether the view is added to root.
        return ViewDataBinding.<LayoutElectricityBinding>inflateInternal(inflater, R.layout.layout_electricity, root
                    , attachToRoot, component);
        }

  @NonNull
  public static LayoutElectricityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, com.dalnevik.tommy.R.layout.layout_electricity,
     *                   null, false, component)
     *             instead.
     */
  @Deprecated
  @NonNull
  public static LayoutElectricityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Inflates detached, with no parent and no attach.
        return ViewDataBinding.<LayoutElectricityBinding>inflateInternal(inflater, R.layout.layout_electricity
                    , null, false , component);
        }

  @NonNull
  public static LayoutElectricityBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     *             instead.
     */
  @Deprecated
  @NonNull
  public static LayoutElectricityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of a layout_electricity layout.
        return (LayoutElectricityBinding)bind(component, view, R.layout.layout_electricity);
        }
}
