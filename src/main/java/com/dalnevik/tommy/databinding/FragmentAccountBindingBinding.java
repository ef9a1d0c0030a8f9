/*
 * Declares the view handles and bindable variables for the account-binding layout, plus the static
 * factories that inflate it or attach to an existing view. Each public final field is one view
 * from the layout and is filled by the subclass constructor from its bindings array. The three
 * protected @Bindable fields hold email mode, the shared click listener and the selected area.
 * Their setters are abstract so the implementation can set the matching dirty bit and schedule a
 * rebind, while the getters return the stored field. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_account_binding.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAccountBindingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout accountView;
    @NonNull
    public final android.widget.TextView areaCode;
    @NonNull
    public final android.widget.TextView bindTitle;
    @NonNull
    public final android.widget.TextView btVerification;
    @NonNull
    public final android.widget.Button btnBind;
    @NonNull
    public final android.widget.EditText editAccount;
    @NonNull
    public final android.widget.EditText editVerification;
    @NonNull
    public final android.widget.TextView titleBack;
    /**
     * Boxed and nullable; the implementation reads null the same as false, which selects phone
     * mode.
     */
    @Bindable
    protected Boolean mEmail;
    /**
     * One listener shared by the verification, bind and back views.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;
    /**
     * Only its code is read, to build the "+code" text of areaCode.
     */
    @Bindable
    protected com.dalnevik.commons.bean.AreaVo mArea;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the shown subclass
     * passes 0.
     */
    protected FragmentAccountBindingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout accountView
        , android.widget.TextView areaCode
        , android.widget.TextView bindTitle
        , android.widget.TextView btVerification
        , android.widget.Button btnBind
        , android.widget.EditText editAccount
        , android.widget.EditText editVerification
        , android.widget.TextView titleBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountView = accountView;
        this.areaCode = areaCode;
        this.bindTitle = bindTitle;
        this.btVerification = btVerification;
        this.btnBind = btnBind;
        this.editAccount = editAccount;
        this.editVerification = editVerification;
        this.titleBack = titleBack;
    }
    /**
     * Abstract so the implementation can set its own dirty bit for email before scheduling a
     * rebind.
     */
    public abstract void setEmail(@Nullable Boolean Email);
    @Nullable
    public Boolean getEmail() {
        return mEmail;
    }
    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    public abstract void setArea(@Nullable com.dalnevik.commons.bean.AreaVo Area);
    @Nullable
    public com.dalnevik.commons.bean.AreaVo getArea() {
        return mArea;
    }
    @NonNull
    public static FragmentAccountBindingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountBindingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAccountBindingBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_account_binding, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAccountBindingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountBindingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAccountBindingBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_account_binding, null, false, component);
    }
    /**
     * For a view that was already inflated from fragment_account_binding; binds it with the
     * default component.
     */
    public static FragmentAccountBindingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAccountBindingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentAccountBindingBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_account_binding);
    }
}
