/*
 * Holds one scanned Bluetooth device as fixed values, apart from sn, which callers fill in later
 * through setSn.
 */
package com.dalnevik.ble.bean;

import android.bluetooth.BluetoothDevice;

import java.io.Serializable;

/**
 * One device found by a scan. Serializable so it can ride as an intent extra; sn is empty until
 * the caller derives it from the name.
 */
public class BleVo implements Serializable {
    private final String mac;
    private final String bleName;
    private final String typeCode;
    private final int rssi;
    private String sn = "";

    public BleVo(String mac, String bleName, String typeCode, int rssi) {
        this.mac = mac;
        // Null names and type codes become empty strings, so getBleName and getTypeCode never
        // return null; mac is stored as given.
        this.bleName = bleName == null ? "" : bleName;
        this.typeCode = typeCode == null ? "" : typeCode;
        this.rssi = rssi;
    }

    /**
     * For scan results without a signal strength; rssi is 0.
     */
    public BleVo(BluetoothDevice device, String typeCode) {
        // getName can return null for a device without a known name; the main constructor turns
        // that into an empty string.
        this(device.getAddress(), device.getName(), typeCode, 0);
    }

    public String getMac() {
        return mac;
    }

    public String getBleName() {
        return bleName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public int getRssi() {
        return rssi;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
