/*
 * Maps the add-device layout's nine slots into the superclass fields and keeps its two stub
 * sub-layouts in step with this binding. It has no variables and no observed fields, so the only
 * dirty bit is the invalidate-all bit. executeBindings clears that bit and then runs any pending
 * bindings of stub layouts that have already been inflated.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

public class FragmentAddDeviceBindingImpl extends FragmentAddDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view except the root is found by id here, because none of them carries a binding
        // expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.device_group, 2);
        sViewsWithIds.put(R.id.radio_ble, 3);
        sViewsWithIds.put(R.id.radio_compatible, 4);
        sViewsWithIds.put(R.id.radio_c2, 5);
        sViewsWithIds.put(R.id.radio_flash, 6);
        sViewsWithIds.put(R.id.wifi_stub, 7);
        sViewsWithIds.put(R.id.ble_stub, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each ViewStub is wrapped in a ViewStubProxy at construction, before any inflation.
        super(bindingComponent, root, 0
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
            );
        // Gives the proxy its containing binding, which the proxy needs when the stub inflates and
        // a binding is made for the inflated layout.
        this.bleStub.setContainingBinding(this);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.wifiStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 is all this layout has to invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because there are no values to recompute for
        // this layout itself.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
        if (bleStub.getBinding() != null) {
            executeBindingsOn(bleStub.getBinding());
        }
        if (wifiStub.getBinding() != null) {
            executeBindingsOn(wifiStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
