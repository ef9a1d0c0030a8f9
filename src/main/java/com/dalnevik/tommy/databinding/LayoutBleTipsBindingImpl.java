/*
 * Turns an Integer state code into a tips banner. The value 0 hides the whole FrameLayout, 1 shows
 * the bluetooth-off tip with the open label, and any other value shows the reconnect tip with the
 * retry label. setShow stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings
 * snapshots and clears the dirty word under the lock, derives the visibility and both strings,
 * then pushes them to the three views. A null show unboxes to 0 and so hides the banner.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.tommy.R;

public class LayoutBleTipsBindingImpl extends LayoutBleTipsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutBleTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root at 0, bleTips at 1 and btnOpen at 2; no id table is needed
        // because all three are bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutBleTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.bleTips.setTag(null);
        this.btnOpen.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with show still null, which reads as 0, so the banner starts hidden.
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
        // 22 is the id of show, the same id that setShow notifies with.
        if (22 == variableId) {
            setShow((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShow(@Nullable Integer Show) {
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
        java.lang.Integer show = mShow;
        boolean showValueZero = false;
        java.lang.String showValueBtnOpenandroidStringRetryshowValueBleTipsAndroidStringReconnectTips = null;
        java.lang.String showValueBtnOpenandroidStringOpenshowValueBleTipsAndroidStringBluetoothOffTips = null;
        boolean showValueOne = false;
        int mboundView0Visibility = 0;

        // Mask 0x3 is the show bit 0x1 plus the invalidate bit 0x2; only then are the texts and
        // the visibility recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // read safeUnbox(show), a null show reads as 0
                int showValue = androidx.databinding.ViewDataBinding.safeUnbox(show);
                // read (safeUnbox(show)) == (0)
                showValueZero = (showValue) == (0);
                // read (safeUnbox(show)) == (1)
                showValueOne = (showValue) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                // Records on the local copy which side of the show == 0 test applies: 0x8 when it
                // is 0, 0x4 otherwise.
                if(showValueZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Records on the local copy which side of the show == 1 test applies: 0xa0 is
                // 0x80|0x20 and 0x50 is 0x40|0x10.
                if(showValueOne) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }

                // read (safeUnbox(show)) == (0) ? View.GONE : View.VISIBLE
                mboundView0Visibility = showValueZero ? android.view.View.GONE : android.view.View.VISIBLE;
                // read (safeUnbox(show)) == (1) ? @string/open : @string/retry
                showValueBtnOpenandroidStringRetryshowValueBleTipsAndroidStringReconnectTips = ((showValueOne) ? (btnOpen.getResources().getString(R.string.open)) : (btnOpen.getResources().getString(R.string.retry)));
                // read (safeUnbox(show)) == (1) ? @string/bluetooth_off_tips : @string/reconnect_tips
                showValueBtnOpenandroidStringOpenshowValueBleTipsAndroidStringBluetoothOffTips = ((showValueOne) ? (bleTips.getResources().getString(R.string.bluetooth_off_tips)) : (bleTips.getResources().getString(R.string.reconnect_tips)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked example: show = 2 gives showValueZero false and showValueOne false, so the
            // container is visible, bleTips gets reconnect_tips and btnOpen gets retry.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bleTips, showValueBtnOpenandroidStringOpenshowValueBleTipsAndroidStringBluetoothOffTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnOpen, showValueBtnOpenandroidStringRetryshowValueBleTipsAndroidStringReconnectTips);
            // Visibility is set on the root container, so with show 0 both texts are hidden with
            // it even though their strings are still updated.
            this.mboundView0.setVisibility(mboundView0Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): show
        flag 1 (0x2L): null
    flag mapping end*/
}
