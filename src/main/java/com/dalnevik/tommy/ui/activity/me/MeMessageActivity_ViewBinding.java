/*
 * Finds the message screen's title bar, refresh layout and recycler view by id and assigns them to
 * the activity, then nulls them on unbind; the one-argument constructor uses the window's decor
 * view as the root.
 */
package com.dalnevik.tommy.ui.activity.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallato.frame.weight.view.VerticalSwipeRefreshLayout;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;

public class MeMessageActivity_ViewBinding implements Unbinder {
  private MeMessageActivity target;

  @UiThread
  public MeMessageActivity_ViewBinding(MeMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeMessageActivity_ViewBinding(MeMessageActivity target, View source) {
    this.target = target;

    // A missing view or one of another type throws at bind time, with the field name in the
    // message.
    target.titleBarMessage = Utils.findRequiredViewAsType(source, R.id.title_bar_message, "field 'titleBarMessage'", TitleBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", VerticalSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeMessageActivity target = this.target;
    // A repeat unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarMessage = null;
    target.swipeRefresh = null;
    target.recyclerView = null;
  }
}
