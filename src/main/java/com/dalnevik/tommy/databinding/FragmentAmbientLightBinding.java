/*
 * Declares the ambient-light layout's view references and two bindable values, a click listener
 * and an Integer mode, along with static helpers that inflate or bind
 * R.layout.fragment_ambient_light. The library builds the concrete binding, which fills these
 * fields from the layout and implements both setters. The getters return the last value set, or
 * null before the first set. Overloads that take no component use DataBindingUtil's default.
 */
package com.dalnevik.tommy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.commons.view.noscroll.NoScrollRecyclerView;
import com.dalnevik.tommy.R;

public abstract class FragmentAmbientLightBinding extends ViewDataBinding {
    @NonNull
    public final TextView ambientLight;
    @NonNull
    public final ConstraintLayout ambientView;
    @NonNull
    public final CheckBox breathingLightFade;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final CheckBox cbAll;
    @NonNull
    public final CheckBox flowingLightFade;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView modeAdjustTips;
    @NonNull
    public final CheckBox monochromeMode;
    @NonNull
    public final NoScrollRecyclerView recyclerColor;
    @Bindable
    protected View.OnClickListener mClick;
    /**
     * Mode decides which check boxes the concrete binding shows as checked; a null mode binds the
     * same as 0.
     */
    @Bindable
    protected Integer mMode;
    /**
     * Views come in alphabetical order of field name, matching the casts the subclass makes from
     * its mapped array.
     */
    protected FragmentAmbientLightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ambientLight, ConstraintLayout ambientView, CheckBox breathingLightFade
        , Button btnOk, CheckBox cbAll, CheckBox flowingLightFade, ImageView ivBack
        , TextView modeAdjustTips, CheckBox monochromeMode, NoScrollRecyclerView recyclerColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ambientLight = ambientLight;
        this.ambientView = ambientView;
        this.breathingLightFade = breathingLightFade;
        this.btnOk = btnOk;
        this.cbAll = cbAll;
        this.flowingLightFade = flowingLightFade;
        this.ivBack = ivBack;
        this.modeAdjustTips = modeAdjustTips;
        this.monochromeMode = monochromeMode;
        this.recyclerColor = recyclerColor;
    }
    public abstract void setClick(@Nullable View.OnClickListener Click);
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }
    /**
     * Implementations store the value, mark it dirty and request a rebind, so check-box states
     * change only when bindings next run.
     */
    public abstract void setMode(@Nullable Integer Mode);
    @Nullable
    public Integer getMode() {
        return mMode;
    }
    @NonNull
    public static FragmentAmbientLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true, the root is added to the parent; with false, the parent is used only
     * for layout parameters.
     */
    @NonNull
    @Deprecated
    public static FragmentAmbientLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentAmbientLightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ambient_light, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAmbientLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAmbientLightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (FragmentAmbientLightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ambient_light, null, false, bindingComponent);
    }
    /**
     * Binds to an already inflated view of this layout.
     */
    public static FragmentAmbientLightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAmbientLightBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentAmbientLightBinding)bind(bindingComponent, view, R.layout.fragment_ambient_light);
    }
}
