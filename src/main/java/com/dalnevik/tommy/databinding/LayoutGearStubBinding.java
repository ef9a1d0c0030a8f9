/*
 * Declares the typed API of the layout_gear_stub data-binding layout: eight public views and three
 * bindable variables, a click listener, a String array and a Drawable array. The setters for the
 * three variables are abstract and left to the generated implementation. The getters return the
 * stored references directly. The static inflate and bind overloads resolve the implementation
 * through ViewDataBinding keyed on this layout's resource id, and the short forms use
 * DataBindingUtil's default component.
 */
package com.dalnevik.tommy.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

public abstract class LayoutGearStubBinding extends ViewDataBinding {
  /**
   * Stores the listener exactly as set; it may be null.
   */
  @Bindable
  protected View.OnClickListener mClick;
  /**
   * Keeps the array reference as given; getGearArray returns the same reference rather than a
   * copy.
   */
  @Bindable
  protected String[] mGearArray;
  /**
   * Keeps the Drawable array reference as given; getGearDraw returns it directly.
   */
  @Bindable
  protected Drawable[] mGearDraw;

  /**
   * Receives the eight views that the subclass resolved from the layout, in the order declared;
   * _localFieldCount is passed through to ViewDataBinding unchanged.
   */
  protected LayoutGearStubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton customize, android.widget.LinearLayout fanView,
        android.widget.ImageView gearCenter, android.widget.ImageView gearLeft,
        android.widget.ImageView gearLine, android.widget.ImageView gearRight,
        android.widget.LinearLayout gearSelect,
        androidx.constraintlayout.widget.ConstraintLayout gearView) {
    super(_bindingComponent, _root, _localFieldCount
        );
        // The view fields are final, so they are set once here, after the base constructor.
        this.customize = customize;
        this.fanView = fanView;
        this.gearCenter = gearCenter;
        this.gearLeft = gearLeft;
        this.gearLine = gearLine;
        this.gearRight = gearRight;
        this.gearSelect = gearSelect;
        this.gearView = gearView;
  }
   // views
    @NonNull
    public final android.widget.RadioButton customize;
    @NonNull
    public final android.widget.LinearLayout fanView;
    @NonNull
    public final android.widget.ImageView gearCenter;
    @NonNull
    public final android.widget.ImageView gearLeft;
    @NonNull
    public final android.widget.ImageView gearLine;
    @NonNull
    public final android.widget.ImageView gearRight;
    @NonNull
    public final android.widget.LinearLayout gearSelect;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout gearView;

  // getters
  @Nullable
  public android.view.View.OnClickListener getClick() {
        return mClick;
  }
  @Nullable
  public java.lang.String[] getGearArray() {
        return mGearArray;
  }
  @Nullable
  public android.graphics.drawable.Drawable[] getGearDraw() {
        return mGearDraw;
  }
  // value setters
  public abstract void setClick(@Nullable android.view.View.OnClickListener click);
  /**
   * Implementations must store the array reference and schedule a rebind.
   */
  public abstract void setGearArray(@Nullable java.lang.String[] gearArray);
  /**
   * Implementations must store the Drawable array reference and schedule a rebind.
   */
  public abstract void setGearDraw(@Nullable android.graphics.drawable.Drawable[] gearDraw);

  @NonNull
  public static LayoutGearStubBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, com.dalnevik.tommy.R.layout.layout_gear_stub, root, attachToRoot, component)
     *             instead.
     */
  @Deprecated
  @NonNull
  public static LayoutGearStubBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through ViewDataBinding keyed on layout_gear_stub; attachToRoot decides whether
        // the view is added to root.
        return ViewDataBinding.<LayoutGearStubBinding>inflateInternal(inflater, R.layout.layout_gear_stub, root
                    , attachToRoot, component);
        }

  @NonNull
  public static LayoutGearStubBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the detached-inflate overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, com.dalnevik.tommy.R.layout.layout_gear_stub,
     *                   null, false, component)
     *             instead.
     */
  @Deprecated
  @NonNull
  public static LayoutGearStubBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // A null parent with attach false inflates the layout on its own.
        return ViewDataBinding.<LayoutGearStubBinding>inflateInternal(inflater, R.layout.layout_gear_stub
                    , null, false , component);
        }

  @NonNull
  public static LayoutGearStubBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     *             instead.
     */
  @Deprecated
  @NonNull
  public static LayoutGearStubBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of a layout_gear_stub layout, because the lookup
        // is keyed by that layout id.
        return (LayoutGearStubBinding)bind(component, view, R.layout.layout_gear_stub);
        }
}
