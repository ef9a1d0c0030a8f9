/*
 * Holds typed references to the logo, login button and account text of fragment_quick_login. Its
 * static inflate and bind overloads all end in one ViewDataBinding call with that layout id,
 * returning the subclass the runtime maps to it. There is no variable or listener state; the
 * fields are set once by the constructor and then only read.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_quick_login layout: the one-click login screen. It has no
 * bindable variables.
 */
public abstract class FragmentQuickLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.ImageView imageLogo;
    @NonNull
    public final android.widget.TextView tvAccount;

    /**
     * The three views come from one inflated tree found by the subclass and are final.
     */
    protected FragmentQuickLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnLogin
        , android.widget.ImageView imageLogo
        , android.widget.TextView tvAccount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.imageLogo = imageLogo;
        this.tvAccount = tvAccount;
    }
    @NonNull
    public static FragmentQuickLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes on DataBindingUtil's default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentQuickLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentQuickLoginBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_quick_login, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentQuickLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and unattached, so no parent layout params apply.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentQuickLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentQuickLoginBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_quick_login, null, false, component);
    }
    public static FragmentQuickLoginBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an inflated fragment_quick_login tree, matched by layout
        // id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentQuickLoginBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentQuickLoginBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_quick_login);
    }
}
