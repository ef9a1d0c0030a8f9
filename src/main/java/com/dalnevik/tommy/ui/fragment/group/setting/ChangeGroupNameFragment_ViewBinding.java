/*
 * Fills ChangeGroupNameFragment's three view fields when ButterKnife.bind runs and routes clicks
 * on text_title_bank and btn_confirm to its onClick, undoing both in unbind.
 */
package com.dalnevik.tommy.ui.fragment.group.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;

public class ChangeGroupNameFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private ChangeGroupNameFragment target;

    private View view2131296673;

    private View view2131296323;

    @UiThread
    public ChangeGroupNameFragment_ViewBinding(final ChangeGroupNameFragment target, View source) {
        this.target = target;

        View view;
        // A missing id throws IllegalStateException naming the field, so an incomplete layout
        // fails during binding.
        target.originalGroupName = Utils.findRequiredViewAsType(source, R.id.original_group_name, "field 'originalGroupName'", TextView.class);
        target.editNewGroupName = Utils.findRequiredViewAsType(source, R.id.edit_new_group_name, "field 'editNewGroupName'", EditText.class);
        target.titleBarChangeName = Utils.findRequiredViewAsType(source, R.id.title_bar_change_name, "field 'titleBarChangeName'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.text_title_bank, "method 'onClick'");
        view2131296673 = view;
        // The debouncing listener ignores repeat clicks until its posted re-enable runs, so one
        // quick double tap cannot send two rename requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        view2131296323 = view;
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
        ChangeGroupNameFragment target = this.target;
        // A second unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.originalGroupName = null;
        target.editNewGroupName = null;
        target.titleBarChangeName = null;

        // Detaching the listeners stops the views from keeping the fragment reachable.
        view2131296673.setOnClickListener(null);
        view2131296673 = null;
        view2131296323.setOnClickListener(null);
        view2131296323 = null;
    }
}
