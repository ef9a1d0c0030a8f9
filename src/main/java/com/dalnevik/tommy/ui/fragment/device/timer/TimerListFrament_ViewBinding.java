/*
 * Fills TimerListFrament's title bar, refresh layout and list fields from the inflated layout and
 * forwards clicks on the add image to the fragment's onClick. unbind clears those fields and the
 * listener.
 */
package com.dalnevik.tommy.ui.fragment.device.timer;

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

public class TimerListFrament_ViewBinding implements Unbinder {
  private TimerListFrament target;

  private View view7f0900cd;

  @UiThread
  public TimerListFrament_ViewBinding(final TimerListFrament target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type,
    // so the layout must contain all three views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refres, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_timer_add, "method 'onClick'");
    // Kept in a field so unbind can detach the listener later.
    view7f0900cd = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to onClick,
    // which branches on its id.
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
    TimerListFrament target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.swipeRefresh = null;
    target.recyclerView = null;

    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
  }
}
