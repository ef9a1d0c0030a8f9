/*
 * Implements the add-timer binding, with the click listener as its only variable. Views are found
 * once by mapBindings using the static id table. setClick sets bit 0x1 and asks for a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock. It
 * writes the two seconds labels only on full invalidation, and hands the listener to the back icon
 * and the use text whenever either bit is set.
 */
package com.dalnevik.tommy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

public class FragmentAddTimerBindingImpl extends FragmentAddTimerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 21 are views reached by id. Slots 1 to 4 are the back icon, use text, fogging
        // time and pause time labels, found by binding tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.et_name, 7);
        sViewsWithIds.put(R.id.fogging_ruler, 8);
        sViewsWithIds.put(R.id.fogging_select, 9);
        sViewsWithIds.put(R.id.pause_ruler, 10);
        sViewsWithIds.put(R.id.pause_select, 11);
        sViewsWithIds.put(R.id.top_line, 12);
        sViewsWithIds.put(R.id.time_combination, 13);
        sViewsWithIds.put(R.id.open_time, 14);
        sViewsWithIds.put(R.id.off_time, 15);
        sViewsWithIds.put(R.id.bottom_line, 16);
        sViewsWithIds.put(R.id.week_wheel, 17);
        sViewsWithIds.put(R.id.open_hour, 18);
        sViewsWithIds.put(R.id.open_minute, 19);
        sViewsWithIds.put(R.id.off_hour, 20);
        sViewsWithIds.put(R.id.off_minute, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentAddTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, one more than the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentAddTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            , (android.widget.EditText) bindings[7]
            , (com.dalnevik.tommy.weight.view.ruler.RulerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.dalnevik.commons.view.wheelview.WheelView) bindings[20]
            , (com.dalnevik.commons.view.wheelview.WheelView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (com.dalnevik.commons.view.wheelview.WheelView) bindings[18]
            , (com.dalnevik.commons.view.wheelview.WheelView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (com.dalnevik.tommy.weight.view.ruler.RulerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (com.dalnevik.commons.view.wheelview.WheelView) bindings[17]
            );
        this.foggingTime.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pauseTime.setTag(null);
        this.tvUse.setTag(null);
        setRootTag(root);
        // Starts the first full bind, so the labels are written even if setClick is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is set, and both masks tested in executeBindings
                // include it, so the labels and listeners all refresh.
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
        // Only id 3 is accepted; other ids return false and leave the state unchanged.
        if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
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
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setClick made during binding sets a new bit
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // The labels depend on no variable, so setting the listener alone does not rewrite them. A
        // fogging_time string of "Fogging" becomes "Fogging (sec)".
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.foggingTime, this.foggingTime.getResources().getString(R.string.fogging_time) + " (sec)");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pauseTime, this.pauseTime.getResources().getString(R.string.pause_time) + " (sec)");
        }
        // 0x3 covers both the click bit and full invalidation. A null listener removes any earlier
        // one from both views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(click);
            this.tvUse.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
