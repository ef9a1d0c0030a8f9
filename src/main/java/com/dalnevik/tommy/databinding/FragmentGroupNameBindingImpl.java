/*
 * Shows the name of the bound group in originalGroupName and gives btnConfirm the click listener;
 * the title bar and the name field are plain references. setClick and setGroup each set their own
 * dirty bit under the lock, notify observers and request a rebind. executeBindings snapshots and
 * clears the bits, then runs the listener block and the name block only when their masks match.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

/**
 * Dirty bits: 0x1 is click, 0x2 is group and 0x4 is everything.
 */
public class FragmentGroupNameBindingImpl extends FragmentGroupNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 2 are the views with expressions, found through their binding_N tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar and the edit field have ids but no expressions, so they take slots 3 and
        // 4.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.et_name, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGroupNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, originalGroupName at 1 and btnConfirm at 2 from their tags,
        // then the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGroupNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[3]
            );
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.originalGroupName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks, 0x5 and 0x6, so both blocks run on the next pass.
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
        // Id 3 is click and id 12 is group. Other ids return false, and a value of the wrong type
        // fails its cast.
        if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setGroup((com.dalnevik.tommy.bean.group.GroupVo) variable);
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
        super.requestRebind();
    }
    public void setGroup(@Nullable com.dalnevik.tommy.bean.group.GroupVo Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The name is read only during executeBindings, and no field of the group is watched.
        // Changing the same GroupVo object later therefore shows nothing until setGroup or
        // invalidateAll runs again.
        notifyPropertyChanged(12);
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
            // Copy and clear in one locked step, so a bit set during the pass is kept for the next
            // one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        com.dalnevik.tommy.bean.group.GroupVo group = mGroup;

        // 0x5 means click or everything. After only setGroup, 0x2 & 0x5 = 0, so the button keeps
        // its listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnConfirm.setOnClickListener(click);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // A null group gives a null name, which is passed to the text view rather than
            // skipped. getName is called only for a non-null group.
            java.lang.String groupName = group != null ? group.getName() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalGroupName, groupName);
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): group
        flag 2 (0x4L): null
    flag mapping end*/
}
