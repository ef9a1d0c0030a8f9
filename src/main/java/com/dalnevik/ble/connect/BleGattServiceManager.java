/*
 * Resolves the service, write, notify and OTA characteristics of one connected gatt from
 * caller-supplied UUID strings. It also switches on notifications through the Client
 * Characteristic Configuration descriptor. bindGatt must come first, then parseServices;
 * enableNotification and initOta rely on what parsing found. Each lookup tries the candidate UUIDs
 * in order and keeps the first match with the needed properties, logging and skipping malformed
 * strings. clear() drops every binding so the next connection starts empty.
 */
package com.dalnevik.ble.connect;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;

import java.util.List;
import java.util.UUID;

public class BleGattServiceManager {

    private BluetoothGatt bluetoothGatt;
    private BluetoothGattService bluetoothGattService;
    private BluetoothGattCharacteristic notifyCharacteristic;  // 用于接收通知
    private BluetoothGattCharacteristic writeCharacteristic;   // 用于发送数据、控制指令
    private BluetoothGattCharacteristic mOtaReadCharacteristic;
    private BluetoothGattCharacteristic mOtaWriteCharacteristic;

    private List<String[]> uuids;

    /**
     * Client Characteristic Configuration descriptor UUID, used by initOta; enableNotification
     * builds the same UUID inline.
     */
    UUID NOTIFICATION_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Stores references only; nothing is resolved until parseServices runs.
     */
    public void bindGatt(BluetoothGatt gatt, List<String[]> uuids) {
        this.bluetoothGatt = gatt;
        this.uuids = uuids;
    }

    /**
     * 解析服务与特征
     */
    public boolean parseServices() {
        // A list with fewer than three groups is rejected before any lookup, since index 0 holds
        // service UUIDs, 1 notify UUIDs and 2 write UUIDs.
        if (bluetoothGatt == null || uuids == null || uuids.size() < 3) {
            XLog.w("Invalid BLE GATT service configuration");
            return false;
        }

        String[] serviceUuids = uuids.get(0);

        // The first UUID naming a primary service wins: with [svcA, svcB] where only svcB exists,
        // svcB is chosen, and a secondary service under a listed UUID is passed over.
        for (String serviceUuidStr : serviceUuids) {
            try {
                UUID serviceUuid = UUID.fromString(serviceUuidStr);
                XLog.d("Trying service UUID: " + serviceUuid);
                BluetoothGattService service = bluetoothGatt.getService(serviceUuid);
                if (service != null && service.getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY) {
                    bluetoothGattService = service;
                    XLog.i("Found primary service: " + serviceUuid);
                    break;
                }
            } catch (IllegalArgumentException e) {
                XLog.e("Invalid service UUID format: " + serviceUuidStr);
            }
        }

        if (bluetoothGattService == null) {
            XLog.w("No matching primary service found");
            return false;
        }

        // 绑定写入特征
        for (String writeUuidStr : uuids.get(2)) {
            // A write characteristic must have the write or the write-without-response property; a
            // listed UUID lacking both falls through to the next candidate.
            try {
                UUID uuid = UUID.fromString(writeUuidStr);
                BluetoothGattCharacteristic characteristic = bluetoothGattService.getCharacteristic(uuid);
                if (characteristic != null &&
                        ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0 ||
                                (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0)) {
                    writeCharacteristic = characteristic;
                    XLog.i("Found write characteristic: " + uuid);
                    break;
                }
            } catch (IllegalArgumentException e) {
                XLog.e("Invalid write UUID format: " + writeUuidStr);
            }
        }

        // 绑定通知特征
        for (String notifyUuidStr : uuids.get(1)) {
            // A notify characteristic must support notify or indicate, which later decides the
            // descriptor value written by enableNotification.
            try {
                UUID uuid = UUID.fromString(notifyUuidStr);
                BluetoothGattCharacteristic characteristic = bluetoothGattService.getCharacteristic(uuid);
                if (characteristic != null &&
                        ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0 ||
                                (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0)) {
                    notifyCharacteristic = characteristic;
                    XLog.i("Found notify characteristic: " + uuid);
                    break;
                }
            } catch (IllegalArgumentException e) {
                XLog.e("Invalid notify UUID format: " + notifyUuidStr);
            }
        }

        // Both characteristics are required for success, but whichever one was found stays bound
        // either way.
        boolean success = writeCharacteristic != null && notifyCharacteristic != null;
        if (!success) {
            XLog.w("Characteristic binding failed: write=" +
                    (writeCharacteristic != null) + ", notify=" + (notifyCharacteristic != null));
        }
        return success;
    }

