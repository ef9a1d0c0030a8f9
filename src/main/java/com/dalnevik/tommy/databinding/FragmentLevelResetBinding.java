/*
 * Exposes the level reset screen's eight views and one bindable click listener. The static inflate
 * and bind helpers resolve to the fragment_level_reset layout through ViewDataBinding. Only the
 * reset button gets a bound value. The radio group, the four radio buttons, the wave view and the
 * title bar are plain references for the caller to read or drive directly. After inflating, a
 * caller sets click and reads the checked radio button when the reset button fires.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_level_reset layout: the liquid level wave and the four reset
 * levels, each radio button carrying its level as its tag. click goes to the reset button.
 */
public abstract class FragmentLevelResetBinding extends ViewDataBinding {

    /**
     * The only view with a bound value: it receives the click listener.
     */
    @NonNull
    public final android.widget.Button btnReset;
    /**
     * Nothing here checks a button; the selection is whatever the layout or the caller sets.
     */
    @NonNull
    public final android.widget.RadioGroup levelGroup;
    /**
     * Fields are in alphabetical order, so radio100 comes before radio25; each is resolved by its
     * own id.
     */
    @NonNull
    public final android.widget.RadioButton radio100;
    @NonNull
    public final android.widget.RadioButton radio25;
    @NonNull
    public final android.widget.RadioButton radio50;
    @NonNull
    public final android.widget.RadioButton radio75;
    @NonNull
    public final com.dalnevik.commons.view.title.TitleBar titleBar;
    /**
     * Unbound here; whatever it shows is set by the caller.
     */
    @NonNull
    public final com.dalnevik.tommy.weight.view.device.WaveView waveView;
    /**
     * Written only by the subclass setter and read back by getClick.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * Stores the views as resolved by the subclass; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected FragmentLevelResetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnReset
        , android.widget.RadioGroup levelGroup
        , android.widget.RadioButton radio100
        , android.widget.RadioButton radio25
        , android.widget.RadioButton radio50
        , android.widget.RadioButton radio75
        , com.dalnevik.commons.view.title.TitleBar titleBar
        , com.dalnevik.tommy.weight.view.device.WaveView waveView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReset = btnReset;
        this.levelGroup = levelGroup;
        this.radio100 = radio100;
        this.radio25 = radio25;
        this.radio50 = radio50;
        this.radio75 = radio75;
        this.titleBar = titleBar;
        this.waveView = waveView;
    }
    /**
     * The subclass stores the listener and schedules a rebind; the button gets it on the next
     * pass.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    /**
     * attachToRoot false means the caller adds the returned root view itself.
     */
    @NonNull
    public static FragmentLevelResetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLevelResetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLevelResetBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_level_reset, root, attachToRoot, component);
    }
    /**
     * No parent, so root layout parameters are not resolved against any container.
     */
    @NonNull
    public static FragmentLevelResetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLevelResetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLevelResetBinding>inflateInternal(inflater, com.dalnevik.tommy.R.layout.fragment_level_reset, null, false, component);
    }
    /**
     * For a view already inflated from fragment_level_reset; the cast assumes the library returns
     * this layout's binding type.
     */
    public static FragmentLevelResetBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLevelResetBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentLevelResetBinding)bind(component, view, com.dalnevik.tommy.R.layout.fragment_level_reset);
    }
}
