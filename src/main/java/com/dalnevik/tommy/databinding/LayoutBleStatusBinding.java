/*
 * Declares the typed entry points for the layout_ble_status data-binding layout: no view fields or
 * variables, only static factories that inflate or bind the layout and return it as this type. The
 * short overloads fill in DataBindingUtil's default component and forward to the deprecated ones.
 * Those pass this layout's resource id to ViewDataBinding, which selects the concrete
 * implementation.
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

public abstract class LayoutBleStatusBinding extends ViewDataBinding {

  protected LayoutBleStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
    super(_bindingComponent, _root, _localFieldCount
        );
        }

  @NonNull
  public static LayoutBleStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the process-wide default component so that callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, com.dalnevik.tommy.R.layout.layout_ble_status, root, attachToRoot, component)
     *             instead.
     */
  @Deprecated
  @NonNull
  public static LayoutBleStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through ViewDataBinding with this layout id; attachToRoot decides whether
        // the new view is added to root.
        return ViewDataBinding.<LayoutBleStatusBinding>inflateInternal(inflater, R.layout.layout_ble_status, root
                    , attachToRoot, component);
        }

  @NonNull
  public static LayoutBleStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the detached-inflate overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, com.dalnevik.tommy.R.layout.layout_ble_status,
     *                   null, false, component)
     *             instead.
     */
  @Deprecated
  @NonNull
  public static LayoutBleStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // A null parent with attach false inflates the view on its own, so no parent layout params
        // are applied to the root.
        return ViewDataBinding.<LayoutBleStatusBinding>inflateInternal(inflater, R.layout.layout_ble_status
                    , null, false , component);
        }

  @NonNull
  public static LayoutBleStatusBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     *             instead.
     */
  @Deprecated
  @NonNull
  public static LayoutBleStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of a layout_ble_status layout, because the lookup
        // is keyed by that layout id.
        return (LayoutBleStatusBinding)bind(component, view, R.layout.layout_ble_status);
        }
}
