/*
 * Connects the fragment's annotated fields to views in an inflated layout and forwards clicks on
 * three of them to its onClick. The constructor looks up each view by id, fails if a required view
 * is missing or of the wrong type, and stores the clickable ones so unbind() can detach their
 * listeners. unbind() may run only once; it clears the fragment's fields and listeners and throws
 * if called again.
 */
package com.dalnevik.tommy.ui.fragment.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallato.frame.weight.view.ColorTextView;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;

public class DeviceDetailsFrament_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind(); a null value marks the bindings as already released.
   */
  private DeviceDetailsFrament target;

  /**
   * The clickable views are kept here only so unbind() can remove their listeners.
   */
  private View essentialOilTextView;

  private View deviceCoverImageView;

  private View deviceAddressView;

  @UiThread
  public DeviceDetailsFrament_ViewBinding(final DeviceDetailsFrament target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.deviceSwitchText = Utils.findRequiredViewAsType(source, R.id.device_switch_text, "field 'deviceSwitchText'", ColorTextView.class);
    view = Utils.findRequiredView(source, R.id.essential_oil_text, "field 'essentialOilText' and method 'onClick'");
    target.essentialOilText = Utils.castView(view, R.id.essential_oil_text, "field 'essentialOilText'", ColorTextView.class);
    essentialOilTextView = view;
    // The debouncing listener filters rapid repeat taps before passing the view to the fragment's
    // single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.deviceStatusRadio = Utils.findRequiredViewAsType(source, R.id.device_status_radio, "field 'deviceStatusRadio'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.device_cover_image, "field 'deviceCoverImage' and method 'onClick'");
    target.deviceCoverImage = Utils.castView(view, R.id.device_cover_image, "field 'deviceCoverImage'", ImageView.class);
    deviceCoverImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.operatingRecycler = Utils.findRequiredViewAsType(source, R.id.operating_recycler, "field 'operatingRecycler'", RecyclerView.class);
    target.lastFireOn = Utils.findRequiredViewAsType(source, R.id.last_fire_on, "field 'lastFireOn'", TextView.class);
    target.deviceLiquidText = Utils.findRequiredViewAsType(source, R.id.device_liquid_text, "field 'deviceLiquidText'", TextView.class);
    target.remainingTimeText = Utils.findRequiredViewAsType(source, R.id.remaining_time_text, "field 'remainingTimeText'", TextView.class);
    target.deviceLiquidProgress = Utils.findRequiredViewAsType(source, R.id.device_liquid_progress, "field 'deviceLiquidProgress'", ProgressBar.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_address, "field 'deviceAddress' and method 'onClick'");
    target.deviceAddress = Utils.castView(view, R.id.device_address, "field 'deviceAddress'", TextView.class);
    deviceAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailsFrament target = this.target;
    // A second call throws rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.deviceSwitchText = null;
    target.essentialOilText = null;
    target.deviceStatusRadio = null;
    target.deviceCoverImage = null;
    target.operatingRecycler = null;
    target.lastFireOn = null;
    target.deviceLiquidText = null;
    target.remainingTimeText = null;
    target.deviceLiquidProgress = null;
    target.deviceName = null;
    target.deviceAddress = null;

    // Removing the listeners stops the views from calling the fragment after it has been released.
    essentialOilTextView.setOnClickListener(null);
    essentialOilTextView = null;
    deviceCoverImageView.setOnClickListener(null);
    deviceCoverImageView = null;
    deviceAddressView.setOnClickListener(null);
    deviceAddressView = null;
  }
}
