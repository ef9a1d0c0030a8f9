package com.dalnevik.tommy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.CircleProgressView;

/**
* Binding class for dialog_device_loading.xml.
*
* <p>
* Example:
* <pre>{@code
* {@literal @}Override
* protected void onCreate(Bundle savedInstanceState) {
*     super.onCreate(savedInstanceState);
*     DialogDeviceLoadingBinding binding = DialogDeviceLoadingBinding.inflate(getLayoutInflater());
*     setContentView(binding.getRoot());
* }
* }</pre>
*
* @see #inflate(LayoutInflater, ViewGroup, boolean)
* @see #inflate(LayoutInflater)
*/
public abstract class DialogDeviceLoadingBinding extends ViewDataBinding{
  /**
   * View fields are final and assigned once in the constructor.
   */
  public final ImageView imageView;

  public final ImageView ivLoading;

  public final CircleProgressView pgCircular;

  public final TextView tvSpeed;

  public final TextView tvTip;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Subclasses must pass the views in this order. tvSpeed and tvTip are both TextViews, so
   * swapping them compiles but wires them wrongly.
   */
  protected DialogDeviceLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView ivLoading, CircleProgressView pgCircular, TextView tvSpeed,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivLoading = ivLoading;
    this.pgCircular = pgCircular;
    this.tvSpeed = tvSpeed;
    this.tvTip = tvTip;
  }

  /**
   * Implementations store the listener, mark it dirty and schedule a rebind. The view receives the
   * listener only when bindings execute, not during this call.
   */
  public abstract void setClick(View.OnClickListener click);

  /**
   * Returns the stored listener even if it has not yet been applied to any view.
   */
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
  * Inflate a new view hierarchy from the dialog_device_loading layout.
  * @param inflater The LayoutInflater used to inflate the XML layout
  * @param parent Optional view to be the parent of the generated hierarchy (if attachToRoot is
  * true), or else simply an object that provides a set of LayoutParams values for root of
  * the returned hierarchy (if attachToRoot is false.)
  * @param attachToRoot Whether the inflated hierarchy should be attached to the parent parameter.
  * If false, parent is only used to create the correct subclass of LayoutParams for the root
  * view in the XML.
  * @return The binding for the inflated hierarchy.
  */
  public static DialogDeviceLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Inflate a new view hierarchy from the dialog_device_loading layout.
  * @param inflater The LayoutInflater used to inflate the XML layout
  * @param parent Optional view to be the parent of the generated hierarchy (if attachToRoot is
  * true), or else simply an object that provides a set of LayoutParams values for root of
  * the returned hierarchy (if attachToRoot is false.)
  * @param attachToRoot Whether the inflated hierarchy should be attached to the parent parameter.
  * If false, parent is only used to create the correct subclass of LayoutParams for the root
  * view in the XML.
  * @param component The optional component to bind views.
  * @return The binding for the inflated hierarchy.
  *
  * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
  */
  @Deprecated
  public static DialogDeviceLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot, Object component) {
    // Every inflate overload ends here with the layout id fixed to dialog_device_loading.
    return ViewDataBinding.<DialogDeviceLoadingBinding>inflateInternal(inflater, R.layout.dialog_device_loading, parent, attachToRoot, component);
  }

  /**
  * Inflate a new view hierarchy from the dialog_device_loading layout.
  * @param inflater The LayoutInflater used to inflate the XML layout
  * @return The binding for the inflated hierarchy.
  */
  public static DialogDeviceLoadingBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets LayoutParams only once it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Inflate a new view hierarchy from the dialog_device_loading layout.
  * @param inflater The LayoutInflater used to inflate the XML layout
  * @param component The optional component to bind views.
  * @return The binding for the inflated hierarchy.
  *
  * @deprecated use {@link #inflate(LayoutInflater)}
  */
  @Deprecated
  public static DialogDeviceLoadingBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy.
    return ViewDataBinding.<DialogDeviceLoadingBinding>inflateInternal(inflater, R.layout.dialog_device_loading, null, false, component);
  }

  /**
  * Bind an existing view hierarchy and the provided root element.
  * The view should have the appropriate <code>&lt;layout></code> tag as its root.
  * @param view The root view of an inflated hierarchy.
  * @return The DialogDeviceLoadingBinding for the view
  */
  public static DialogDeviceLoadingBinding bind(View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Bind an existing view hierarchy and the provided root element.
  * The view should have the appropriate <code>&lt;layout></code> tag as its root.
  * @param view The root view of an inflated hierarchy.
  * @param component The component to bind the view to or null if no component will be used
  * @return The DialogDeviceLoadingBinding for the view
  * @deprecated use {@link #bind(View)}
  */
  @Deprecated
  public static DialogDeviceLoadingBinding bind(View view, Object component) {
    // The cast assumes the view is the root of a dialog_device_loading hierarchy.
    return (DialogDeviceLoadingBinding)bind(component, view, R.layout.dialog_device_loading);
  }
}
