/*
 * Finds DeviceAddGroupFrament's title bar, list and refresh layout in the inflated layout and
 * stores them in the fragment's fields. It sends confirm-button clicks to onClick through a
 * listener that ignores quick repeat taps. unbind clears the fields and the listener, and a second
 * call throws IllegalStateException.
 */
package com.dalnevik.tommy.ui.fragment.device;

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

public class DeviceAddGroupFrament_ViewBinding implements Unbinder {
  private DeviceAddGroupFrament target;

  private View btnConfirmView;

  @UiThread
  public DeviceAddGroupFrament_ViewBinding(final DeviceAddGroupFrament target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    View view;
    // Throws IllegalStateException if the layout has no btn_confirm, because the click binding is
    // required.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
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
    DeviceAddGroupFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.swipeRefresh = null;

    // Removing the listener drops the inner class that holds the fragment.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
