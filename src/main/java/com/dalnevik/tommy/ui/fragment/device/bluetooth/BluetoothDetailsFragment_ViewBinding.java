/*
 * Binds the views of the Bluetooth details layout into the fragment's fields and sends clicks on
 * seven of them to the fragment's single onClick method. The constructor looks up each required
 * view by id under the source view and casts it to its field's type; a missing view or a wrong
 * type fails there, and the quoted description names the field or method in the error. Views that
 * get a click listener are also kept in private fields, so unbind can detach the listeners after
 * clearing the fragment's fields. unbind works once per binding; a second call throws.
 */
package com.dalnevik.tommy.ui.fragment.device.bluetooth;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class BluetoothDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as cleared, which is how a repeated
   * unbind is detected.
   */
  private BluetoothDetailsFragment target;

  /**
   * This and the following View fields exist only so unbind can remove the click listeners,
   * because the fragment's own fields are set to null first.
   */
  private View essentialOilTextView;

  private View deviceCoverImageView;

  private View deviceAddressView;

  private View turnOnView;

  /**
   * The three radio views have no field in the fragment, so these references are the only way
   * unbind can reach them.
   */
  private View radio0View;

  private View radio1View;

  private View radio2View;

  /**
   * Must run on the UI thread because it touches views and sets listeners.
   */
  @UiThread
  public BluetoothDetailsFragment_ViewBinding(final BluetoothDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.operatingRecycler = Utils.findRequiredViewAsType(source, R.id.operating_recycler, "field 'operatingRecycler'", RecyclerView.class);
    target.groupGear = Utils.findRequiredViewAsType(source, R.id.group_gear, "field 'groupGear'", RadioGroup.class);
    target.deviceSwitchText = Utils.findRequiredViewAsType(source, R.id.device_switch_text, "field 'deviceSwitchText'", ColorTextView.class);
    // Looked up as a plain View and then cast in a separate step, because the same view is both
    // stored in the fragment field and given a click listener.
    view = Utils.findRequiredView(source, R.id.essential_oil_text, "field 'essentialOilText' and method 'onClick'");
    target.essentialOilText = Utils.castView(view, R.id.essential_oil_text, "field 'essentialOilText'", ColorTextView.class);
    essentialOilTextView = view;
    // ButterKnife's debouncing listener ignores further clicks that come in quick succession, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same target.onClick, so the fragment
        // must tell the views apart by the clicked view's id.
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
    // Both views are stored as plain View, so no cast is made and any view type with this id is
    // accepted.
    target.bluetoothOffView = Utils.findRequiredView(source, R.id.bluetooth_off_view, "field 'bluetoothOffView'");
    target.bluetoothFanView = Utils.findRequiredView(source, R.id.bluetooth_fan_view, "field 'bluetoothFanView'");
    target.bluetoothPoint = Utils.findRequiredViewAsType(source, R.id.bluetooth_point, "field 'bluetoothPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.turn_on, "field 'turnOn' and method 'onClick'");
    target.turnOn = Utils.castView(view, R.id.turn_on, "field 'turnOn'", TextView.class);
    turnOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound here; the description names just the method because there is no
    // matching field.
    view = Utils.findRequiredView(source, R.id.radio_0, "method 'onClick'");
    radio0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_1, "method 'onClick'");
    radio1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_2, "method 'onClick'");
    radio2View = view;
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
    // Read into a local first, so the fields can still be cleared after this.target is set to
    // null.
    BluetoothDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.operatingRecycler = null;
    target.groupGear = null;
    target.deviceSwitchText = null;
    target.essentialOilText = null;
    target.deviceStatusRadio = null;
    target.deviceCoverImage = null;
    target.lastFireOn = null;
    target.deviceLiquidText = null;
    target.remainingTimeText = null;
    target.deviceLiquidProgress = null;
    target.deviceName = null;
    target.deviceAddress = null;
    target.bluetoothOffView = null;
    target.bluetoothFanView = null;
    target.bluetoothPoint = null;
    target.turnOn = null;

    // Removing each listener drops the view's link to the anonymous listener, which captures the
    // fragment.
    essentialOilTextView.setOnClickListener(null);
    essentialOilTextView = null;
    deviceCoverImageView.setOnClickListener(null);
    deviceCoverImageView = null;
    deviceAddressView.setOnClickListener(null);
    deviceAddressView = null;
    turnOnView.setOnClickListener(null);
    turnOnView = null;
    radio0View.setOnClickListener(null);
    radio0View = null;
    radio1View.setOnClickListener(null);
    radio1View = null;
    radio2View.setOnClickListener(null);
    radio2View = null;
  }
}
