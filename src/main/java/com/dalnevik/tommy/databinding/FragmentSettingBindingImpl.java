/*
 * Finds the settings views once, then pushes the two bindable values into them lazily. Each setter
 * records a dirty bit and asks for a rebind, and executeBindings later applies only the groups
 * whose bits are set. The constructor maps the view tree into an 11-slot array, hands the slots to
 * the base class, clears the binding tags and ends with invalidateAll, so the first pass applies
 * everything. mDirtyFlags is the shared state, and it is only read and cleared inside synchronized
 * blocks.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

/**
 * Dirty bits: 0x1 is click, 0x2 is cn and 0x4 is everything.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no expression to their slots, so mapBindings places them at
     * 5 to 10 in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are the views with expressions, found through their binding_N tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.iv_notice, 6);
        sViewsWithIds.put(R.id.tv_version, 7);
        sViewsWithIds.put(R.id.language_group, 8);
        sViewsWithIds.put(R.id.radio_chinese, 9);
        sViewsWithIds.put(R.id.radio_english, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of slots: the root at 0, four tagged views and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Once the views are mapped, their binding_N marker tags are no longer needed and are
        // cleared.
        this.clearCache.setTag(null);
        this.languageSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogout.setTag(null);
        this.version.setTag(null);
        // Stores this binding on the root, so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since the everything bit already covers every group.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 4 are the ids this class passes to notifyPropertyChanged for click and cn; any
        // other id leaves the fields untouched and returns false.
        if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setCn((java.lang.Boolean) variable);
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
        // Property listeners hear about the change at once, even though the views update later.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setCn(@Nullable java.lang.Boolean Cn) {
        this.mCn = Cn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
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
            // Taking a snapshot and clearing under the lock means a setter running during the pass
            // sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        java.lang.Boolean cn = mCn;

        // 0x5 is click or everything; for example, after only setCn the flags are 0x2 and this
        // block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            this.clearCache.setOnClickListener(click);
            this.tvLogout.setOnClickListener(click);
            this.version.setOnClickListener(click);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false, so an unset cn leaves the switch VISIBLE.
            this.languageSwitch.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(cn) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): cn
        flag 2 (0x4L): null
    flag mapping end*/
}
