/*
 * Holds the views of the settings screen and two bindable values: a shared click listener and a
 * China flag. It also offers static entry points that inflate the layout or attach to a view that
 * already exists. The inflate and bind overloads without a component delegate to those taking one,
 * passing the default component from DataBindingUtil. The implementing class supplies the abstract
 * setters, which store into mClick and mCn and schedule a rebind; the getters just read those
 * fields back. All view fields are final and set once in the constructor, so they stay tied to the
 * one view tree they were mapped from.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_setting layout: clear cache, version with update dot, language
 * switch and logout. click goes to clear cache, version and logout; cn hides the language
 * switch on the China service.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView clearCache;
    @NonNull
    public final android.widget.ImageView ivNotice;
    @NonNull
    public final android.widget.RadioGroup languageGroup;
    @NonNull
    public final android.widget.LinearLayout languageSwitch;
    @NonNull
    public final android.widget.RadioButton radioChinese;
    @NonNull
    public final android.widget.RadioButton radioEnglish;
    @NonNull
    public final com.dalnevik.commons.view.title.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvLogout;
    @NonNull
    public final android.widget.TextView tvVersion;
    @NonNull
    public final android.widget.LinearLayout version;
    /**
     * Last listener given to setClick; it is null until set, and it is protected so the
     * implementing class can write it.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;
    /**
     * Last value given to setCn; it stays null until set, and the binding pass reads null as
     * false.
     */
    @Bindable
    protected java.lang.Boolean mCn;

    /**
     * Receives the views in a fixed order from the implementing class. _localFieldCount tells the
     * base how many observable fields it tracks, and the shown subclass passes zero.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView clearCache
        , android.widget.ImageView ivNotice
        , android.widget.RadioGroup languageGroup
        , android.widget.LinearLayout languageSwitch
        , android.widget.RadioButton radioChinese
        , android.widget.RadioButton radioEnglish
        , com.dalnevik.commons.view.title.TitleBar titleBar
        , android.widget.TextView tvLogout
        , android.widget.TextView tvVersion
        , android.widget.LinearLayout version
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearCache = clearCache;
        this.ivNotice = ivNotice;
        this.languageGroup = languageGroup;
        this.languageSwitch = languageSwitch;
        this.radioChinese = radioChinese;
        this.radioEnglish = radioEnglish;
        this.titleBar = titleBar;
        this.tvLogout = tvLogout;
        this.tvVersion = tvVersion;
        this.version = version;
    }
    /**
     * Implementations store the listener and mark it dirty; the three views only pick it up on the
     * next binding pass, not at once.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    /**
     * True on the China service, where the language switch is hidden; null counts as false.
     */
    public abstract void setCn(@Nullable java.lang.Boolean cn);
    @Nullable
    public java.lang.Boolean getCn() {
        return mCn;
    }
    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_setting, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root is not attached to anything.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_setting, null, false, component);
    }
    /**
     * Unlike inflate, this wraps a view that is already inflated; the view must be the root of a
     * fragment_setting layout.
     */
    public static FragmentSettingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentSettingBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_setting);
    }
}
