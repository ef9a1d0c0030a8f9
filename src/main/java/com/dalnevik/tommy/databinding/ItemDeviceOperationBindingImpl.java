/*
 * Concrete binding for item_device_operation. It keeps the LinearLayout root and the title
 * TextView privately and passes only the iv_operation ImageView to the base class. setOperation
 * stores the OperationVo, sets bit 0x1, notifies property 20 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings swaps the bits out under the lock and, if either is
 * set, writes operation.getTitle() into the private title view.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.tommy.R;

/**
 * The title text is tagged at slot 1 and the icon is found by id at slot 2. Bit 0x1 is
 * operation, 0x2 a full rebind.
 */
public class ItemDeviceOperationBindingImpl extends ItemDeviceOperationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title view has no entry in this table yet still occupies index 1, so the array size
        // passed to mapBindings is 3, not 2.
        sViewsWithIds.put(R.id.iv_operation, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Written only by executeBindings after construction; callers change its text through
     * setOperation.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemDeviceOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDeviceOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Both tags are cleared after the views are read from the array, then setRootTag records
        // the binding on the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. 0x2 alone still passes the
                // 0x3 test in executeBindings, so the title is still written.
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
        if (20 == variableId) {
            setOperation((com.dalnevik.tommy.bean.basic.OperationVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOperation(@Nullable com.dalnevik.tommy.bean.basic.OperationVo Operation) {
        // The field is written before the lock is taken. The bit set under the lock is what makes
        // the next executeBindings rewrite the title.
        this.mOperation = Operation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
            mDirtyFlags = 0;
        }
        com.dalnevik.tommy.bean.basic.OperationVo operation = mOperation;
        java.lang.String operationTitle = null;

        // Example: setOperation on a new binding leaves 0x2 | 0x1 = 0x3. Since 0x3 & 0x3 is
        // nonzero, the title is read and written, and afterwards the flags are 0 and nothing is
        // pending.
        if ((dirtyFlags & 0x3L) != 0) {
            if (operation != null) {
                // read operation.title
                operationTitle = operation.getTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, operationTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): operation
        flag 1 (0x2L): null
    flag mapping end*/
}
