/*
 * Fills the five view fields of RemoveGroupDeviceFragment from its inflated layout. It routes taps
 * on confirm_add and text_title_bank to the fragment's onClick through debouncing listeners. The
 * constructor must run against the inflated root view. unbind nulls those fields and detaches both
 * listeners, so the views no longer hold the fragment.
 */
package com.dalnevik.tommy.ui.fragment.group.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;

public class RemoveGroupDeviceFragment_ViewBinding implements Unbinder {
  private RemoveGroupDeviceFragment target;

  /**
   * Holds the confirm button so that unbind can detach its click listener.
   */
  private View view2131296354;

  /**
   * Holds the title back view for the same reason.
   */
  private View view2131296673;

  @UiThread
  public RemoveGroupDeviceFragment_ViewBinding(final RemoveGroupDeviceFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another view type, and quotes the
    // field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.addSelected = Utils.findRequiredViewAsType(source, R.id.add_selected, "field 'addSelected'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.confirm_add, "field 'confirmAdd' and method 'onClick'");
    target.confirmAdd = Utils.castView(view, R.id.confirm_add, "field 'confirmAdd'", Button.class);
    view2131296354 = view;
    // DebouncingOnClickListener ignores a tap that follows another one too quickly, so a fast
    // double tap on confirm does not send the remove request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only gets a listener, because the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.text_title_bank, "method 'onClick'");
    view2131296673 = view;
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
    RemoveGroupDeviceFragment target = this.target;
    // A repeated unbind throws here rather than clearing the bindings a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.addSelected = null;
    target.confirmAdd = null;

    // Each listener is detached before its view reference is released.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
  }
}
