/*
 * Declares the view fields and factory methods for the activity_account layout;
 * ActivityAccountBindingImpl fills the fields. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on, and those with one call inflateInternal or bind with
 * the activity_account layout id, so every path ends in the data binding library. The fields are
 * final and are set once, in the constructor.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the activity_account layout: the fragment container under a welcome view
 * that AccountActivity hides once it moves on. It has no bindable variables.
 */
public abstract class ActivityAccountBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView aromaIot;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView welcomeTips;
    @NonNull
    public final android.widget.LinearLayout welcomeView;

    /**
     * The view parameters come in alphabetical order of field name, not in layout order; the
     * subclass supplies them from its binding slots.
     */
    protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView aromaIot
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageView welcomeTips
        , android.widget.LinearLayout welcomeView
    ) {
        // _localFieldCount is 0 from the subclass, since the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.aromaIot = aromaIot;
        this.frameLayout = frameLayout;
        this.welcomeTips = welcomeTips;
        this.welcomeView = welcomeView;
    }
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot has LayoutInflater's meaning: true adds the inflated root to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.activity_account, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from XML don't apply until the
        // caller adds it to a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.activity_account, null, false, component);
    }
    public static ActivityAccountBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from activity_account instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAccountBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityAccountBinding)bind(component, view, com.dalnevik.tommy.R.layout.activity_account);
    }
}
