/*
 * Turns the click listener and the gid value into listeners and visibility on the group settings
 * rows. Each setter stores its value, ORs in a dirty bit under the object lock and calls
 * requestRebind. The library later runs executeBindings, which takes and clears the bits under the
 * same lock and applies only the view groups whose inputs changed. The constructor resolves the
 * views through mapBindings, gives three rows fixed string tags and calls invalidateAll. The first
 * pass therefore sets every listener and visibility even if neither value was ever supplied.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

/**
 * Dirty bits: 0x1 is click, 0x2 is gid and 0x4 is everything.
 */
public class FragmentGroupSettingBindingImpl extends FragmentGroupSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 are the views with expressions, found through their binding_N tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar has no expression, so it is found by its id instead and lands in slot 9,
        // the last of the ten slots.
        sViewsWithIds.put(R.id.title_bar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Ten is the size of the bindings array: slot 0 is the root LinearLayout, slots 1 to 8 are the
     * tagged rows and slot 9 is the title bar.
     */
    public FragmentGroupSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentGroupSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so slot indices jump around,
        // for example addDevice is slot 2 and modifyGroupName is slot 1. Zero local fields means
        // no observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Each setTag replaces the binding_N marker that mapBindings used. Rows with a select mode
        // get that string ("add", "delete", "remove") for the click handler to read, and the rest
        // get null.
        this.addDevice.setTag("add");
        this.batchDelete.setTag("delete");
        this.batchOil.setTag(null);
        this.batchTiming.setTag(null);
        this.deleteGroup.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modifyGroupName.setTag(null);
        this.removeDevice.setTag("remove");
        this.volumeAuth.setTag(null);
        // Stores this binding on the root view so a later bind on that view can return it.
        setRootTag(root);
        // Runs after the field initializer has set every bit, and narrows them to 0x4, which still
        // matches both masks in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x4 alone already forces both
                // branches of executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the everything bit, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 3 and 11 are known. Any other id returns false so the caller can tell the
        // variable is not in this layout, and a value of the wrong type fails at the cast.
        if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setGid((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Setting the bit under the lock pairs with the take-and-clear in executeBindings, so
            // a change made while a pass is running is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs callbacks registered on this binding, and requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setGid(@Nullable java.lang.Long Gid) {
        this.mGid = Gid;
        synchronized(this) {
            // Only the visibility branch (mask 0x6) reacts to this bit; the listeners stay as they
            // are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
            // Clearing before applying means a setter called during this pass leaves a fresh bit
            // and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        java.lang.Long gid = mGid;

        // 0x5 is click or everything, so a gid change alone (0x2) skips resetting the eight
        // listeners.
        if ((dirtyFlags & 0x5L) != 0) {
            this.addDevice.setOnClickListener(click);
            this.batchDelete.setOnClickListener(click);
            this.batchOil.setOnClickListener(click);
            this.batchTiming.setOnClickListener(click);
            this.deleteGroup.setOnClickListener(click);
            this.modifyGroupName.setOnClickListener(click);
            this.removeDevice.setOnClickListener(click);
            this.volumeAuth.setOnClickListener(click);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into 0, so an unset gid counts as a group. For example, gid 12
            // or 0 shows add, remove, rename and delete-group and hides batch delete, while gid -1
            // does the reverse. batchOil, batchTiming and volumeAuth are never hidden here.
            boolean grouped = androidx.databinding.ViewDataBinding.safeUnbox(gid) > -1L;
            int groupedVisibility = grouped ? android.view.View.VISIBLE : android.view.View.GONE;
            this.addDevice.setVisibility(groupedVisibility);
            this.deleteGroup.setVisibility(groupedVisibility);
            this.modifyGroupName.setVisibility(groupedVisibility);
            this.removeDevice.setVisibility(groupedVisibility);
            // Deleting devices is offered on the ungrouped list only.
            this.batchDelete.setVisibility(grouped ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): gid
        flag 2 (0x4L): null
    flag mapping end*/
}
