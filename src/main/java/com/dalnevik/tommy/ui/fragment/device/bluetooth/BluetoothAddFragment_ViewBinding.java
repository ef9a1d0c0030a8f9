/*
 * Binds BluetoothAddFragment's four view fields and the turn-on button's click to the fragment
 * when constructed with its root view, and clears them all again in unbind.
 */
package com.dalnevik.tommy.ui.fragment.device.bluetooth;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;
import com.dalnevik.tommy.weight.view.device.SpreadView;

public class BluetoothAddFragment_ViewBinding implements Unbinder {
  private BluetoothAddFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View turnOnView;

  @UiThread
  public BluetoothAddFragment_ViewBinding(final BluetoothAddFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.bluetoothOffView = Utils.findRequiredView(source, R.id.bluetooth_off_view, "field 'bluetoothOffView'");
    target.spreadView = Utils.findRequiredViewAsType(source, R.id.spread_view, "field 'spreadView'", SpreadView.class);
    view = Utils.findRequiredView(source, R.id.turn_on, "method 'onClick'");
    turnOnView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and passes the rest to the fragment's
    // onClick, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothAddFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleBar = null;
    target.bluetoothOffView = null;
    target.spreadView = null;

    turnOnView.setOnClickListener(null);
    turnOnView = null;
  }
}
