/*
 * Looks up the recycler view and the swipe refresh layout in the fragment's inflated view and
 * stores them into the fragment's fields. unbind nulls both fields and throws if the binding has
 * already been cleared.
 */
package com.dalnevik.tommy.ui.fragment.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallato.frame.weight.view.VerticalSwipeRefreshLayout;
import com.dalnevik.tommy.R;

public class AuthorizationListFragment_ViewBinding implements Unbinder {
  private AuthorizationListFragment target;

  @UiThread
  public AuthorizationListFragment_ViewBinding(AuthorizationListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing from the layout or has another type, so
    // the layout must contain both ids with these types.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", VerticalSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
