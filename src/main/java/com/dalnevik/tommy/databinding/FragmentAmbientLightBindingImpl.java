/*
 * Binds the ambient-light screen's check boxes and buttons to an Integer mode and a click
 * listener. The setters set bit 0x1 for mode or 0x2 for click under the lock and request a rebind.
 * invalidateAll sets 0x4, which both masks in executeBindings include. When mode or full
 * invalidation is pending, the mode number decides which boxes are checked. When click or full
 * invalidation is pending, one listener is set on all six clickable views.
 */
package com.dalnevik.tommy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

public class FragmentAmbientLightBindingImpl extends FragmentAmbientLightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 10 are found by id. Slots 1 to 6 are the back icon, the all box, three mode
        // boxes and the OK button, found by binding tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.ambient_view, 7);
        sViewsWithIds.put(R.id.ambient_light, 8);
        sViewsWithIds.put(R.id.mode_adjust_tips, 9);
        sViewsWithIds.put(R.id.recycler_color, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentAmbientLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, one more than the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAmbientLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[5]
            , (com.dalnevik.commons.view.noscroll.NoScrollRecyclerView) bindings[10]
            );
        // These string tags stay on the views after binding, and each equals the mode number its
        // box is checked for: "1" for monochrome, "2" for breathing, "3" for flowing. The other
        // views' tags are cleared.
        this.breathingLightFade.setTag("2");
        this.btnOk.setTag(null);
        this.cbAll.setTag(null);
        this.flowingLightFade.setTag("3");
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monochromeMode.setTag("1");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is set; the setter bits stay clear.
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
        // Id 16 goes to setMode and id 3 to setClick; other ids return false. A value of the wrong
        // type fails its cast.
        if (16 == variableId) {
            setMode((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMode(@Nullable java.lang.Integer Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked; the constructor passes a count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means an update made during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer mode = mMode;
        android.view.View.OnClickListener click = mClick;
        int modeInt = 0;
        boolean modeIntFlowingLightFade3 = false;
        boolean modeIntBreathingLightFade2 = false;
        boolean modeIntCbAll0 = false;
        boolean modeIntMonochromeMode1 = false;

        // Worked example: mode 2 checks the breathing box and the all box and leaves monochrome
        // and flowing unchecked. Mode 5 checks only the all box, since any positive value checks
        // it.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null mode keeps modeInt at 0, which unchecks all four boxes.
                if (mode != null) {
                    // read mode
                    modeInt = androidx.databinding.ViewDataBinding.safeUnbox(mode);
                }


                // read mode == 3
                modeIntFlowingLightFade3 = (modeInt) == (3);
                // read mode == 2
                modeIntBreathingLightFade2 = (modeInt) == (2);
                // read mode > 0
                modeIntCbAll0 = (modeInt) > (0);
                // read mode == 1
                modeIntMonochromeMode1 = (modeInt) == (1);
        }
        // One listener serves all six views, so it has to tell them apart by the view passed in,
        // for instance by its id or the tags set in the constructor.
        if ((dirtyFlags & 0x6L) != 0) {

            this.breathingLightFade.setOnClickListener(click);
            this.btnOk.setOnClickListener(click);
            this.cbAll.setOnClickListener(click);
            this.flowingLightFade.setOnClickListener(click);
            this.ivBack.setOnClickListener(click);
            this.monochromeMode.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes a box only when the value differs,
            // so an unchanged state does not fire that box's change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.breathingLightFade, modeIntBreathingLightFade2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAll, modeIntCbAll0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.flowingLightFade, modeIntFlowingLightFade3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.monochromeMode, modeIntMonochromeMode1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mode
        flag 1 (0x2L): click
    flag mapping end*/
}
