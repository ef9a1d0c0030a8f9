package com.dalnevik.tommy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

/**
* Binding class for dialog_input.xml.
*
* <p>
* Example:
* <pre>{@code
* {@literal @}Override
* protected void onCreate(Bundle savedInstanceState) {
*     super.onCreate(savedInstanceState);
*     DialogInputBinding binding = DialogInputBinding.inflate(getLayoutInflater());
*     setContentView(binding.getRoot());
* }
* }</pre>
*
* @see #inflate(LayoutInflater, ViewGroup, boolean)
* @see #inflate(LayoutInflater)
*/
public abstract class DialogInputBinding extends ViewDataBinding{
  /**
   * View fields are final and assigned once in the constructor.
   */
  public final Button btnConfirm;

  public final EditText editInput;

  public final ImageView imageCancel;

  public final TextView tvPoint;

  public final TextView tvTitle;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The view arguments follow a fixed order. tvPoint and tvTitle are both TextViews, so a swap
   * compiles but binds the wrong view.
   */
  protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, EditText editInput, ImageView imageCancel, TextView tvPoint,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.editInput = editInput;
    this.imageCancel = imageCancel;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the listener and schedule a rebind. The views get it only when bindings
   * execute.
   */
  public abstract void setClick(View.OnClickListener click);

  /**
   * Returns the stored listener whether or not it has reached the views yet.
   */
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
  * Inflate a new view hierarchy from the dialog_input layout.
  * @param inflater The LayoutInflater used to inflate the XML layout
  * @param parent Optional view to be the parent of the generated hierarchy (if attachToRoot is
  * true), or else simply an object that provides a set of LayoutParams values for root of
  * the returned hierarchy (if attachToRoot is false.)
  * @param attachToRoot Whether the inflated hierarchy should be attached to the parent parameter.
  * If false, parent is only used to create the correct subclass of LayoutParams for the root
  * view in the XML.
  * @return The binding for the inflated hierarchy.
  */
  public static DialogInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Inflate a new view hierarchy from the dialog_input layout.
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
  public static DialogInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot, Object component) {
    // Every inflate overload ends here with the layout id fixed to dialog_input.
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, parent, attachToRoot, component);
  }

  /**
  * Inflate a new view hierarchy from the dialog_input layout.
  * @param inflater The LayoutInflater used to inflate the XML layout
  * @return The binding for the inflated hierarchy.
  */
  public static DialogInputBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root has no LayoutParams until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Inflate a new view hierarchy from the dialog_input layout.
  * @param inflater The LayoutInflater used to inflate the XML layout
  * @param component The optional component to bind views.
  * @return The binding for the inflated hierarchy.
  *
  * @deprecated use {@link #inflate(LayoutInflater)}
  */
  @Deprecated
  public static DialogInputBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy that the caller must
    // attach.
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, null, false, component);
  }

  /**
  * Bind an existing view hierarchy and the provided root element.
  * The view should have the appropriate <code>&lt;layout></code> tag as its root.
  * @param view The root view of an inflated hierarchy.
  * @return The DialogInputBinding for the view
  */
  public static DialogInputBinding bind(View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Bind an existing view hierarchy and the provided root element.
  * The view should have the appropriate <code>&lt;layout></code> tag as its root.
  * @param view The root view of an inflated hierarchy.
  * @param component The component to bind the view to or null if no component will be used
  * @return The DialogInputBinding for the view
  * @deprecated use {@link #bind(View)}
  */
  @Deprecated
  public static DialogInputBinding bind(View view, Object component) {
    // The cast assumes the view is the root of a dialog_input hierarchy.
    return (DialogInputBinding)bind(component, view, R.layout.dialog_input);
  }
}
