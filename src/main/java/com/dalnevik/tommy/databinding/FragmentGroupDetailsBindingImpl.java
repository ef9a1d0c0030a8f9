/*
 * Keeps the screen in step with two inputs: a click listener applied to ivBack, ivSetting, allBoot
 * and allShutdown, and a name shown in a text view. Each setter ORs its own bit into mDirtyFlags
 * under the object lock, notifies observers and requests a rebind. executeBindings takes the bits
 * and reruns only the blocks whose mask they hit. invalidateAll sets the everything bit, which
 * every mask contains, so the first pass applies both values.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

/**
 * Dirty bits: 0x1 is click, 0x2 is name and 0x4 is everything.
 */
public class FragmentGroupDetailsBindingImpl extends FragmentGroupDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 are the views with expressions, found through their binding_N tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the refresh layout and the list have ids without expressions, so they take slots 6
        // and 7, after the five tagged views.
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentGroupDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0; tagged views 1 to 5, which are ivBack, the name text,
        // ivSetting, allBoot and allShutdown; and the ids at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGroupDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.dalnevik.commons.view.VerticalSwipeRefreshLayout) bindings[6]
            );
        this.allBoot.setTag(null);
        this.allShutdown.setTag(null);
        this.ivBack.setTag(null);
        this.ivSetting.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 is the text view that shows name. It has no base field, so it is kept privately.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks below, 0x5 and 0x6, so this one bit refreshes
                // everything.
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
        // Id 3 is click and id 17 is name. Any other id returns false, and a value of the wrong
        // type fails its cast.
        if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (17 == variableId) {
            setName((java.lang.String) variable);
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
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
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
            // The bits are taken and cleared together under the lock, so a setter racing with this
            // pass keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        java.lang.String name = mName;

        // 0x5 means click or everything. After only setName, 0x2 & 0x5 = 0, so the listeners are
        // left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.allBoot.setOnClickListener(click);
            this.allShutdown.setOnClickListener(click);
            this.ivBack.setOnClickListener(click);
            this.ivSetting.setOnClickListener(click);
        }

        // 0x6 means name or everything. setName alone gives 0x2 & 0x6 = 0x2, so the text is reset;
        // setClick alone gives 0x1 & 0x6 = 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, name);
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): name
        flag 2 (0x4L): null
    flag mapping end*/
}
