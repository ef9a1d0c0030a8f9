/*
 * Fills one SIM renewal row from a ToBeSimVo. setSimVo stores the object, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads the activation time, device name, expiry date and
 * ICCID and writes them into four text views. Three of those texts are a string resource label
 * followed directly by the value, while the device name is shown as it is. The create-time,
 * pay-status and line views are only located by id and are never written by this binding.
 * Dirty-flag access holds the instance lock.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.tommy.R;

public class ItemToBeRenewedBindingImpl extends ItemToBeRenewedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views are found by id and placed in slots 5, 6 and 7; none of them is tagged
        // or written to below.
        sViewsWithIds.put(R.id.create_time, 5);
        sViewsWithIds.put(R.id.pay_status, 6);
        sViewsWithIds.put(R.id.line, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemToBeRenewedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the four bound text views at 1 to 4, and the three id-mapped
        // views at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemToBeRenewedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.activateTime.setTag(null);
        this.deviceName.setTag(null);
        this.expireDate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.simCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x2 satisfies the 0x3 mask, so the first pass runs even with
                // no SimVo set.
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
        // Id 24 is the only accepted variable; other ids return false with no state change.
        if (24 == variableId) {
            setSimVo((com.dalnevik.tommy.bean.basic.ToBeSimVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Records the value and bit 0x1 only; the views change when executeBindings runs.
     */
    public void setSimVo(@Nullable com.dalnevik.tommy.bean.basic.ToBeSimVo SimVo) {
        this.mSimVo = SimVo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            // The flags are copied and cleared under one lock, so a setSimVo that lands during
            // this pass keeps its bit for the next one.
            mDirtyFlags = 0;
        }
        com.dalnevik.tommy.bean.basic.ToBeSimVo simVo = mSimVo;
        java.lang.String expireDateExpiryDate = null;
        java.lang.String simVoExpiryDate = null;
        java.lang.String simVoDeviceName = null;
        java.lang.String simCardIccid = null;
        java.lang.String simVoIccid = null;
        java.lang.String activateTimeActivateTime = null;
        java.lang.String simVoActivateTime = null;
        android.content.res.Resources expireDateResources = null;
        java.lang.String expireDateResourcesGetStringR0StringExpireDateExpiryData = null;
        java.lang.String simCardResourcesGetStringR0StringSimCardIccid = null;
        android.content.res.Resources activateTimeResources = null;
        java.lang.String activateTimeResourcesGetStringR0StringActivateTimeActivateTime = null;
        android.content.res.Resources simCardResources = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null simVo all four values stay null.
            if(simVo!= null) {
                // read simVo.activateTime
                simVoActivateTime = simVo.getActivateTime();
                // read simVo.deviceName
                simVoDeviceName = simVo.getDeviceName();
                // read simVo.expiryDate
                simVoExpiryDate = simVo.getExpiryDate();
                // read simVo.iccid
                simVoIccid = simVo.getIccid();
            }


            // read activateTime.getResources()
            activateTimeResources = activateTime.getResources();
            // read activateTime.getResources().getString(R.string.activa_time) + (simVo.activateTime)
            activateTimeResourcesGetStringR0StringActivateTimeActivateTime = (activateTimeResources.getString(R.string.activa_time)) + (simVoActivateTime);
            // read expireDate.getResources()
            expireDateResources = expireDate.getResources();
            // read expireDate.getResources().getString(R.string.expire_date) + (simVo.expiryDate)
            expireDateResourcesGetStringR0StringExpireDateExpiryData = (expireDateResources.getString(R.string.expire_date)) + (simVoExpiryDate);
            // read simCard.getResources()
            simCardResources = simCard.getResources();
            // read simCard.getResources().getString(R.string.sim_card) + (simVo.iccid)
            simCardResourcesGetStringR0StringSimCardIccid = (simCardResources.getString(R.string.sim_card)) + (simVoIccid);
            // read (activateTime.getResources().getString(R.string.activa_time) + (simVo.activateTime))
            activateTimeActivateTime = (activateTimeResourcesGetStringR0StringActivateTimeActivateTime);
            // read (expireDate.getResources().getString(R.string.expire_date) + (simVo.expiryDate))
            expireDateExpiryDate = (expireDateResourcesGetStringR0StringExpireDateExpiryData);
            // read (simCard.getResources().getString(R.string.sim_card) + (simVo.iccid))
            simCardIccid = (simCardResourcesGetStringR0StringSimCardIccid);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activateTime, activateTimeActivateTime);
            // The device name gets no label, so a null name is passed straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, simVoDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireDate, expireDateExpiryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.simCard, simCardIccid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): simVo
        flag 1 (0x2L): null
    flag mapping end*/
}
