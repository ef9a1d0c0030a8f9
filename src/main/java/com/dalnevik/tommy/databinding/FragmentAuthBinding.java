/*
 * Declares the binding surface for the authentication layout: public final references to its
 * area-code label, completion button, mobile field, radio group and radio buttons, list and title
 * bar, plus three bindable variables (click listener, email flag, area). The concrete subclass
 * implements the setters, and the getters here only return the stored field, which stays null
 * until set. Static inflate and bind methods build an instance from R.layout.fragment_auth, either
 * by inflating the layout or by wrapping a view that is already inflated.
 */
package com.dalnevik.tommy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.commons.bean.AreaVo;
import com.dalnevik.commons.view.title.TitleBar;
import com.dalnevik.tommy.R;

public abstract class FragmentAuthBinding extends ViewDataBinding {
    @NonNull
    public final TextView areaCode;
    @NonNull
    public final Button btnComplete;
    @NonNull
    public final EditText editMobile;
    @NonNull
    public final RadioGroup groupSelect;
    @NonNull
    public final RadioButton radioEmail;
    @NonNull
    public final RadioButton radioTelephone;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @Bindable
    protected View.OnClickListener mClick;
    /**
     * Nullable Boolean; the subclass unboxes it with safeUnbox, so null behaves as false.
     */
    @Bindable
    protected Boolean mEmail;
    @Bindable
    protected AreaVo mArea;
    /**
     * The view arguments arrive already cast from the mapped bindings array, and each one is
     * stored in the field of the same name; the subclass passes 0 for _localFieldCount.
     */
    protected FragmentAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView areaCode, Button btnComplete, EditText editMobile, RadioGroup groupSelect
        , RadioButton radioEmail, RadioButton radioTelephone, RecyclerView recyclerView
        , TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaCode = areaCode;
        this.btnComplete = btnComplete;
        this.editMobile = editMobile;
        this.groupSelect = groupSelect;
        this.radioEmail = radioEmail;
        this.radioTelephone = radioTelephone;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
    public abstract void setClick(@Nullable View.OnClickListener click);
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }
    public abstract void setEmail(@Nullable Boolean email);
    @Nullable
    public Boolean getEmail() {
        return mEmail;
    }
    public abstract void setArea(@Nullable AreaVo area);
    @Nullable
    public AreaVo getArea() {
        return mArea;
    }
    @NonNull
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_auth under root, attaching it only when
        // attachToRoot is true, and returns the binding created for it; the cast relies on that
        // layout mapping to this type.
        return (FragmentAuthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller places the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAuthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth, null, false, component);
    }
    public static FragmentAuthBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAuthBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires that view came from R.layout.fragment_auth.
        return (FragmentAuthBinding)bind(component, view, R.layout.fragment_auth);
    }
}
