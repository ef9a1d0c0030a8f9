/*
 * Exposes the login screen's eleven views and four bindable values: password, area, click and
 * email. The static inflate and bind helpers resolve to the fragment_login layout through
 * ViewDataBinding. A subclass turns the values into input types, a hint, the area code label and
 * listeners. The caller sets email when the phone/email radio changes, area when a calling code is
 * chosen and password when the show-password box toggles. The caller reads the account and
 * password fields directly.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_login layout: phone/email switch, area code, account and
 * password. The forget-password and sign-up links carry "false" and "true" as their tag,
 * the SIGN flag of the screen they open.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnLogin;
    /**
     * Receives the shared click listener, while checkRemember below gets no binding at all from
     * this class.
     */
    @NonNull
    public final android.widget.CheckBox checkExamine;
    @NonNull
    public final android.widget.CheckBox checkRemember;
    @NonNull
    public final android.widget.EditText editAccount;
    @NonNull
    public final android.widget.EditText editPassword;
    /**
     * Clicking this or registeredAccount reaches the same listener; the string tag set by the
     * subclass tells them apart.
     */
    @NonNull
    public final android.widget.TextView forgetPassword;
    /**
     * Id-only views; nothing here checks a radio button or listens for changes.
     */
    @NonNull
    public final android.widget.RadioGroup groupSelect;
    /**
     * Shows either the email label or a plus sign with the area code, and also receives the click
     * listener.
     */
    @NonNull
    public final android.widget.TextView loginAreaCode;
    @NonNull
    public final android.widget.RadioButton radioEmail;
    @NonNull
    public final android.widget.RadioButton radioPhone;
    @NonNull
    public final android.widget.TextView registeredAccount;
    /**
     * Changes only the password field's input type.
     */
    @Bindable
    protected java.lang.Boolean mPassword;
    /**
     * Used only for its code, and only while email is false or null.
     */
    @Bindable
    protected com.dalnevik.commons.bean.AreaVo mArea;
    @Bindable
    protected android.view.View.OnClickListener mClick;
    /**
     * One value drives three things: the account input type, the account hint and the area code
     * label.
     */
    @Bindable
    protected java.lang.Boolean mEmail;

    /**
     * Stores the views as resolved by the subclass; their order is alphabetical, not slot order.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnLogin
        , android.widget.CheckBox checkExamine
        , android.widget.CheckBox checkRemember
        , android.widget.EditText editAccount
        , android.widget.EditText editPassword
        , android.widget.TextView forgetPassword
        , android.widget.RadioGroup groupSelect
        , android.widget.TextView loginAreaCode
        , android.widget.RadioButton radioEmail
        , android.widget.RadioButton radioPhone
        , android.widget.TextView registeredAccount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.checkExamine = checkExamine;
        this.checkRemember = checkRemember;
        this.editAccount = editAccount;
        this.editPassword = editPassword;
        this.forgetPassword = forgetPassword;
        this.groupSelect = groupSelect;
        this.loginAreaCode = loginAreaCode;
        this.radioEmail = radioEmail;
        this.radioPhone = radioPhone;
        this.registeredAccount = registeredAccount;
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
     * Takes effect on the next pass. In email mode the area is kept but not shown.
     */
    public abstract void setArea(@Nullable com.dalnevik.commons.bean.AreaVo area);
    @Nullable
    public com.dalnevik.commons.bean.AreaVo getArea() {
        return mArea;
    }
    /**
     * One listener for five views: the login button, the examine box, the area code and both
     * links.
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
     * attachToRoot false leaves adding the returned root to the caller.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_login, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so root layout parameters are not resolved against a container.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_login, null, false, component);
    }
    /**
     * For a view already inflated from fragment_login; the cast assumes the library returns this
     * layout's binding.
     */
    public static FragmentLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentLoginBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_login);
    }
}
