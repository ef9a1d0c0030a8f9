/*
 * Declares the fields and factory methods for the activity_main layout, implemented by
 * ActivityMainBindingImpl. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on, and those with one call inflateInternal or bind with
 * the activity_main layout id, so every path ends in the data binding library. The fields are
 * final and are set once, by the constructor.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the activity_main layout: the tab content above the bottom tab group. It has
 * no bindable variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.RadioGroup mainGroup;
    @NonNull
    public final android.widget.RadioButton radioGroup;
    @NonNull
    public final android.widget.RadioButton radioMain;
    @NonNull
    public final android.widget.RadioButton radioMe;

    /**
     * The views arrive in alphabetical field order; radioGroup holds a RadioButton, while
     * mainGroup is the RadioGroup.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , android.widget.RadioGroup mainGroup
        , android.widget.RadioButton radioGroup
        , android.widget.RadioButton radioMain
        , android.widget.RadioButton radioMe
    ) {
        // The local field count is 0 from the subclass, since the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.mainGroup = mainGroup;
        this.radioGroup = radioGroup;
        this.radioMain = radioMain;
        this.radioMe = radioMe;
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot has LayoutInflater's meaning: true adds the inflated root to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params don't apply until the caller
        // adds it to a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.activity_main, null, false, component);
    }
    public static ActivityMainBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from activity_main instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityMainBinding)bind(component, view, com.dalnevik.tommy.R.layout.activity_main);
    }
}
