/*
 * Declares the view handles and bindable variables for the add-staff layout: a title bar, an
 * email/phone radio group, the account input with its area-code prefix, and a confirm button. The
 * three protected @Bindable fields store the click listener, email mode and selected area. Their
 * setters are abstract, so a concrete subclass decides which views a change marks for rebinding,
 * while the getters return the stored value. All of the inflate and bind overloads resolve through
 * ViewDataBinding with R.layout.fragment_add_staff.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddStaffBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout accountView;
    /**
     * Shows the area-code prefix beside editAccount.
     */
    @NonNull
    public final android.widget.TextView areaCode;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.EditText editAccount;
    /**
     * Holds radioEmail and radioPhone, the two choices that the email flag can reflect.
     */
    @NonNull
    public final android.widget.RadioGroup groupAccount;
    @NonNull
    public final android.widget.RadioButton radioEmail;
    @NonNull
    public final android.widget.RadioButton radioPhone;
    @NonNull
    public final com.dalnevik.commons.view.title.TitleBar titleBar;
    /**
     * Listener stored for the layout's clickable views; read back through getClick.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;
    /**
     * Boxed and nullable, so null can be stored in addition to true and false.
     */
    @Bindable
    protected Boolean mEmail;
    /**
     * Area value whose data can feed the areaCode view.
     */
    @Bindable
    protected com.dalnevik.commons.bean.AreaVo mArea;

    /**
     * _localFieldCount is the number of observable fields that the binding watches.
     */
    protected FragmentAddStaffBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout accountView
        , android.widget.TextView areaCode
        , android.widget.Button btnConfirm
        , android.widget.EditText editAccount
        , android.widget.RadioGroup groupAccount
        , android.widget.RadioButton radioEmail
        , android.widget.RadioButton radioPhone
        , com.dalnevik.commons.view.title.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountView = accountView;
        this.areaCode = areaCode;
        this.btnConfirm = btnConfirm;
        this.editAccount = editAccount;
        this.groupAccount = groupAccount;
        this.radioEmail = radioEmail;
        this.radioPhone = radioPhone;
        this.titleBar = titleBar;
    }
    /**
     * Left abstract so the layout-specific subclass can flag which views depend on the listener.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    /**
     * Left abstract for the same reason as setClick, so the subclass can react to a change of
     * mode.
     */
    public abstract void setEmail(@Nullable Boolean Email);
    @Nullable
    public Boolean getEmail() {
        return mEmail;
    }
    public abstract void setArea(@Nullable com.dalnevik.commons.bean.AreaVo Area);
    @Nullable
    public com.dalnevik.commons.bean.AreaVo getArea() {
        return mArea;
    }
    @NonNull
    public static FragmentAddStaffBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddStaffBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddStaffBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_add_staff, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAddStaffBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddStaffBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddStaffBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_add_staff, null, false, component);
    }
    /**
     * For a view that was already inflated from fragment_add_staff; binds it with the default
     * component.
     */
    public static FragmentAddStaffBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAddStaffBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentAddStaffBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_add_staff);
    }
}
