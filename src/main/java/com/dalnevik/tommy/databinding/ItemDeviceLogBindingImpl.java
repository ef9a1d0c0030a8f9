/*
 * Renders a device-log row from a LogVo. mapBindings fills 11 slots: the root LinearLayout at slot
 * 0, eight text views at slots 1 to 8, and the date and time views at slots 9 and 10. setLog
 * stores the log, sets bit 0x1 and requests a rebind. executeBindings then builds each label from
 * the log and resources, chooses a highlight colour from the log type, and writes eight text views
 * when bit 0x1 or 0x2 is set. The date and time views are never written in this class.
 */
package com.dalnevik.tommy.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.bean.device.LogVo;

public class ItemDeviceLogBindingImpl extends ItemDeviceLogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the date and time views are keyed by id, and they take slots 9 and 10.
        sViewsWithIds.put(R.id.tv_date, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ItemDeviceLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, eight text views at 1 to 8, and the date and time views at 9 and
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemDeviceLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to fields out of order: slot 2 is deviceAddress, 1 is deviceName, 7 is
        // fan, 5 is level, 4 is oilName, 3 is runTime and 6 is timer.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.deviceAddress.setTag(null);
        this.deviceName.setTag(null);
        this.fan.setTag(null);
        this.level.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 8 is the operation-account text view. The superclass has no field for it, so this
        // class keeps it privately.
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.oilName.setTag(null);
        this.runTime.setTag(null);
        this.timer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; bit 0x1 means the log changed.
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
        // Variable id 14 is the log, the same id that setLog reports; any other id returns false.
        if (14 == variableId) {
            setLog((com.dalnevik.tommy.bean.device.LogVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLog(@Nullable com.dalnevik.tommy.bean.device.LogVo Log) {
        this.mLog = Log;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
            // Taking and clearing the flags under the lock keeps a concurrent setLog from being
            // lost; its bit lands in the cleared word and triggers another pass.
            mDirtyFlags = 0;
        }
        LogVo log = mLog;
        boolean logGroupNameEmpty = false;
        java.lang.String logGroupName = null;
        java.lang.String logDeviceName = null;
        java.lang.String fanText = null;
        java.lang.String levelText = null;
        java.lang.String oilNameText = null;
        java.lang.String runTimeText = null;
        java.lang.String timerText = null;
        java.lang.String operationText = null;
        int fanColor = 0;
        int levelColor = 0;
        int oilNameColor = 0;
        int deviceNameColor = 0;
        int timerColor = 0;
        // Any change to the log, or a full invalidate, recomputes every label and colour from the
        // current log.
        if ((dirtyFlags & 0x3L) != 0) {
            int logFanLevel = 0;
            int logLiquidLevel = 0;
            float logRunningTime = 0f;
            int logRun = 0;
            java.lang.String logOpUser = null;
            java.lang.String logType = null;
            java.lang.String logOilName = null;
            int logSuspend = 0;
            // A null log leaves the defaults above. For example, a fan level of 0 gives the off
            // text, and a liquid level of 0 gives 0%.
            if (log != null) {
                logFanLevel = log.getFanLevel();
                logLiquidLevel = log.getLiquidLevel();
                logRunningTime = log.getRunningTime();
                logRun = log.getRun();
                logGroupName = log.getGroupName();
                logOpUser = log.getOpUser();
                logType = log.getType();
                logOilName = log.getOilName();
                logSuspend = log.getSuspend();
                logDeviceName = log.getDeviceName();
            }
            // Any positive fan level counts as on. For example, 3 shows the on text, while 0 or a
            // negative value shows off; the number itself is not displayed.
            boolean logFanLevelGreaterThan0 = logFanLevel > 0;
            logGroupNameEmpty = TextUtils.isEmpty(logGroupName);
            // The operation label, then a colon, then the operating user, read from the resources
            // of the slot-8 view.
            operationText = this.mboundView8.getResources().getString(R.string.operation_account) + ":" + logOpUser;
            // the field changed by this log entry is highlighted
            boolean typeFan = TextUtils.equals(logType, "\u8c03\u8282\u98ce\u6247\u6863\u4f4d");
            // Each check is an exact TextUtils.equals match of the type against a different fixed
            // string. At most one can be true, so at most one field gets the highlight colour.
            boolean typeOilName = TextUtils.equals(logType, "\u4fee\u6539\u7cbe\u6cb9\u540d\u79f0");
            boolean typeDeviceName = TextUtils.equals(logType, "\u4fee\u6539\u8bbe\u5907\u540d\u79f0");
            boolean typeTimer = TextUtils.equals(logType, "\u4fee\u6539\u5b9a\u65f6\u5668");
            boolean typeLevel = TextUtils.equals(logType, "\u4fee\u6539\u6db2\u4f4d");
            // Each ternary sets one of two bits, recording which branch its condition took.
            dirtyFlags |= logFanLevelGreaterThan0 ? 0x2000L : 0x1000L;
            dirtyFlags |= logGroupNameEmpty ? 0x800L : 0x400L;
            dirtyFlags |= typeFan ? 0x200L : 0x100L;
            dirtyFlags |= typeOilName ? 0x8000L : 0x4000L;
            dirtyFlags |= typeDeviceName ? 0x8L : 0x4L;
            dirtyFlags |= typeTimer ? 0x80L : 0x40L;
            dirtyFlags |= typeLevel ? 0x20L : 0x10L;
            // The on or off text, then a newline, then the gear label. For example, fan level 2
            // gives the on text over the gear label.
            fanText = (logFanLevelGreaterThan0 ? this.fan.getResources().getString(R.string.on)
                    : this.fan.getResources().getString(R.string.off)) + "\n" + this.fan.getResources().getString(R.string.gear);
            // For example, a liquid level of 75 gives 75%, then a newline, then the level label.
            levelText = logLiquidLevel + "%\n" + this.level.getResources().getString(R.string.level);
            // A highlighted field uses colorAccent, and all others use region_area_text.
            fanColor = typeFan ? getColorFromResource(this.fan, R.color.colorAccent)
                    : getColorFromResource(this.fan, R.color.region_area_text);
            oilNameColor = typeOilName ? getColorFromResource(this.oilName, R.color.colorAccent)
                    : getColorFromResource(this.oilName, R.color.region_area_text);
            // The device name is the one field highlighted with device_shut_down instead of
            // colorAccent.
            deviceNameColor = typeDeviceName ? getColorFromResource(this.deviceName, R.color.device_shut_down)
                    : getColorFromResource(this.deviceName, R.color.region_area_text);
            timerColor = typeTimer ? getColorFromResource(this.timer, R.color.colorAccent)
                    : getColorFromResource(this.timer, R.color.region_area_text);
            levelColor = typeLevel ? getColorFromResource(this.level, R.color.colorAccent)
                    : getColorFromResource(this.level, R.color.region_area_text);
            oilNameText = logOilName + "\n" + this.oilName.getResources().getString(R.string.fragrance);
            // The float is appended with Java's float formatting. For example, 2.5 gives 2.5 and 3
            // gives 3.0, followed by the hour label, a newline and the run-time label.
            runTimeText = logRunningTime + this.runTime.getResources().getString(R.string.hour) + "\n"
                    + this.runTime.getResources().getString(R.string.run_time);
            // The run and suspend values separated by a slash. For example, 30 and 60 give 30/60,
            // then a newline and the timer label.
            timerText = logRun + "/" + logSuspend + "\n" + this.timer.getResources().getString(R.string.timer);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // An empty or null group name is replaced by the not_set string, so the address view
            // never shows a blank.
            if (logGroupNameEmpty) {
                logGroupName = this.deviceAddress.getResources().getString(R.string.not_set);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The address view shows the group name, or not_set when the name is empty.
            TextViewBindingAdapter.setText(this.deviceAddress, logGroupName);
            TextViewBindingAdapter.setText(this.deviceName, logDeviceName);
            this.deviceName.setTextColor(deviceNameColor);
            this.fan.setTextColor(fanColor);
            TextViewBindingAdapter.setText(this.fan, fanText);
            this.level.setTextColor(levelColor);
            TextViewBindingAdapter.setText(this.level, levelText);
            TextViewBindingAdapter.setText(this.mboundView8, operationText);
            this.oilName.setTextColor(oilNameColor);
            TextViewBindingAdapter.setText(this.oilName, oilNameText);
            TextViewBindingAdapter.setText(this.runTime, runTimeText);
            this.timer.setTextColor(timerColor);
            TextViewBindingAdapter.setText(this.timer, timerText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
