/*
 * Binds SmartConfigFrament's views to its fields and routes clicks on three of them to the
 * fragment's onClick, then undoes this in unbind. Each view is looked up by id and type in the
 * source view, so a missing or mistyped one throws during binding. The three clickable views are
 * also kept in fields of this class, so that unbind can remove their listeners after the
 * fragment's fields are nulled. unbind clears the target first, so a second call throws instead of
 * running again.
 */
package com.dalnevik.tommy.ui.fragment.smart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;
import com.dalnevik.tommy.weight.view.device.RadarView;

public class SmartConfigFrament_ViewBinding implements Unbinder {
    private SmartConfigFrament target;
    /**
     * These hold the btn_smart_config, btn_start and smart_switch views, in that order, for
     * listener removal in unbind.
     */
    private View view7f09004b;
    private View view7f09004d;
    private View view7f090176;

    @UiThread
    public SmartConfigFrament_ViewBinding(final SmartConfigFrament target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.radarScan = Utils.findRequiredViewAsType(source, R.id.radar_scan, "field 'radarScan'", RadarView.class);
        target.wifiName = Utils.findRequiredViewAsType(source, R.id.wifi_name, "field 'wifiName'", TextView.class);
        target.wifiPrompt = Utils.findRequiredViewAsType(source, R.id.wifi_prompt, "field 'wifiPrompt'", TextView.class);
        // btnSmartConfig is typed as View, so it is assigned without a cast, while btnStart and
        // smartSwitch below go through castView.
        view7f09004b = Utils.findRequiredView(source, R.id.btn_smart_config, "field 'btnSmartConfig' and method 'onClick'");
        target.btnSmartConfig = view7f09004b;
        // The debouncing listener drops rapid repeat clicks before they reach onClick, which
        // limits double starts of provisioning.
        view7f09004b.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.wifiPassword = Utils.findRequiredViewAsType(source, R.id.edit_wifi_password, "field 'wifiPassword'", EditText.class);
        target.checkExamine = Utils.findRequiredViewAsType(source, R.id.check_examine, "field 'checkExamine'", CheckBox.class);
        target.textSchedule = Utils.findRequiredViewAsType(source, R.id.text_schedule, "field 'textSchedule'", TextView.class);
        view7f09004d = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
        // The view is found once and then cast, so one lookup serves both the field and the
        // listener.
        target.btnStart = Utils.castView(view7f09004d, R.id.btn_start, "field 'btnStart'", Button.class);
        view7f09004d.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.stepOne = Utils.findRequiredViewAsType(source, R.id.step_one, "field 'stepOne'", TextView.class);
        view7f090176 = Utils.findRequiredView(source, R.id.smart_switch, "field 'smartSwitch' and method 'onClick'");
        target.smartSwitch = Utils.castView(view7f090176, R.id.smart_switch, "field 'smartSwitch'", TextView.class);
        view7f090176.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SmartConfigFrament target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.radarScan = null;
        target.wifiName = null;
        target.wifiPrompt = null;
        target.btnSmartConfig = null;
        target.wifiPassword = null;
        target.checkExamine = null;
        target.textSchedule = null;
        target.btnStart = null;
        target.stepOne = null;
        target.smartSwitch = null;

        // Listeners are removed from the views kept here, since the fragment's own fields are
        // already null at this point.
        view7f09004b.setOnClickListener(null);
        view7f09004b = null;
        view7f09004d.setOnClickListener(null);
        view7f09004d = null;
        view7f090176.setOnClickListener(null);
        view7f090176 = null;
    }
}
