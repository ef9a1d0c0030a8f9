/*
 * No-op base class; subclasses override only the device, raw-byte or BleState callbacks they need.
 */
package com.dalnevik.ble.callback;

import com.dalnevik.ble.bean.BleState;
import com.dalnevik.ble.bean.BleVo;

public class BluetoothCallback {
    public void onDevice(BleVo bleVo) {
    }

    public void onBytes(byte[] datas) {
    }


    public void onState(BleState state) {
    }
}
