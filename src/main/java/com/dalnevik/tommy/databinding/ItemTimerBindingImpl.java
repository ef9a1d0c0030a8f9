/*
 * Fills one timer list row from a TimerVo. setTimer stores the value, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then builds four strings and writes them to the name,
 * concentration, start-time and off-time text views. The concentration line joins the run and
 * suspend values, while the two time lines pass start and stop through LayoutUtils.formatTime.
 * Each of those three lines starts with a string resource label and a full-width colon. Flag
 * updates and reads hold the instance lock.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.tommy.R;

public class ItemTimerBindingImpl extends ItemTimerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // timer_week is found by id and lands in slot 5; it is handed to the base class but never
        // tagged or given text here.
        sViewsWithIds.put(R.id.timer_week, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the four bound text views at 1 to 4, and timer_week at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.concentration.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offTime.setTag(null);
        this.startTime.setTag(null);
        this.timerName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit, so the 0x3 mask in executeBindings passes even
                // when no timer has been set.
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
        // Only id 28 is accepted; any other id returns false and leaves the bound timer unchanged.
        if (28 == variableId) {
            setTimer((com.dalnevik.tommy.bean.device.TimerVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimer(@Nullable com.dalnevik.tommy.bean.device.TimerVo Timer) {
        this.mTimer = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            // Clearing under the lock right after the snapshot means a setTimer call that arrives
            // during this pass keeps its bit for the next one.
            mDirtyFlags = 0;
        }
        com.dalnevik.tommy.bean.device.TimerVo timer = mTimer;
        java.lang.String timerNameText = null;
        java.lang.String concentrationText = null;
        java.lang.String startTimeText = null;
        java.lang.String offTimeText = null;
        int timerRun = 0;
        int timerStart = 0;
        int timerSuspend = 0;
        int timerStop = 0;

        // Example: a timer with run 3 and suspend 5 gives the concentration label, a full-width
        // colon and then 3/5.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null timer the name stays null and the four ints stay 0, so the concentration
            // line ends in 0/0 and formatTime receives 0 for both times.
            if(timer!= null) {
                // read timer.name
                timerNameText = timer.getName();
                // read timer.run
                timerRun = timer.getRun();
                // read timer.start
                timerStart = timer.getStart();
                // read timer.suspend
                timerSuspend = timer.getSuspend();
                // read timer.stop
                timerStop = timer.getStop();
            }


            // "<label>\uff1a<run>/<suspend>"
            concentrationText = this.concentration.getResources().getString(R.string.concentration) + "\uff1a" + timerRun + "/" + timerSuspend;
            startTimeText = this.startTime.getResources().getString(R.string.turn_on_time) + "\uff1a" + com.dalnevik.tommy.utils.LayoutUtils.INSTANCE.formatTime(timerStart);
            offTimeText = this.offTime.getResources().getString(R.string.turn_off_time) + "\uff1a" + com.dalnevik.tommy.utils.LayoutUtils.INSTANCE.formatTime(timerStop);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both blocks test the same 0x3 mask, so texts are written only after the strings
            // above have been rebuilt.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.concentration, concentrationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offTime, offTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, startTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerName, timerNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timer
        flag 1 (0x2L): null
    flag mapping end*/
}
