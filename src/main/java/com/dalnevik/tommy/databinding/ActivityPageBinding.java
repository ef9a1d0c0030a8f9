/*
 * Holds typed references to the five views of the activity_page layout and offers static ways to
 * inflate that layout or attach to an already inflated view. Each inflate or bind overload without
 * a component argument fills in DataBindingUtil's default component and forwards to its deprecated
 * twin, which hands the layout id to ViewDataBinding. The result that library returns is then cast
 * to this type. The view fields are final and set once in the constructor, so they always name the
 * views found when the binding was built.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the activity_page layout: two record pages switched by a radio group. It has
 * no bindable variables.
 */
public abstract class ActivityPageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RadioButton rbMe;
    @NonNull
    public final android.widget.RadioButton rbMy;
    @NonNull
    public final android.widget.RadioGroup rgRecord;
    @NonNull
    public final com.dalnevik.commons.view.title.TitleBar titleBar;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Receives the views the subclass has already located; _localFieldCount is the number of
     * observable fields the subclass tracks and goes unchanged to ViewDataBinding.
     */
    protected ActivityPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton rbMe
        , android.widget.RadioButton rbMy
        , android.widget.RadioGroup rgRecord
        , com.dalnevik.commons.view.title.TitleBar titleBar
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbMe = rbMe;
        this.rbMy = rbMy;
        this.rgRecord = rgRecord;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivityPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPageBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.activity_page, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and its
        // layout_ attributes get no parent layout params; the caller attaches it.
        return ViewDataBinding.<ActivityPageBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.activity_page, null, false, component);
    }
    public static ActivityPageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view tree already inflated from activity_page instead of inflating a new one;
        // the cast expects the library to return the subclass bound to that layout id.
        return (ActivityPageBinding)bind(component, view, com.dalnevik.tommy.R.layout.activity_page);
    }
}
