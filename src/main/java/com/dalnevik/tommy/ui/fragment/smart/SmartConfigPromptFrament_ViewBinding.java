/*
 * Binds SmartConfigPromptFrament's views to its fields and sends clicks on the Next button to the
 * fragment's onClick, then clears everything in unbind. Each view is looked up by id and type in
 * the source view, so a missing or mistyped view throws during binding.
 */
package com.dalnevik.tommy.ui.fragment.smart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;
import com.dalnevik.tommy.weight.view.page.AutoScrollViewPager;

public class SmartConfigPromptFrament_ViewBinding implements Unbinder {
    private SmartConfigPromptFrament target;
    private View view7f090046;

    @UiThread
    public SmartConfigPromptFrament_ViewBinding(final SmartConfigPromptFrament target, View source) {
        this.target = target;

        target.checkCompleted = Utils.findRequiredViewAsType(source, R.id.check_completed, "field 'checkCompleted'", CheckBox.class);
        // The Next button is kept in this field as well as on the fragment, so unbind can still
        // detach its listener after the fragment field is nulled.
        view7f090046 = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view7f090046, R.id.btn_next, "field 'btnNext'", Button.class);
        // The debouncing listener ignores rapid repeat taps on Next.
        view7f090046.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.page_home, "field 'viewPager'", AutoScrollViewPager.class);
        target.addType = Utils.findRequiredViewAsType(source, R.id.add_type, "field 'addType'", RadioGroup.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.smartPoint = Utils.findRequiredViewAsType(source, R.id.smart_point, "field 'smartPoint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmartConfigPromptFrament target = this.target;
        // The target is cleared before anything else, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkCompleted = null;
        target.btnNext = null;
        target.viewPager = null;
        target.addType = null;
        target.titleBar = null;
        target.smartPoint = null;

        // The listener is removed through the field held by this binding, because target.btnNext
        // is already null by this point.
        view7f090046.setOnClickListener(null);
        view7f090046 = null;
    }
}
