/*
 * Concrete binding for fragment_device_info that wires one click listener to the save button, the
 * create-group text and the group field. The constructor maps the view tree into eleven slots,
 * clears the lookup tags on the three bound views, and marks everything dirty. setClick, or
 * setVariable with its id, stores the listener and sets its dirty bit. The scheduled
 * executeBindings then copies the flags and clears them. If either bit was set, it installs the
 * current listener on all three views.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

/**
 * Dirty bits: 0x1 is click and 0x2 is everything.
 */
public class FragmentDeviceInfoBindingImpl extends FragmentDeviceInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are the views with expressions, found through their binding_N tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.edit_nickname, 5);
        sViewsWithIds.put(R.id.group_view, 6);
        sViewsWithIds.put(R.id.group_recycler, 7);
        sViewsWithIds.put(R.id.group_property, 8);
        sViewsWithIds.put(R.id.radio_buy, 9);
        sViewsWithIds.put(R.id.radio_lease, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root, 1 to 3 are the tagged views, and 4 to 10 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[4]
            );
        // Clears the binding_N tags on the three views executeBindings writes to, now that they
        // have been located.
        this.btnSave.setTag(null);
        this.clickCreateGroup.setTag(null);
        this.editGroup.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes the listener get applied even if setClick is never called, because the
                // 0x3 mask in executeBindings includes this bit.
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
        // Only the id that setClick itself announces through notifyPropertyChanged is accepted.
        // For any other id the value is ignored, and false tells the caller it was not used.
        if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Example: after construction the flags are 0x2; this call makes them 0x3, and the coming
        // pass sees 0x3 & 0x3 != 0 and applies the listener.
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
            // Copying and then zeroing under the lock means a setter running during this pass sets
            // a fresh bit and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSave.setOnClickListener(click);
            this.clickCreateGroup.setOnClickListener(click);
            this.editGroup.setOnClickListener(click);
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
