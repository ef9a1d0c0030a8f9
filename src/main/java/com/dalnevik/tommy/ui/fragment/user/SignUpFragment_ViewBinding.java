/*
 * Connects SignUpFragment's layout to its fields and its click handling. The constructor looks up
 * each required view and casts the typed ones into the fragment's fields. It gives four views a
 * DebouncingOnClickListener that calls the fragment's onClick. These are the same four ids listed
 * in the fragment's @OnClick, so onClick's switch covers every forwarded click. References to the
 * clickable views are kept here so unbind can detach their listeners after the fields are nulled;
 * unbind works once per instance.
 */
package com.dalnevik.tommy.ui.fragment.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.user.SignUpVerificationView;

public class SignUpFragment_ViewBinding implements Unbinder {
    private SignUpFragment target;

    /**
     * title_back has no fragment field, so titleBackView is the only reference unbind has to it.
     */
    private View areaCodeView;
    private View submitView;
    private View checkExamineView;
    private View titleBackView;

    @UiThread
    public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws IllegalStateException carrying the description
        // string. A layout lacking any of these views therefore fails at bind time rather than
        // later.
        View view = Utils.findRequiredView(source, R.id.login_area_code, "field 'areaCode' and method 'onClick'");
        target.areaCode = Utils.castView(view, R.id.login_area_code, "field 'areaCode'", TextView.class);
        areaCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.signUpTitle = Utils.findRequiredViewAsType(source, R.id.sign_up_title, "field 'signUpTitle'", TextView.class);
        target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        target.editVerification = Utils.findRequiredViewAsType(source, R.id.edit_verification, "field 'editVerification'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'bt_Submit' and method 'onClick'");
        target.bt_Submit = Utils.castView(view, R.id.btn_submit, "field 'bt_Submit'", Button.class);
        submitView = view;
        // Debouncing drops a click that arrives before the previous one has been handled. A quick
        // double tap on submit therefore runs SignUp and builds a request only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_examine, "field 'checkExamine' and method 'onClick'");
        target.checkExamine = Utils.castView(view, R.id.check_examine, "field 'checkExamine'", CheckBox.class);
        checkExamineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.signUpVerification = Utils.findRequiredViewAsType(source, R.id.sign_up_verification, "field 'signUpVerification'", SignUpVerificationView.class);
        // groupSelect is package-private in the fragment; this class can assign it because it
        // shares the package.
        target.groupSelect = Utils.findRequiredViewAsType(source, R.id.group_select, "field 'groupSelect'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        titleBackView = view;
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
        SignUpFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.areaCode = null;
        target.signUpTitle = null;
        target.editAccount = null;
        target.editPassword = null;
        target.editVerification = null;
        target.bt_Submit = null;
        target.checkExamine = null;
        target.signUpVerification = null;
        target.groupSelect = null;

        // Removing each listener releases the anonymous class that holds the fragment.
        areaCodeView.setOnClickListener(null);
        areaCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        checkExamineView.setOnClickListener(null);
        checkExamineView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
