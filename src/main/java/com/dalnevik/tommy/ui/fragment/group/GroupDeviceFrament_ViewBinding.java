/*
 * Fills eight view fields of GroupDeviceFrament from its layout and attaches debounced click
 * listeners to four views, two of which are also fields. Every listener calls the fragment's
 * single onClick, which branches on the view id. unbind nulls every field, detaches all four
 * listeners and throws if it is called a second time.
 */
package com.dalnevik.tommy.ui.fragment.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;

public class GroupDeviceFrament_ViewBinding implements Unbinder {
  private GroupDeviceFrament target;

  /**
   * These four fields each keep one clickable view so unbind can detach its listener:
   * text_landscape, text_vertical, shut_down_all and all_boot, in that order.
   */
  private View view7f09019c;

  private View view7f0901a3;

  private View view7f09016e;

  private View view7f090020;

  @UiThread
  public GroupDeviceFrament_ViewBinding(final GroupDeviceFrament target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // findRequiredView throws if the id is missing. No type check is needed because the field is a
    // plain View.
    target.operatingView = Utils.findRequiredView(source, R.id.operating_view, "field 'operatingView'");
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both as the field and as the click target, and castView checks that it is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.text_landscape, "field 'textLandscape' and method 'onClick'");
    target.textLandscape = Utils.castView(view, R.id.text_landscape, "field 'textLandscape'", TextView.class);
    view7f09019c = view;
    // Forwards the clicked view itself, so onClick can tell the four buttons apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.landscapeLine = Utils.findRequiredView(source, R.id.landscape_line, "field 'landscapeLine'");
    view = Utils.findRequiredView(source, R.id.text_vertical, "field 'textVertical' and method 'onClick'");
    target.textVertical = Utils.castView(view, R.id.text_vertical, "field 'textVertical'", TextView.class);
    view7f0901a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.verticalLine = Utils.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
    // shut_down_all and all_boot get only a click listener and no field in the fragment.
    view = Utils.findRequiredView(source, R.id.shut_down_all, "method 'onClick'");
    view7f09016e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_boot, "method 'onClick'");
    view7f090020 = view;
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
    GroupDeviceFrament target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.operatingView = null;
    target.swipeRefresh = null;
    target.recyclerView = null;
    target.textLandscape = null;
    target.landscapeLine = null;
    target.textVertical = null;
    target.verticalLine = null;

    // Each stored view loses its listener before its reference is dropped, so no click can reach
    // the unbound fragment.
    view7f09019c.setOnClickListener(null);
    view7f09019c = null;
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f09016e.setOnClickListener(null);
    view7f09016e = null;
    view7f090020.setOnClickListener(null);
    view7f090020 = null;
  }
}
