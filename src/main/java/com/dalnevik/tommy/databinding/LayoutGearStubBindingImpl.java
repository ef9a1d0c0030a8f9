/*
 * Concrete binding for the gear layout. It maps the inflated tree into eleven slots, hands the
 * views to the parent constructor, retags them and schedules a full rebind. Each of the three
 * setters stores its value, ORs its own dirty bit under the object lock, notifies observers and
 * requests a rebind. executeBindings then takes a snapshot of the bits, clears them, and updates
 * only the view groups whose bits are set. As a result, listeners, label text and label top
 * drawables refresh independently, and the full-rebind bit refreshes all three groups at once.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.tommy.R;

/**
 * Slots: gearView is the root at 0; customize, gearCenter, gearLeft and gearRight are tagged
 * at 1 to 4; the three labels at 5 to 7; gearLine, gearSelect and fanView are found by id.
 * The gear points and labels keep the position tags "0" to "2" that the click listener
 * reads. Bit 0x1 is click, 0x2 gearArray, 0x4 gearDraw, 0x8 a full rebind.
 */
public class LayoutGearStubBindingImpl extends LayoutGearStubBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to merge in.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers given here must match the casts of bindings[8] to bindings[10] in the
     * private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gear_line, 8);
        sViewsWithIds.put(R.id.gear_select, 9);
        sViewsWithIds.put(R.id.fan_view, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public LayoutGearStubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: tagged slots 0 to 7 plus the three slots mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutGearStubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Tags are replaced only after mapBindings has read them. Null clears the lookup tag on
        // views that need no position string.
        this.customize.setTag(null);
        this.gearCenter.setTag("1");
        this.gearLeft.setTag("0");
        this.gearRight.setTag("2");
        this.gearView.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag("0");
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag("1");
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag("2");
        // Marks the root so that a later bind on the same view finds this binding.
        setRootTag(root);
        // This leaves only bit 0x8 set. Every mask in executeBindings includes 0x8, so the first
        // pass binds listeners, text and drawables even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because the full-rebind bit already covers any partial
                // bits that are pending.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags.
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
        else if (9 == variableId) {
            setGearArray((java.lang.String[]) variable);
        }
        else if (10 == variableId) {
            setGearDraw((android.graphics.drawable.Drawable[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Several setter calls before the next frame each OR their own bit, and all of them merge
        // into a single executeBindings pass.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setGearArray(@Nullable java.lang.String[] GearArray) {
        this.mGearArray = GearArray;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setGearDraw(@Nullable android.graphics.drawable.Drawable[] GearDraw) {
        this.mGearDraw = GearDraw;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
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
            // Reading and clearing happen under the same lock. A setter that runs during this pass
            // sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        java.lang.String[] gearArray = mGearArray;
        android.graphics.drawable.Drawable[] gearDraw = mGearDraw;

        // 0x9 is the click bit 0x1 plus the full rebind 0x8. The same listener goes to the
        // customize button, all three gear points and all three labels.
        if ((dirtyFlags & 0x9L) != 0) {
            this.customize.setOnClickListener(click);
            this.gearCenter.setOnClickListener(click);
            this.gearLeft.setOnClickListener(click);
            this.gearRight.setOnClickListener(click);
            this.mboundView5.setOnClickListener(click);
            this.mboundView6.setOnClickListener(click);
            this.mboundView7.setOnClickListener(click);
        }

        // 0xa is the gearArray bit 0x2 plus 0x8. Array indexes 0 to 2 feed the labels in slots 5
        // to 7.
        if ((dirtyFlags & 0xaL) != 0) {
            // A missing array or entry leaves the label empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, getFromArray(gearArray, 0));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, getFromArray(gearArray, 1));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, getFromArray(gearArray, 2));
        }

        // 0xc is the gearDraw bit 0x4 plus 0x8. It uses the same index-to-label pairing as the
        // text, so gearDraw[1] sits above gearArray[1].
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView5, getFromArray(gearDraw, 0));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView6, getFromArray(gearDraw, 1));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView7, getFromArray(gearDraw, 2));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): gearArray
        flag 2 (0x4L): gearDraw
        flag 3 (0x8L): null
    flag mapping end*/
}
