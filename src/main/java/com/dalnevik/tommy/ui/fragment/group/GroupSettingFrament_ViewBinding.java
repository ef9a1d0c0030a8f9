/*
 * Connects GroupSettingFrament to its inflated layout: ButterKnife.bind creates this class, whose
 * constructor looks up the annotated views, stores them in the fragment's fields and routes eight
 * clickable views to the fragment's onClick. unbind undoes this in one pass and may run only once
 * per binding.
 */
package com.dalnevik.tommy.ui.fragment.group;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;

/**
 * @Description 分组编辑
 */

public class GroupSettingFrament_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; null after unbind, which is how a second unbind is
     * detected.
     */
    private GroupSettingFrament target;

    /**
     * Each view field keeps a clicked view so unbind can take its listener off again.
     */
    private View view2131296300;

    private View view2131296581;

    private View view2131296510;

    private View view2131296283;

    private View view2131296580;

    private View view2131296723;

    private View view2131296302;

    private View view2131296301;

    @UiThread
    public GroupSettingFrament_ViewBinding(final GroupSettingFrament target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its typed forms throw IllegalStateException naming the field or
        // method when the id is missing from the layout, so a layout lacking any of these ids
        // fails here instead of later.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.groupSettingView = Utils.findRequiredView(source, R.id.group_setting_view, "field 'groupSettingView'");
        // batch_delete is both a field and a click target, so the view is fetched once, cast for
        // the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.batch_delete, "field 'batchDelete' and method 'onClick'");
        target.batchDelete = Utils.castView(view, R.id.batch_delete, "field 'batchDelete'", TextView.class);
        view2131296300 = view;
        // DebouncingOnClickListener drops further clicks until its re-enable runnable posted on
        // the view runs, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remove_group, "field 'removeGroup' and method 'onClick'");
        target.removeGroup = Utils.castView(view, R.id.remove_group, "field 'removeGroup'", Button.class);
        view2131296581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // modify_group_name and the views after it are only click targets, with no field in the
        // fragment.
        view = Utils.findRequiredView(source, R.id.modify_group_name, "method 'onClick'");
        view2131296510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_device, "method 'onClick'");
        view2131296283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remove_device, "method 'onClick'");
        view2131296580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.volume_authorization, "method 'onClick'");
        view2131296723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.batch_timing, "method 'onClick'");
        view2131296302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.batch_essential_oil_setting, "method 'onClick'");
        view2131296301 = view;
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
        GroupSettingFrament target = this.target;
        // Calling unbind a second time throws here rather than touching fields already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its views without holding them.
        target.titleBar = null;
        target.groupSettingView = null;
        target.batchDelete = null;
        target.removeGroup = null;

        // Removing each listener breaks the view's reference back to the fragment before the
        // stored view is dropped.
        view2131296300.setOnClickListener(null);
        view2131296300 = null;
        view2131296581.setOnClickListener(null);
        view2131296581 = null;
        view2131296510.setOnClickListener(null);
        view2131296510 = null;
        view2131296283.setOnClickListener(null);
        view2131296283 = null;
        view2131296580.setOnClickListener(null);
        view2131296580 = null;
        view2131296723.setOnClickListener(null);
        view2131296723 = null;
        view2131296302.setOnClickListener(null);
        view2131296302 = null;
        view2131296301.setOnClickListener(null);
        view2131296301 = null;
    }
}
