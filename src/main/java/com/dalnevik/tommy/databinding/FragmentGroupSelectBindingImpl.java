/*
 * Puts the click listener on btnConfirm; the title bar, refresh layout and list are only looked
 * up. setClick ORs bit 0x1 under the object lock and requests a rebind. executeBindings then takes
 * the bits and sets the listener when the click bit or the everything bit is present. The
 * constructor ends with invalidateAll, so one pass always applies the current listener.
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
public class FragmentGroupSelectBindingImpl extends FragmentGroupSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 1 are the views with expressions, found through their binding_N tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar, refresh layout and list have ids without expressions, so they take slots
        // 2 to 4.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGroupSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at 0, btnConfirm at 1 from its tag, and the rest from
        // the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGroupSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dalnevik.commons.view.VerticalSwipeRefreshLayout) bindings[3]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[2]
            );
        // Tags are cleared once the views are in their slots; setRootTag then records this binding
        // on root.
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Id 3 is click. Any other id returns false and changes nothing.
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
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // For example, flags of 0x1 from setClick give 0x1 & 0x3 = 0x1, so the button gets the
        // listener. If setClick never ran, the 0x2 from invalidateAll still sets it, as null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnConfirm.setOnClickListener(click);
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
