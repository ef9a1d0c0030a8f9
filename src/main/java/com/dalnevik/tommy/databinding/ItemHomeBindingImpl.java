/*
 * Drives the item_home card from its click and device inputs. The constructor maps the inflated
 * tree into eight slots and casts them into the base fields and three private views. It then calls
 * invalidateAll so the first pass sets every view. setClick and setDevice store the value, OR
 * their own bit into mDirtyFlags under the lock, notify observers and request a rebind.
 * executeBindings later takes and clears the flags and updates only the views whose inputs
 * changed.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.tommy.R;

/**
 * Slots: root 0; btnAuth, the nickname text, the oil text and progressLevel by tag at 1
 * to 4; avatar, status and deviceMode by id at 5 to 7. Bit 0x1 is click, 0x2 device, 0x4
 * a full rebind.
 */
public class ItemHomeBindingImpl extends ItemHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // If a slot number here changes, the matching bindings[] cast in the private constructor
        // must change too, or the wrong view is cast into a field.
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.status, 6);
        sViewsWithIds.put(R.id.device_mode, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 sizes the slot array for indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Bound views drop their layout tag once they are mapped; btnAuth's tag is used again
        // later to hold the device.
        this.btnAuth.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.progressLevel.setTag(null);
        // Ties the root view to this binding only after every slot has been cast and untagged.
        setRootTag(root);
        // Sets bit 0x4 so the first pass runs both update blocks, even if neither setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; no pending update is lost because 0x4 falls inside
                // both masks, 0x6 and 0x5.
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
        // 3 goes to setClick and 5 to setDevice; a value of the wrong type throws
        // ClassCastException at the cast, and any other id returns false.
        if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setDevice((com.dalnevik.tommy.bean.device.DeviceVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Only the field and the flag change here; the button itself is updated on the next
        // executeBindings.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered callbacks that property 3 changed; requestRebind then schedules the
        // view update instead of running it now.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setDevice(@Nullable com.dalnevik.tommy.bean.device.DeviceVo Device) {
        this.mDevice = Device;
        synchronized(this) {
            // Sets only the device bit, so the click block (mask 0x5) is skipped unless 0x1 or 0x4
            // is also set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
        android.view.View.OnClickListener click = mClick;
        com.dalnevik.tommy.bean.device.DeviceVo device = mDevice;
        // These defaults stand when device is null: both texts are cleared and the bar shows 0.
        java.lang.String deviceNickname = null;
        java.lang.String deviceOilName = null;
        int deviceLiquidLevel = 0;

        // 0x6 covers device (0x2) and full rebind (0x4). For example, after only setClick the
        // flags are 0x1; 0x1 & 0x6 is 0, so the texts, the bar and the tag stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            if (device != null) {
                // read device.nickname
                deviceNickname = device.getNickname();
                // read device.oilName
                deviceOilName = device.getOilName();
                // read device.liquidLevel
                deviceLiquidLevel = device.getLiquidLevel();
            }
            // The button carries its row's device so the shared listener can tell rows apart.
            this.btnAuth.setTag(device);
            // The adapter skips setText when the new text matches the current one, which avoids a
            // needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, deviceNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, deviceOilName);
            // The value is passed unscaled, so it is read against the bar's max as set in the
            // layout.
            this.progressLevel.setProgress(deviceLiquidLevel);
        }

        // 0x5 covers click (0x1) and full rebind (0x4). After only setDevice, 0x2 & 0x5 is 0 and
        // the listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnAuth.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): device
        flag 2 (0x4L): null
    flag mapping end*/
}
