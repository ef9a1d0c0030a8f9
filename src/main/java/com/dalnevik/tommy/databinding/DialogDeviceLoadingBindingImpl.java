/*
 * Binds the device-loading dialog layout and wires one click listener, held in mClick, to
 * imageView. setClick stores the listener, sets flag 0x1 and requests a rebind, while
 * invalidateAll sets flag 0x2. executeBindings takes and clears the flags under the lock and
 * reapplies the listener when either bit is set. ivLoading and the circular progress view are only
 * exposed as fields and have nothing bound to them.
 */
package com.dalnevik.tommy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.CircleProgressView;

public class DialogDeviceLoadingBindingImpl extends DialogDeviceLoadingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only slots 2 to 4 are listed. imageView in slot 1 and ivLoading in slot 5 have no entry, and
     * those two are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pg_circular, 2);
        sViewsWithIds.put(R.id.tv_speed, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
    }
    // views
    private final ConstraintLayout mboundView0;

    public DialogDeviceLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 6 covers slots 0 to 5. ivLoading has no committed id, so it is found through
        // its binding tag at slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogDeviceLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so ivLoading takes the last slot, 5, rather
        // than the second.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (CircleProgressView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.imageView.setTag(null);
        this.ivLoading.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag in the mapping below, kept apart from the click bit
                // 0x1.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "click" variable
        if (3 == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 3 changed before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setClick on another thread after this
            // point sets its bit again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener click = mClick;
        // The mask 0x3 covers both bits. After setClick alone the flags are 0x1, and 0x1 & 0x3 =
        // 1, so the listener is set; after invalidateAll they are 0x2, and it is set as well. A
        // null mClick is passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setOnClickListener(click);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
