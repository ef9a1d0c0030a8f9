/*
 * Binds OinNameSelectFragment's title bar, refresh layout, list and text field to the inflated
 * layout by id and type, failing if any is missing. Clicks on btn_confirm are sent to
 * target.onClick. unbind nulls those fields and detaches the listener, and calling it twice throws
 * IllegalStateException.
 */
package com.dalnevik.tommy.ui.fragment.device;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;

public class OinNameSelectFragment_ViewBinding implements Unbinder {
  private OinNameSelectFragment target;

  /**
   * Kept so unbind can remove the click listener from the confirm button.
   */
  private View btnConfirm;

  @UiThread
  public OinNameSelectFragment_ViewBinding(final OinNameSelectFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The refresh layout is looked up under id swipe_refres, so the fragment_oin_name layout must
    // define that id.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refres, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirm = view;
    // The debouncing listener drops repeat clicks in quick succession, so a double tap on confirm
    // sends one update request.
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
    OinNameSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of touching the fields
    // again.
    this.target = null;

    target.titleBar = null;
    target.swipeRefresh = null;
    target.recyclerView = null;
    target.editName = null;

    // Removing the listener stops the button from calling back into a fragment whose views have
    // been released.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
