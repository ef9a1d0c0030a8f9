package com.dalnevik.tommy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

/**
* Binding class for dialog_privacy.xml.
*
* <p>
* Example:
* <pre>{@code
* {@literal @}Override
* protected void onCreate(Bundle savedInstanceState) {
*     super.onCreate(savedInstanceState);
*     DialogPrivacyBinding binding = DialogPrivacyBinding.inflate(getLayoutInflater());
*     setContentView(binding.getRoot());
* }
* }</pre>
*
* @see #inflate(LayoutInflater, ViewGroup, boolean)
* @see #inflate(LayoutInflater)
*/
public abstract class DialogPrivacyBinding extends ViewDataBinding{
  /**
   * View fields are final and assigned once in the constructor.
   */
  public final TextView btnAgree;

  public final TextView btnDisagree;

  public final TextView privacyContent;

  public final TextView privacyTitle;

  public final ScrollView scrollView;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Four of the five view arguments are TextViews. Subclasses must keep this exact order, because
   * a swap compiles but wires the wrong view to a field.
   */
  protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgree, TextView btnDisagree, TextView privacyContent, TextView privacyTitle,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.privacyContent = privacyContent;
    this.privacyTitle = privacyTitle;
    this.scrollView = scrollView;
  }

  /**
   * Implementations store the listener and schedule a rebind. Views see it only after bindings
   * execute, not during this call.
   */
  public abstract void setClick(View.OnClickListener click);

  /**
   * Returns the stored listener even if it has not yet been applied to any view.
   */
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
  * Inflate a new view hierarchy from the dialog_privacy layout.
  * @param inflater The LayoutInflater used to inflate the XML layout
  * @param parent Optional view to be the parent of the generated hierarchy (if attachToRoot is
  * true), or else simply an object that provides a set of LayoutParams values for root of
  * the returned hierarchy (if attachToRoot is false.)
  * @param attachToRoot Whether the inflated hierarchy should be attached to the parent parameter.
  * If false, parent is only used to create the correct subclass of LayoutParams for the root
  * view in the XML.
  * @return The binding for the inflated hierarchy.
  */
  public static DialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Inflate a new view hierarchy from the dialog_privacy layout.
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
  public static DialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot, Object component) {
    // Every inflate overload ends here with the layout id fixed to dialog_privacy.
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, parent, attachToRoot, component);
  }

  /**
  * Inflate a new view hierarchy from the dialog_privacy layout.
  * @param inflater The LayoutInflater used to inflate the XML layout
  * @return The binding for the inflated hierarchy.
  */
  public static DialogPrivacyBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's LayoutParams are only created once it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Inflate a new view hierarchy from the dialog_privacy layout.
  * @param inflater The LayoutInflater used to inflate the XML layout
  * @param component The optional component to bind views.
  * @return The binding for the inflated hierarchy.
  *
  * @deprecated use {@link #inflate(LayoutInflater)}
  */
  @Deprecated
  public static DialogPrivacyBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy that the caller must
    // attach.
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, null, false, component);
  }

  /**
  * Bind an existing view hierarchy and the provided root element.
  * The view should have the appropriate <code>&lt;layout></code> tag as its root.
  * @param view The root view of an inflated hierarchy.
  * @return The DialogPrivacyBinding for the view
  */
  public static DialogPrivacyBinding bind(View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Bind an existing view hierarchy and the provided root element.
  * The view should have the appropriate <code>&lt;layout></code> tag as its root.
  * @param view The root view of an inflated hierarchy.
  * @param component The component to bind the view to or null if no component will be used
  * @return The DialogPrivacyBinding for the view
  * @deprecated use {@link #bind(View)}
  */
  @Deprecated
  public static DialogPrivacyBinding bind(View view, Object component) {
    // The cast assumes the view is the root of a dialog_privacy hierarchy.
    return (DialogPrivacyBinding)bind(component, view, R.layout.dialog_privacy);
  }
}
