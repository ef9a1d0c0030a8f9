/*
 * Holds the sign-up screen's views and five bindable values: the mode flags sign, password and
 * email, the selected area, and one click listener shared by the tappable views. Static inflate
 * and bind overloads create or attach the binding; those without a component fall back to
 * DataBindingUtil's default component. The setters are abstract: the implementing class stores the
 * value, marks it dirty and schedules a rebind, while the getters read the protected fields back.
 * Because one binding serves both modes, switching mode takes only a flag change and no direct
 * view edits.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_sign_up layout, used both to sign up (sign true) and to reset a
 * password (sign false): phone/email switch, area code, account, verification code and
 * password; the user agreement shows only when signing up.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btVerification;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.CheckBox checkExamine;
    @NonNull
    public final android.widget.EditText editAccount;
    @NonNull
    public final android.widget.EditText editPassword;
    @NonNull
    public final android.widget.EditText editVerification;
    @NonNull
    public final android.widget.RadioGroup groupSelect;
    @NonNull
    public final android.widget.TextView loginAreaCode;
    @NonNull
    public final android.widget.RadioButton radioEmail;
    @NonNull
    public final android.widget.RadioButton radioPhone;
    @NonNull
    public final android.widget.TextView signUpTitle;
    @NonNull
    public final android.widget.ImageView titleBack;
    @NonNull
    public final android.widget.TextView userAgreement;
    /**
     * Mode flag read by the title, the submit button, the password hint and the agreement; null
     * until set.
     */
    @Bindable
    protected java.lang.Boolean mSign;
    /**
     * Only the password field's input type reads this value.
     */
    @Bindable
    protected java.lang.Boolean mPassword;
    /**
     * Supplies the calling code shown by the area label when not in email mode; null until set.
     */
    @Bindable
    protected com.dalnevik.commons.bean.AreaVo mArea;
    /**
     * One listener serves the back, verification, check box, area code and submit views, so its
     * handler must tell them apart by view.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;
    /**
     * Drives the account field's input type and hint, the selected tab and the area label.
     */
    @Bindable
    protected java.lang.Boolean mEmail;

    /**
     * Receives the views in the order the implementing class passes them. _localFieldCount is the
     * number of observable fields the base watches, and the shown subclass passes zero.
     */
    protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btVerification
        , android.widget.Button btnSubmit
        , android.widget.CheckBox checkExamine
        , android.widget.EditText editAccount
        , android.widget.EditText editPassword
        , android.widget.EditText editVerification
        , android.widget.RadioGroup groupSelect
        , android.widget.TextView loginAreaCode
        , android.widget.RadioButton radioEmail
        , android.widget.RadioButton radioPhone
        , android.widget.TextView signUpTitle
        , android.widget.ImageView titleBack
        , android.widget.TextView userAgreement
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btVerification = btVerification;
        this.btnSubmit = btnSubmit;
        this.checkExamine = checkExamine;
        this.editAccount = editAccount;
        this.editPassword = editPassword;
        this.editVerification = editVerification;
        this.groupSelect = groupSelect;
        this.loginAreaCode = loginAreaCode;
        this.radioEmail = radioEmail;
        this.radioPhone = radioPhone;
        this.signUpTitle = signUpTitle;
        this.titleBack = titleBack;
        this.userAgreement = userAgreement;
    }
    /**
     * True for sign-up, false for password reset; null counts as false.
     */
    public abstract void setSign(@Nullable java.lang.Boolean sign);
    @Nullable
    public java.lang.Boolean getSign() {
        return mSign;
    }
    /**
     * True shows the password as plain text; null counts as false.
     */
    public abstract void setPassword(@Nullable java.lang.Boolean password);
    @Nullable
    public java.lang.Boolean getPassword() {
        return mPassword;
    }
    /**
     * Implementations store the area and mark it dirty; the label text is rebuilt on the next
     * pass, and also whenever email changes.
     */
    public abstract void setArea(@Nullable com.dalnevik.commons.bean.AreaVo area);
    @Nullable
    public com.dalnevik.commons.bean.AreaVo getArea() {
        return mArea;
    }
    /**
     * A single listener covers five views; setting null clears the listener on all of them on the
     * next pass.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    /**
     * True switches the account field to e-mail; null counts as false (phone).
     */
    public abstract void setEmail(@Nullable java.lang.Boolean email);
    @Nullable
    public java.lang.Boolean getEmail() {
        return mEmail;
    }
    /**
     * Inflates fragment_sign_up; with attachToRoot false, root only lends layout parameters.
     */
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_sign_up, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the result is not attached anywhere.
     */
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_sign_up, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_sign_up instead of inflating a new one.
     */
    public static FragmentSignUpBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSignUpBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentSignUpBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_sign_up);
    }
}
