/*
 * Declares the binding surface for the change-password layout: fourteen final view references,
 * including two LinearLayout containers, three edit fields, the email/phone radio group, the
 * area-code label, the agreement text, the checkbox, the submit button and the title bar, plus
 * five bindable variables. The concrete subclass implements each setter, and the getters here
 * return the stored field, which stays null until it is set. Static inflate and bind methods
 * create an instance from R.layout.fragment_change_password by inflating it or by wrapping a view
 * that already exists.
 */
package com.dalnevik.tommy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.commons.bean.AreaVo;
import com.dalnevik.commons.view.title.TitleBar;
import com.dalnevik.tommy.R;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout accountView;
    @NonNull
    public final TextView btVerification;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final CheckBox checkExamine;
    @NonNull
    public final LinearLayout codeView;
    @NonNull
    public final EditText editAccount;
    @NonNull
    public final EditText editPassword;
    @NonNull
    public final EditText editVerification;
    @NonNull
    public final RadioGroup groupSelect;
    @NonNull
    public final TextView loginAreaCode;
    @NonNull
    public final RadioButton radioEmail;
    @NonNull
    public final RadioButton radioPhone;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView userAgreement;
    /**
     * Declared as Boolean rather than boolean, so getSign returns null until setSign is called.
     */
    @Bindable
    protected Boolean mSign;
    @Bindable
    protected View.OnClickListener mClick;
    @Bindable
    protected Boolean mEmail;
    @Bindable
    protected AreaVo mArea;
    @Bindable
    protected Boolean mPassword;
    /**
     * The views arrive already cast from the mapped bindings array, and each argument is stored in
     * the field of the same name, so the caller's argument order has to match this parameter list.
     */
    protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout accountView, TextView btVerification, Button btnSubmit
        , CheckBox checkExamine, LinearLayout codeView, EditText editAccount
        , EditText editPassword, EditText editVerification, RadioGroup groupSelect
        , TextView loginAreaCode, RadioButton radioEmail, RadioButton radioPhone
        , TitleBar titleBar, TextView userAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountView = accountView;
        this.btVerification = btVerification;
        this.btnSubmit = btnSubmit;
        this.checkExamine = checkExamine;
        this.codeView = codeView;
        this.editAccount = editAccount;
        this.editPassword = editPassword;
        this.editVerification = editVerification;
        this.groupSelect = groupSelect;
        this.loginAreaCode = loginAreaCode;
        this.radioEmail = radioEmail;
        this.radioPhone = radioPhone;
        this.titleBar = titleBar;
        this.userAgreement = userAgreement;
    }
    /**
     * Abstract; the concrete binding implements it.
     */
    public abstract void setSign(@Nullable Boolean sign);
    @Nullable
    public Boolean getSign() {
        return mSign;
    }
    public abstract void setClick(@Nullable View.OnClickListener click);
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }
    public abstract void setEmail(@Nullable Boolean email);
    @Nullable
    public Boolean getEmail() {
        return mEmail;
    }
    public abstract void setPassword(@Nullable Boolean password);
    @Nullable
    public Boolean getPassword() {
        return mPassword;
    }
    public abstract void setArea(@Nullable AreaVo area);
    @Nullable
    public AreaVo getArea() {
        return mArea;
    }
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_change_password under root, attaching it only when
        // attachToRoot is true, and casts the binding the library created for it.
        return (FragmentChangePasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller attaches the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The same inflation with a null parent and attachToRoot false.
        return (FragmentChangePasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
    }
    public static FragmentChangePasswordBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires that view came from R.layout.fragment_change_password.
        return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
    }
}
