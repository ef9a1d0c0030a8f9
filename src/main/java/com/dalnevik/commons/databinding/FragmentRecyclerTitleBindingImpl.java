/*
 * Concrete binding for fragment_recycler_title, with no observed fields. mapBindings fills a
 * four-slot array: the root at slot 0, then title_bar, swipe_refresh and recycler_view at slots 1
 * to 3. The private constructor reorders these into the superclass constructor. invalidateAll sets
 * the single dirty bit and requests a rebind, and executeBindings later clears it.
 */
package com.dalnevik.commons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.commons.R;

public class FragmentRecyclerTitleBindingImpl extends FragmentRecyclerTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        // The ids take slots 1 to 3 and the root takes slot 0; the 4 passed below is the array
        // length.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public FragmentRecyclerTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRecyclerTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order 0, 3, 2, 1 to match the superclass parameters:
        // fragmentView, recyclerView, swipeRefresh, titleBar.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dalnevik.commons.view.VerticalSwipeRefreshLayout) bindings[2]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[1]
            );
        // fragmentView is the root, so its layout tag is cleared before setRootTag links this
        // binding to it.
        this.fragmentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 covers the whole layout, so setting it marks all bindings stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A new binding reports pending until the scheduled executeBindings clears the
                // flag.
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
        synchronized(this) {
            // No expressions read views or variables, so zeroing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
