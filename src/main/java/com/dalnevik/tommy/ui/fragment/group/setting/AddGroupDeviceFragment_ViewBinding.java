/*
 * Binds AddGroupDeviceFragment's five view fields when ButterKnife.bind runs and sends clicks on
 * confirm_add and text_title_bank to its onClick; unbind clears all of it once.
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

/**
 * @Description 将设备添加到分组界面
 */

public class AddGroupDeviceFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private AddGroupDeviceFragment target;

    private View view2131296354;

    private View view2131296673;

    @UiThread
    public AddGroupDeviceFragment_ViewBinding(final AddGroupDeviceFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field if its id is absent from the
        // layout.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.addSelected = Utils.findRequiredViewAsType(source, R.id.add_selected, "field 'addSelected'", CheckBox.class);
        // confirm_add is both a field and a click target, so one lookup serves the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.confirm_add, "field 'confirmAdd' and method 'onClick'");
        target.confirmAdd = Utils.castView(view, R.id.confirm_add, "field 'confirmAdd'", Button.class);
        view2131296354 = view;
        // DebouncingOnClickListener ignores repeat clicks until its posted re-enable runs, so a
        // fast double tap sends only one add request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back text is a click target only; no fragment field holds it.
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
        AddGroupDeviceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
        target.addSelected = null;
        target.confirmAdd = null;

        // Listeners are removed so the views stop referencing the fragment once bindings are
        // cleared.
        view2131296354.setOnClickListener(null);
        view2131296354 = null;
        view2131296673.setOnClickListener(null);
        view2131296673 = null;
    }
}
