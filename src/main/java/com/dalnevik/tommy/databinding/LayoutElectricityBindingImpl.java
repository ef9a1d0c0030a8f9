/*
 * Displays an Integer as text followed by a percent sign, with a bottom drawable chosen by
 * LayoutUtils.INSTANCE.getElectricity from the same value. setElectricity stores the value, sets
 * dirty bit 0x1 and requests a rebind. executeBindings snapshots and clears the dirty word under
 * the lock, builds the text and the drawable, and applies both to the single TextView. The
 * constructor's invalidateAll makes the first pass run with the initial null value.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.tommy.utils.LayoutUtils;

public class LayoutElectricityBindingImpl extends LayoutElectricityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutElectricityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers the LinearLayout root at slot 0 and the TextView at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutElectricityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves a pending pass so that the TextView is filled once bindings execute.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 7 is the id of electricity, matching the id setElectricity notifies with; any other id
        // returns false.
        if (7 == variableId) {
            setElectricity((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setElectricity(@Nullable Integer Electricity) {
        this.mElectricity = Electricity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a value set during this pass sets its bit again for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.Integer electricity = mElectricity;
        java.lang.String electricityValueDiff = null;
        android.graphics.drawable.Drawable electricityInstance = null;
        com.dalnevik.tommy.utils.LayoutUtils electricityInstanceGetElectricity = null;

        // Worked example: electricity 85 gives the text "85%" and getElectricity(85); a null value
        // gives the text "null%" through string concatenation, while safeUnbox passes 0 to
        // getElectricity.
        if ((dirtyFlags & 0x3L) != 0) {

                // read electricity + "%"
                electricityValueDiff = ("" + electricity) + ("%");
                // read safeUnbox(electricity)
                int electricityValue = androidx.databinding.ViewDataBinding.safeUnbox(electricity);

                // read LayoutUtils.INSTANCE
                electricityInstanceGetElectricity = LayoutUtils.INSTANCE;
                // read LayoutUtils.INSTANCE.getElectricity(safeUnbox(electricity))
                electricityInstance = electricityInstanceGetElectricity.getElectricity(electricityValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, electricityValueDiff);
            // Sets the drawable below the text, using whatever getElectricity returned for the
            // unboxed value.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableBottom(this.mboundView1, electricityInstance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): electricity
        flag 1 (0x2L): null
    flag mapping end*/
}
