/*
 * Ties the scan screen's views to the public fields of ActivityScanBinding. The constructor walks
 * the inflated tree once, fills a 12-entry array with one view per slot, and hands those views to
 * the parent constructor. The layout has no variables and no observed fields, so the dirty flag
 * only records whether a rebind is pending, and executeBindings has nothing to apply.
 */
package com.dalnevik.tommy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

public class ActivityScanBindingImpl extends ActivityScanBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root and is not listed.
     * For example, R.id.album maps to 10, so bindings[10] becomes the album field.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remote_frame, 1);
        sViewsWithIds.put(R.id.scan_it, 2);
        sViewsWithIds.put(R.id.image_bank, 3);
        sViewsWithIds.put(R.id.back_top, 4);
        sViewsWithIds.put(R.id.image_box, 5);
        sViewsWithIds.put(R.id.scan_line, 6);
        sViewsWithIds.put(R.id.back_bottom, 7);
        sViewsWithIds.put(R.id.back_left, 8);
        sViewsWithIds.put(R.id.back_right, 9);
        sViewsWithIds.put(R.id.album, 10);
        sViewsWithIds.put(R.id.light, 11);
    }
    // views
    private final ConstraintLayout mboundView0;

    public ActivityScanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 12 must exceed the largest slot, 11, or the view stored for light would not fit
        // in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in field order, not slot order, so each argument picks its
        // own slot. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[11]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can return it
        // later without mapping the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag in the mapping below and marks everything out of date
                // until executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
