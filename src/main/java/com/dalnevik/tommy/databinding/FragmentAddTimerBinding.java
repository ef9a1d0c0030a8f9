/*
 * Declares the view references and the click-listener variable for the add-timer layout, along
 * with static helpers that inflate or bind it. Every inflate and bind call ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_add_timer. The library then
 * creates the concrete binding for that layout, which fills these fields and implements setClick.
 * Overloads that take no component pass DataBindingUtil's default component.
 */
package com.dalnevik.tommy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.commons.view.wheelview.WheelView;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.ruler.RulerView;

public abstract class FragmentAddTimerBinding extends ViewDataBinding {
    @NonNull
    public final View bottomLine;
    @NonNull
    public final EditText etName;
    @NonNull
    public final RulerView foggingRuler;
    @NonNull
    public final TextView foggingSelect;
    @NonNull
    public final TextView foggingTime;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final WheelView offHour;
    @NonNull
    public final WheelView offMinute;
    @NonNull
    public final TextView offTime;
    @NonNull
    public final WheelView openHour;
    @NonNull
    public final WheelView openMinute;
    @NonNull
    public final TextView openTime;
    @NonNull
    public final RulerView pauseRuler;
    @NonNull
    public final TextView pauseSelect;
    @NonNull
    public final TextView pauseTime;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView timeCombination;
    @NonNull
    public final TextView title;
    @NonNull
    public final View topLine;
    @NonNull
    public final TextView tvUse;
    @NonNull
    public final WheelView weekWheel;
    /**
     * Only the subclass's setClick writes this field. getClick returns the last value set, or null
     * before any call.
     */
    @Bindable
    protected View.OnClickListener mClick;
    /**
     * Views arrive in alphabetical order of field name. A subclass casts each one from its mapped
     * array, so the order it passes must match this list.
     */
    protected FragmentAddTimerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomLine, EditText etName, RulerView foggingRuler, TextView foggingSelect
        , TextView foggingTime, ImageView ivBack, WheelView offHour, WheelView offMinute
        , TextView offTime, WheelView openHour, WheelView openMinute, TextView openTime
        , RulerView pauseRuler, TextView pauseSelect, TextView pauseTime, ScrollView scrollView
        , TextView timeCombination, TextView title, View topLine, TextView tvUse
        , WheelView weekWheel) {
        // _localFieldCount is the number of observable fields the binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.etName = etName;
        this.foggingRuler = foggingRuler;
        this.foggingSelect = foggingSelect;
        this.foggingTime = foggingTime;
        this.ivBack = ivBack;
        this.offHour = offHour;
        this.offMinute = offMinute;
        this.offTime = offTime;
        this.openHour = openHour;
        this.openMinute = openMinute;
        this.openTime = openTime;
        this.pauseRuler = pauseRuler;
        this.pauseSelect = pauseSelect;
        this.pauseTime = pauseTime;
        this.scrollView = scrollView;
        this.timeCombination = timeCombination;
        this.title = title;
        this.topLine = topLine;
        this.tvUse = tvUse;
        this.weekWheel = weekWheel;
    }
    /**
     * Implementations store the listener, mark it dirty and request a rebind. The views receive it
     * only when bindings next run.
     */
    public abstract void setClick(@Nullable View.OnClickListener Click);
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }
    @NonNull
    public static FragmentAddTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true, the root view is added to the given parent. With false, the parent
     * only supplies layout parameters.
     */
    @NonNull
    @Deprecated
    public static FragmentAddTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentAddTimerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_timer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAddTimerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller has to place the root view in a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddTimerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (FragmentAddTimerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_timer, null, false, bindingComponent);
    }
    /**
     * Binds to an already inflated view of this layout instead of creating new views.
     */
    public static FragmentAddTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAddTimerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentAddTimerBinding)bind(bindingComponent, view, R.layout.fragment_add_timer);
    }
}
