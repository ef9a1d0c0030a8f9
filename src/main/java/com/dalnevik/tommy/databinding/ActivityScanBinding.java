package com.dalnevik.tommy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

/**
* Binding class for activity_scan.xml.
*
* <p>
* Example:
* <pre>{@code
* {@literal @}Override
* protected void onCreate(Bundle savedInstanceState) {
*     super.onCreate(savedInstanceState);
*     ActivityScanBinding binding = ActivityScanBinding.inflate(getLayoutInflater());
*     setContentView(binding.getRoot());
* }
* }</pre>
*
* @see #inflate(LayoutInflater, ViewGroup, boolean)
* @see #inflate(LayoutInflater)
*/
public abstract class ActivityScanBinding extends ViewDataBinding{
  /**
   * View references are final and set once in the constructor. Rebinding never swaps them, so
   * callers can keep them for the life of the binding.
   */
  public final TextView album;

  public final ImageView backBottom;

  public final ImageView backLeft;

  public final ImageView backRight;

  public final ImageView backTop;

  public final ImageView imageBank;

  public final LinearLayout imageBox;

  public final TextView light;

  public final FrameLayout remoteFrame;

  public final TextView scanIt;

  public final ImageView scanLine;

  /**
   * Subclasses must pass the views in exactly this order. Swapping two of the same type (the six
   * ImageViews or the three TextViews) still compiles but wires the wrong view to a field.
   * _localFieldCount is the number of observable fields the binding watches.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView album, ImageView backBottom, ImageView backLeft, ImageView backRight,
      ImageView backTop, ImageView imageBank, LinearLayout imageBox, TextView light,
      FrameLayout remoteFrame, TextView scanIt, ImageView scanLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.album = album;
    this.backBottom = backBottom;
    this.backLeft = backLeft;
    this.backRight = backRight;
    this.backTop = backTop;
    this.imageBank = imageBank;
    this.imageBox = imageBox;
    this.light = light;
    this.remoteFrame = remoteFrame;
    this.scanIt = scanIt;
    this.scanLine = scanLine;
  }

  /**
  * Inflate a new view hierarchy from the activity_scan layout.
  * @param inflater The LayoutInflater used to inflate the XML layout
  * @param parent Optional view to be the parent of the generated hierarchy (if attachToRoot is
  * true), or else simply an object that provides a set of LayoutParams values for root of
  * the returned hierarchy (if attachToRoot is false.)
  * @param attachToRoot Whether the inflated hierarchy should be attached to the parent parameter.
  * If false, parent is only used to create the correct subclass of LayoutParams for the root
  * view in the XML.
  * @return The binding for the inflated hierarchy.
  */
  public static ActivityScanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // Uses the process-wide default component, so a component set through DataBindingUtil also
    // applies to this overload.
    return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Inflate a new view hierarchy from the activity_scan layout.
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
  public static ActivityScanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot, Object component) {
    // R.layout.activity_scan is fixed here, so every inflate overload ends up inflating the same
    // layout.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, parent, attachToRoot, component);
  }

  /**
  * Inflate a new view hierarchy from the activity_scan layout.
  * @param inflater The LayoutInflater used to inflate the XML layout
  * @return The binding for the inflated hierarchy.
  */
  public static ActivityScanBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, which leaves the root without
    // parent-derived LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Inflate a new view hierarchy from the activity_scan layout.
  * @param inflater The LayoutInflater used to inflate the XML layout
  * @param component The optional component to bind views.
  * @return The binding for the inflated hierarchy.
  *
  * @deprecated use {@link #inflate(LayoutInflater)}
  */
  @Deprecated
  public static ActivityScanBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, the root's layout_* attributes produce no LayoutParams until the root is
    // added to a container, for example through setContentView.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  /**
  * Bind an existing view hierarchy and the provided root element.
  * The view should have the appropriate <code>&lt;layout></code> tag as its root.
  * @param view The root view of an inflated hierarchy.
  * @return The ActivityScanBinding for the view
  */
  public static ActivityScanBinding bind(View view) {
    // Falls back to the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Bind an existing view hierarchy and the provided root element.
  * The view should have the appropriate <code>&lt;layout></code> tag as its root.
  * @param view The root view of an inflated hierarchy.
  * @param component The component to bind the view to or null if no component will be used
  * @return The ActivityScanBinding for the view
  * @deprecated use {@link #bind(View)}
  */
  @Deprecated
  public static ActivityScanBinding bind(View view, Object component) {
    // The layout id decides which binding bind builds, and the cast assumes it is this one. The
    // view must therefore be the root of an activity_scan hierarchy.
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }

}
