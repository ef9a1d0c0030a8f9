/*
 * Wires PersonalCenterFragment's layout to its fields and its click handling. The constructor
 * finds each required view under source and assigns the typed ones into the fragment's fields. It
 * also gives five clickable views a DebouncingOnClickListener that forwards to the fragment's
 * single onClick. It keeps its own reference to each clickable view, so unbind can detach those
 * listeners after the fragment's fields are cleared. Construction is marked for the UI thread, and
 * unbind may run only once per instance.
 */
package com.dalnevik.tommy.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;
import com.dalnevik.tommy.weight.view.me.MeText;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
    private PersonalCenterFragment target;

    /**
     * These are held only so unbind can remove the listeners; change_avatar, phone_number_view and
     * email_number_view have no matching fragment field.
     */
    private View mtNicknameView;
    private View mtResetPasswordView;
    private View changeAvatarView;
    private View phoneNumberView;
    private View emailNumberView;

    @UiThread
    public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // findRequiredView throws IllegalStateException naming the description string when the id
        // is missing from the layout. The same view is then cast to MeText, so it serves both as a
        // field and as a click source.
        View view = Utils.findRequiredView(source, R.id.mt_nickname, "field 'mtNickname' and method 'onClick'");
        target.mtNickname = Utils.castView(view, R.id.mt_nickname, "field 'mtNickname'", MeText.class);
        mtNicknameView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a double tap reaches onClick once. The fragment must tell the sources apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mt_change_password, "field 'mtResetPassword' and method 'onClick'");
        target.mtResetPassword = Utils.castView(view, R.id.mt_change_password, "field 'mtResetPassword'", MeText.class);
        mtResetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // phone_number and email_number are display fields only; their click targets are the
        // separate phone_number_view and email_number_view rows bound below.
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
        target.emailNumber = Utils.findRequiredViewAsType(source, R.id.email_number, "field 'emailNumber'", TextView.class);
        target.ivPersonalAvatar = Utils.findRequiredViewAsType(source, R.id.iv_personal_avatar, "field 'ivPersonalAvatar'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.change_avatar, "method 'onClick'");
        changeAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_number_view, "method 'onClick'");
        phoneNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.email_number_view, "method 'onClick'");
        emailNumberView = view;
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
        PersonalCenterFragment target = this.target;
        // Clearing target first makes a second unbind fail here instead of calling methods on
        // views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.mtNickname = null;
        target.mtResetPassword = null;
        target.phoneNumber = null;
        target.emailNumber = null;
        target.ivPersonalAvatar = null;

        // Detaching each listener drops the anonymous class's reference to the fragment, so the
        // views no longer keep it reachable.
        mtNicknameView.setOnClickListener(null);
        mtNicknameView = null;
        mtResetPasswordView.setOnClickListener(null);
        mtResetPasswordView = null;
        changeAvatarView.setOnClickListener(null);
        changeAvatarView = null;
        phoneNumberView.setOnClickListener(null);
        phoneNumberView = null;
        emailNumberView.setOnClickListener(null);
        emailNumberView = null;
    }
}
