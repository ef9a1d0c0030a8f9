/*
 * Binds a device object, a drawable and a click listener to the device details screen. The device
 * is the single observable field, so setDevice and a property-change notification from the device
 * both set bits in mDirtyFlags. executeBindings reads and clears those bits, then refreshes only
 * the views whose inputs changed. Bits 0x1 to 0x4 belong to device, draw and click, bits 0x8 to
 * 0x40 to the device's nickname, status, oil name and liquid level, and 0x80 is the full refresh
 * from invalidateAll. After its own views, it runs the bindings of the two view stubs once they
 * are inflated.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.tommy.R;

public class FragmentDeviceDetailsBindingImpl extends FragmentDeviceDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the views that carry only an id fixed slots 13 to 24 in the array that mapBindings
        // fills.
        sViewsWithIds.put(R.id.swipe_refresh, 13);
        sViewsWithIds.put(R.id.iv_avatar, 14);
        sViewsWithIds.put(R.id.electricity_stub, 15);
        sViewsWithIds.put(R.id.tv_start_up, 16);
        sViewsWithIds.put(R.id.device_status_view, 17);
        sViewsWithIds.put(R.id.tv_status, 18);
        sViewsWithIds.put(R.id.tv_time_left, 19);
        sViewsWithIds.put(R.id.time_left, 20);
        sViewsWithIds.put(R.id.tv_level, 21);
        sViewsWithIds.put(R.id.gear_stub, 22);
        sViewsWithIds.put(R.id.operation_view, 23);
        sViewsWithIds.put(R.id.operation_recycler, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;

    private long mDirtyFlags = -1L;
    public FragmentDeviceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 25 must cover the highest slot used here, 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field, which setDevice fills at index 0; the two stubs are
        // wrapped in ViewStubProxy before being passed on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[15])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[22])
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.dalnevik.commons.view.noscroll.NoScrollRecyclerView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ProgressBar) bindings[12]
            , (com.dalnevik.commons.view.VerticalSwipeRefreshLayout) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.accessWifi.setTag(null);
        this.deviceInfoView.setTag(null);
        // Links each stub to this binding, so that the binding a stub gets once inflated is tied
        // to this one.
        this.electricityStub.setContainingBinding(this);
        this.gearStub.setContainingBinding(this);
        this.ivBack.setTag(null);
        this.ivMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView6 has no public field, and executeBindings writes the status text here, not to
        // tvStatus.
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.nickname.setTag(null);
        this.oilName.setTag(null);
        this.progressLevel.setTag(null);
        this.tvAddress.setTag(null);
        this.tvFragrance.setTag(null);
        this.tvLevelPercent.setTag(null);
        this.tvSignal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone passes every mask that executeBindings tests on the pending bits.
                mDirtyFlags = 0x80L;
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
        // Returns false for an id not listed, so a caller can tell the variable does not belong to
        // this layout.
        if (5 == variableId) {
            setDevice((com.dalnevik.tommy.bean.device.DeviceVo) variable);
        }
        else if (6 == variableId) {
            setDraw((android.graphics.drawable.Drawable) variable);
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
    public void setDevice(@Nullable com.dalnevik.tommy.bean.device.DeviceVo Device) {
        // Registers the new device as observable field 0 in place of any earlier one, so
        // onFieldChange receives the new device's property changes.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDraw(@Nullable android.graphics.drawable.Drawable Draw) {
        // setDraw and setClick follow the same store, flag, notify and rebind steps, but the
        // values they store are not watched for later changes.
        this.mDraw = Draw;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is registered, so any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((com.dalnevik.tommy.bean.device.DeviceVo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevice(com.dalnevik.tommy.bean.device.DeviceVo Device, int fieldId) {
        // Field id 0 marks a change to the whole object, so it sets the same bit as setDevice and
        // every device-derived view refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // nickname
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // status
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // oil name
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // liquid level
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Returning false requests no rebind. No field id maps to address or dayShow, so those
        // refresh only through bit 0x1 or 0x80.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevik.tommy.bean.device.DeviceVo device = mDevice;
        java.lang.String stringValueOfLiquidLev = null;
        java.lang.String deviceOilName = null;
        java.lang.String deviceAddress = null;
        java.lang.String deviceNickname = null;
        android.graphics.drawable.Drawable draw = mDraw;
        android.view.View.OnClickListener click = mClick;
        java.lang.String tvAddressAndroidStringDeviceLocati = null;
        int deviceLiquidLevel = 0;
        boolean deviceAddressNotEmpty = false;
        int viewVISIBLEViewGONE = 0;
        boolean deviceStatus = false;
        java.lang.String tvStatusAndroidStringAtWorkTvSta = null;
        boolean deviceDayShow = false;
        boolean deviceOilNameNotEmpty = false;

        // 0xf9 covers every bit tied to the device and leaves out draw (0x2) and click (0x4), so
        // changing only those two reads nothing from the device.
        if ((dirtyFlags & 0xf9L) != 0) {
            // dayShow and address have no field bit of their own, so they are read only when the
            // whole device changed or on a full refresh.
            if ((dirtyFlags & 0x81L) != 0) {

                if (device != null) {
                    // read device.dayShow
                    deviceDayShow = device.isDayShow();
                    // read device.address
                    deviceAddress = device.getAddress();
                }
                // The bits from 0x100 upward only record which branch of a test was taken; nothing
                // later in this method tests them.
                if((dirtyFlags & 0x81L) != 0) {
                    if(deviceDayShow) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // The device info area is shown when dayShow is true. It is set to GONE, which
                // also frees its space, when dayShow is false or the device is null.
                if (deviceDayShow) {
                    viewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    viewVISIBLEViewGONE = android.view.View.GONE;
                }


                // read device.address.length() > 0
                deviceAddressNotEmpty = (deviceAddress != null ? deviceAddress.length() : 0) > 0;
                if((dirtyFlags & 0x81L) != 0) {
                    if(deviceAddressNotEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Worked values: a level of 45 gives the text "45%", and a null device leaves the
            // level at 0, giving "0%".
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (device != null) {
                        // read device.liquidLevel
                        deviceLiquidLevel = device.getLiquidLevel();
                    }


                    // read device.liquidLevel + "%"
                    stringValueOfLiquidLev = (deviceLiquidLevel) + ("%");
            }
            // A null device leaves the nickname null.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (device != null) {
                        // read device.nickname
                        deviceNickname = device.getNickname();
                    }
            }
            // Status true selects the at_work string, and false or a null device selects standby.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (device != null) {
                        // read device.status
                        deviceStatus = device.getStatus();
                    }
                if((dirtyFlags & 0x91L) != 0) {
                    if(deviceStatus) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    if(deviceStatus) {
                        tvStatusAndroidStringAtWorkTvSta = mboundView6.getResources().getString(R.string.at_work);
                    }
                    else {
                        tvStatusAndroidStringAtWorkTvSta = mboundView6.getResources().getString(R.string.standby);
                    }
            }
            // A null or zero-length oil name counts as empty, and the not_set string replaces it
            // further down.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (device != null) {
                        // read device.oilName
                        deviceOilName = device.getOilName();
                    }


                    // read device.oilName.length() > 0
                    deviceOilNameNotEmpty = (deviceOilName != null ? deviceOilName.length() : 0) > 0;
                if((dirtyFlags & 0xa1L) != 0) {
                    if(deviceOilNameNotEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa1L) != 0) {

                // an empty oil name is shown as "not set"
                if (!deviceOilNameNotEmpty) {
                    deviceOilName = this.oilName.getResources().getString(R.string.not_set);
                }
        }
        // A null or zero-length address counts as empty, so the device_location_unknown string is
        // shown instead.
        if ((dirtyFlags & 0x81L) != 0) {

                // read device.address.length() > 0 ? device.address : @string/device_location_unknown
                if (deviceAddressNotEmpty) {
                    tvAddressAndroidStringDeviceLocati = deviceAddress;
                } else {
                    tvAddressAndroidStringDeviceLocati = tvAddress.getResources().getString(R.string.device_location_unknown);
                }
        }

        if ((dirtyFlags & 0x84L) != 0) {

            // One listener handles clicks on six views; a null click removes it from all of them.
            this.accessWifi.setOnClickListener(click);
            this.ivBack.setOnClickListener(click);
            this.ivMore.setOnClickListener(click);
            this.oilName.setOnClickListener(click);
            this.tvAddress.setOnClickListener(click);
            this.tvFragrance.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.deviceInfoView.setVisibility(viewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, tvAddressAndroidStringDeviceLocati);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, tvStatusAndroidStringAtWorkTvSta);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, deviceNickname);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oilName, deviceOilName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The progress bar and the percent label take the same level; for example, 45 sets
            // progress 45 and the text "45%".
            this.progressLevel.setProgress(deviceLiquidLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelPercent, stringValueOfLiquidLev);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // Places draw below tvSignal's text; a null draw leaves no bottom drawable.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableBottom(this.tvSignal, draw);
        }
        // A stub has a binding only after it has been inflated, so this step is skipped until
        // then; afterwards that binding runs in the same pass as this one.
        if (electricityStub.getBinding() != null) {
            executeBindingsOn(electricityStub.getBinding());
        }
        if (gearStub.getBinding() != null) {
            executeBindingsOn(gearStub.getBinding());
        }
    }
}
