/*
 * Fills an item_me row from a MeVo. The constructor maps five tagged views into private fields and
 * calls invalidateAll to schedule a first pass. setMe stores the value and sets bit 0x1.
 * executeBindings takes and clears the flags, then writes the icon, name, content and badge from
 * the current mMe. Because both bits fall inside one mask, any change rewrites all four views
 * together.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The icon, name, content and badge are tagged at slots 1 to 4. The badge shows only for a
 * count above 0. Bit 0x1 is me, 0x2 a full rebind.
 */
public class ItemMeBindingImpl extends ItemMeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is reached through its binding tag rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 sizes the slot array for the root plus the four tagged views, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so the first pass writes every view even while mMe is
                // still null.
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
        // 15 is the only id accepted and goes to setMe; any other id returns false and changes
        // nothing.
        if (15 == variableId) {
            setMe((com.dalnevik.tommy.bean.main.MeVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMe(@Nullable com.dalnevik.tommy.bean.main.MeVo Me) {
        this.mMe = Me;
        synchronized(this) {
            // The bit is ORed in so that a pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered callbacks that property 15 changed before the rebind is scheduled.
        notifyPropertyChanged(15);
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
        com.dalnevik.tommy.bean.main.MeVo me = mMe;
        android.graphics.drawable.Drawable meDrawable = null;
        java.lang.String meName = null;
        java.lang.String meContent = null;
        // With a null me, the count stays 0, so the badge below ends up GONE.
        int meCount = 0;
        int meCountVisibility = android.view.View.GONE;

        if ((dirtyFlags & 0x3L) != 0) {
            if (me != null) {
                // read me.drawable
                meDrawable = me.getDrawable();
                // read me.name
                meName = me.getName();
                // read me.content
                meContent = me.getContent();
                // read me.count
                meCount = me.getCount();
            }
            // For example, a count of 3 gives VISIBLE and a count of 0 or less gives GONE.
            meCountVisibility = meCount > 0 ? android.view.View.VISIBLE : android.view.View.GONE;
            // A null drawable clears the icon.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, meDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, meName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, meContent);
            // String.valueOf writes the decimal text, so 12 becomes "12"; the text is written even
            // when the badge is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, java.lang.String.valueOf(meCount));
            this.mboundView4.setVisibility(meCountVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): me
        flag 1 (0x2L): null
    flag mapping end*/
}
