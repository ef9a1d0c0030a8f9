/*
 * Binds one staff list row. setStaff and setClick store a StaffVo and a click listener, set a bit
 * in mDirtyFlags and ask for a rebind, and executeBindings later reads and clears those bits to
 * decide which views to refresh. The staff's mobile and nickname fill tvAccount and tvName, while
 * the listener and the staff object go onto btnDelete, ivAvatar and tvName. Every read and write
 * of the flags holds the instance lock, so the setters can run on any thread while bindings are
 * applied in one pass.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemStaffBindingImpl extends ItemStaffBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStaffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five-slot bindings array holds the root at index 0 and the four child views at
        // indexes 1 to 4; no view is mapped by id, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemStaffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnDelete.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccount.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with only the full-rebind bit, so the first
        // pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside both masks tested in executeBindings (0x5 and 0x6), so it
                // forces both the listener update and the staff update.
                mDirtyFlags = 0x4L;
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
        if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setStaff((com.dalnevik.tommy.bean.user.StaffVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Records the listener and bit 0x1 only; views change when executeBindings runs.
     */
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setStaff(@Nullable com.dalnevik.tommy.bean.user.StaffVo Staff) {
        this.mStaff = Staff;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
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
            // The flags are copied and zeroed under one lock, so a setter that runs after this
            // point sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        com.dalnevik.tommy.bean.user.StaffVo staff = mStaff;
        java.lang.String staffNickname = null;
        java.lang.String staffMobile = null;

        if ((dirtyFlags & 0x6L) != 0) {



                if (staff != null) {
                    // read staff.mobile
                    staffMobile = staff.getMobile();
                    // read staff.nickname
                    staffNickname = staff.getNickname();
                }
        }
        // Example: after only setStaff the flags are 0x2, and 0x2 & 0x5 is 0, so the listeners
        // stay as they were while the texts below update.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnDelete.setOnClickListener(click);
            this.ivAvatar.setOnClickListener(click);
            this.tvName.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The staff object goes on the same three views that receive the click listener, so
            // the listener can read it from the View it is given; a null staff sets these tags to
            // null.
            this.btnDelete.setTag(staff);
            this.ivAvatar.setTag(staff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, staffMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, staffNickname);
            this.tvName.setTag(staff);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): staff
        flag 2 (0x4L): null
    flag mapping end*/
}
