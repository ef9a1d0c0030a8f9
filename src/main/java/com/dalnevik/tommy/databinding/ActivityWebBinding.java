package com.dalnevik.tommy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.commons.view.title.TitleBar;
import com.dalnevik.tommy.R;

/**
* Binding class for activity_web.xml.
*
* <p>
* Example:
* <pre>{@code
* {@literal @}Override
* protected void onCreate(Bundle savedInstanceState) {
*     super.onCreate(savedInstanceState);
*     ActivityWebBinding binding = ActivityWebBinding.inflate(getLayoutInflater());
*     setContentView(binding.getRoot());
* }
* }</pre>
*
* @see #inflate(LayoutInflater, ViewGroup, boolean)
* @see #inflate(LayoutInflater)
*/
public abstract class ActivityWebBinding extends ViewDataBinding{
  /**
   * The three views are final and set once by the constructor from the mapped slots.
   */
  public final LinearLayout linearView;

  public final TitleBar titleBar;

  public final WebView webView;

  /**
   * The view arguments arrive in a fixed order: root LinearLayout, then TitleBar, then WebView.
   * Subclasses must pass them the same way.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearView, TitleBar titleBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearView = linearView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  /**
  * Inflate a new view hierarchy from the activity_web layout.
  * @param inflater The LayoutInflater used to inflate the XML layout
  * @param parent Optional view to be the parent of the generated hierarchy (if attachToRoot is
  * true), or else simply an object that provides a set of LayoutParams values for root of
  * the returned hierarchy (if attachToRoot is false.)
  * @param attachToRoot Whether the inflated hierarchy should be attached to the parent parameter.
  * If false, parent is only used to create the correct subclass of LayoutParams for the root
  * view in the XML.
  * @return The binding for the inflated hierarchy.
  */
  public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // Delegates with the default component set through DataBindingUtil.
    return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Inflate a new view hierarchy from the activity_web layout.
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
  public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot, Object component) {
    // The layout id is fixed to activity_web for every inflate overload.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, parent, attachToRoot, component);
  }

  /**
  * Inflate a new view hierarchy from the activity_web layout.
  * @param inflater The LayoutInflater used to inflate the XML layout
  * @return The binding for the inflated hierarchy.
  */
  public static ActivityWebBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's LayoutParams are only created once it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Inflate a new view hierarchy from the activity_web layout.
  * @param inflater The LayoutInflater used to inflate the XML layout
  * @param component The optional component to bind views.
  * @return The binding for the inflated hierarchy.
  *
  * @deprecated use {@link #inflate(LayoutInflater)}
  */
  @Deprecated
  public static ActivityWebBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy that the caller must add
    // itself.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  /**
  * Bind an existing view hierarchy and the provided root element.
  * The view should have the appropriate <code>&lt;layout></code> tag as its root.
  * @param view The root view of an inflated hierarchy.
  * @return The ActivityWebBinding for the view
  */
  public static ActivityWebBinding bind(View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Bind an existing view hierarchy and the provided root element.
  * The view should have the appropriate <code>&lt;layout></code> tag as its root.
  * @param view The root view of an inflated hierarchy.
  * @param component The component to bind the view to or null if no component will be used
  * @return The ActivityWebBinding for the view
  * @deprecated use {@link #bind(View)}
  */
  @Deprecated
  public static ActivityWebBinding bind(View view, Object component) {
    // The cast assumes the view is the root of an activity_web hierarchy; a view from another
    // layout does not yield this type.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }

}