    /**
     * 开启通知监听（通过 CCC Descriptor）
     */
    public boolean enableNotification() {
        if (bluetoothGatt == null || notifyCharacteristic == null) {
            XLog.w("Cannot enable notification: GATT or characteristic is null");
            return false;
        }

        // Enabling takes two steps: the local setCharacteristicNotification, then writing the CCC
        // descriptor to the device; a failure at either step returns false.
        boolean result = bluetoothGatt.setCharacteristicNotification(notifyCharacteristic, true);
        if (!result) {
            XLog.e("setCharacteristicNotification returned false");
            return false;
        }

        BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(
                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));

        if (descriptor == null) {
            XLog.e("CCC Descriptor not found for notify characteristic");
            return false;
        }

        // Notification is preferred when supported; otherwise the characteristic is indicate-only,
        // since parseServices accepted it for having one of the two.
        descriptor.setValue((notifyCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        // The result only says the write was queued; the device's answer arrives in BleConnect's
        // onDescriptorWrite.
        result = bluetoothGatt.writeDescriptor(descriptor);
        XLog.i("writeDescriptor result: " + result);
        return result;
    }

    /**
     * 判断服务是否初始化完成
     */
    public boolean isReady() {
        // Unlike parseServices, this does not require the notify characteristic.
        return bluetoothGatt != null &&
                bluetoothGattService != null &&
                writeCharacteristic != null;
    }

    /**
     * 是否应使用 writeCharacteristic(WRITE_TYPE_DEFAULT)
     */
    public boolean isWriteWithResponse() {
        // True whenever plain write is supported, even if write-without-response is supported as
        // well.
        return writeCharacteristic != null &&
                (writeCharacteristic.getProperties() &
                        BluetoothGattCharacteristic.PROPERTY_WRITE) != 0;
    }


    /**
     * 获取写入特征（外部调用使用）
     */
    public BluetoothGattCharacteristic getWriteCharacteristic() {
        return writeCharacteristic;
    }

    /**
     * 获取通知特征（外部调用使用）
     */
    public BluetoothGattCharacteristic getNotifyCharacteristic() {
        return notifyCharacteristic;
    }

    public BluetoothGattService getBluetoothGattService() {
        return bluetoothGattService;
    }


    public void initOta(String otaUuid) {
        // Null or empty is a no-op; a malformed UUID throws IllegalArgumentException from
        // UUID.fromString, and bluetoothGattService must already have been set by parseServices.
        if (TextUtils.isEmpty(otaUuid)) return;
        mOtaReadCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString(otaUuid));
        if (mOtaReadCharacteristic != null) {
            // Notification on the OTA characteristic is enabled the same way as in
            // enableNotification, but always with the notification value.
            if (bluetoothGatt.setCharacteristicNotification(mOtaReadCharacteristic, true)) {
                BluetoothGattDescriptor descriptor = mOtaReadCharacteristic.getDescriptor(NOTIFICATION_UUID);
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    bluetoothGatt.writeDescriptor(descriptor);
                }
            }
            // Looked up with the same UUID as the read characteristic, and set only when that
            // lookup succeeded.
            mOtaWriteCharacteristic  = bluetoothGattService.getCharacteristic(UUID.fromString(otaUuid));
        }
    }

    public boolean isOta(){
        // True only after initOta has found the characteristic.
        return mOtaReadCharacteristic != null && mOtaWriteCharacteristic != null;
    }

    public BluetoothGattCharacteristic getOtaCharacteristic(){
       return mOtaWriteCharacteristic;
    }


    /**
     * Called from BleConnect.close(), so characteristics are not reused after their gatt is
     * closed.
     */
    public void clear(){
        bluetoothGatt = null;
        bluetoothGattService = null;
        notifyCharacteristic = null;
        writeCharacteristic = null;
        mOtaReadCharacteristic = null;
        mOtaWriteCharacteristic = null;
        uuids = null;
    }
}
