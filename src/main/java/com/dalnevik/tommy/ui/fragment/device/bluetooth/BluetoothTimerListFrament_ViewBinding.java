/*
 * Binds the title bar, swipe layout and recycler view into the timer list fragment and sends
 * clicks on the add image to the fragment's onClick. unbind clears those fields and removes the
 * listener; it works once, and a second call throws.
 */
package com.dalnevik.tommy.ui.fragment.device.bluetooth;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;

public class BluetoothTimerListFrament_ViewBinding implements Unbinder {
  private BluetoothTimerListFrament target;

  /**
   * Kept only so unbind can remove the listener; the fragment has no field for this image.
   */
  private View imageTimerAddView;

  @UiThread
  public BluetoothTimerListFrament_ViewBinding(final BluetoothTimerListFrament target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refres, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_timer_add, "method 'onClick'");
    imageTimerAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's onClick switches on the view id, and this view reaches its
        // image_timer_add case.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothTimerListFrament target = this.target;
    // Guards against a second unbind; this.target is nulled right after, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.swipeRefresh = null;
    target.recyclerView = null;

    imageTimerAddView.setOnClickListener(null);
    imageTimerAddView = null;
  }
}
