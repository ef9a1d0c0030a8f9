/*
 * Binds a StaffAccountFragment's layout to its view fields and wires one click handler, then
 * undoes both in unbind. The constructor looks up each required view in the source view by id and
 * type, so a missing or mistyped view throws at bind time. It keeps the clicked view in a field so
 * that unbind can detach its listener. unbind clears the target first, so only one call can
 * succeed.
 */
package com.dalnevik.tommy.ui.fragment.me.staff;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallato.frame.weight.view.VerticalSwipeRefreshLayout;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;

public class StaffAccountFragment_ViewBinding implements Unbinder {
    private StaffAccountFragment target;
    private View view7f0901a2;

    @UiThread
    public StaffAccountFragment_ViewBinding(final StaffAccountFragment target, View source) {
        this.target = target;

        target.titleBarStaff = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarStaff'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refres, "field 'swipeRefresh'", VerticalSwipeRefreshLayout.class);
        // This view is not stored on the fragment; only this binding keeps it, so that unbind can
        // remove its click listener. Clicks reach the fragment's onClick through ButterKnife's
        // debouncing listener.
        view7f0901a2 = Utils.findRequiredView(source, R.id.text_title_other, "method 'onClick'");
        view7f0901a2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffAccountFragment target = this.target;
        // The target is cleared before the fields are nulled, so a second unbind throws here
        // instead of touching freed views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarStaff = null;
        target.recyclerView = null;
        target.swipeRefresh = null;

        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
    }
}
