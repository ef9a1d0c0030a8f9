/*
 * Holds typed references to the views of fragment_personal and one click listener variable shared
 * by its rows. Static inflate and bind overloads all end in a single ViewDataBinding call using
 * the fragment_personal layout id, so they return the concrete subclass the runtime maps to it.
 * The final view fields are filled once by the constructor. mClick is the only changing state: the
 * subclass's setClick writes it and getClick reads it.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_personal layout: avatar, nickname, bound phone and e-mail and
 * the change-password row. click goes to every row.
 */
public abstract class FragmentPersonalBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView emailNumber;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.TextView nickname;
    @NonNull
    public final android.widget.TextView password;
    @NonNull
    public final android.widget.LinearLayout personalAvatar;
    @NonNull
    public final android.widget.TextView phoneNumber;
    @NonNull
    public final com.dalnevik.commons.view.title.TitleBar titleBar;
    /**
     * Null until setClick runs. getClick returns this field unchanged.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * The seven views come from a single inflated tree located by the subclass. Each field is
     * final, so it keeps that view for the binding's lifetime.
     */
    protected FragmentPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emailNumber
        , android.widget.ImageView ivAvatar
        , android.widget.TextView nickname
        , android.widget.TextView password
        , android.widget.LinearLayout personalAvatar
        , android.widget.TextView phoneNumber
        , com.dalnevik.commons.view.title.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailNumber = emailNumber;
        this.ivAvatar = ivAvatar;
        this.nickname = nickname;
        this.password = password;
        this.personalAvatar = personalAvatar;
        this.phoneNumber = phoneNumber;
        this.titleBar = titleBar;
    }
    /**
     * Abstract because the implementation must also mark the change and schedule the pass that
     * attaches the listener to each row.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null if none was installed.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPersonalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_personal, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates detached and parentless, so no parent layout params apply to the root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPersonalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_personal, null, false, component);
    }
    public static FragmentPersonalBinding bind(@NonNull android.view.View view) {
        // The given view has to be the root of a fragment_personal tree, since lookup uses that
        // layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPersonalBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentPersonalBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_personal);
    }
}
