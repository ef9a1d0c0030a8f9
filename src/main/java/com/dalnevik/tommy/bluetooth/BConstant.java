/*
 * Shared constants for a Bluetooth LE link: the GATT service and characteristic UUIDs, plus a set
 * of action and extra-key strings.
 */
package com.dalnevik.tommy.bluetooth;

import java.util.UUID;

public interface BConstant {

    /**
     * Written in the standard Bluetooth base UUID form 0000xxxx-0000-1000-8000-00805f9b34fb, which
     * carries a 16-bit short identifier.
     */
    public final static UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    /**
     * Notifications are read from READ_UUID and commands written to WRITE_UUID, both under
     * SERVICE_UUID.
     */
    public final static UUID READ_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public final static UUID WRITE_UUID = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    /**
     * Interface fields are implicitly public, static and final, so each string is a compile-time
     * constant shared by every user of the interface. Code matching these strings must use the
     * constant, because any retyped literal has to agree character for character.
     */
    public final static String ACTION_GATT_CONNECTED = "com.dalnevik.bluetooth.le.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED = "com.dalnevik.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_NOT = "com.dalnevik.bluetooth.le.ACTION_GATT_NOT";
    public final static String ACTION_GATT_SERVICE = "com.dalnevik.bluetooth.le.ACTION_GATT_SERVICE";
    public final static String ACTION_GATT_READ = "com.dalnevik.bluetooth.le.ACTION_GATT_READ";
    public final static String EXTRA_DATA = "com.dalnevik.bluetooth.le.EXTRA_DATA";
    public final static String ACTION_GATT_SCAN = "com.dalnevik.bluetooth.le.ACTION_GATT_SCAN";

    public final static String ACTION_GATT_OFF = "com.dalnevik.bluetooth.le.ACTION_GATT_OFF";
    public final static String ACTION_GATT_ON = "com.dalnevik,bluetooth.le.ACTION_GATT_ON";
    public final static String ACTION_GATT_SCAN_STOP = "com.dalnevik.bluetooth.le.ACTION_GATT_SCAN_STOP";
    public final static String ACTION_GATT_SCAN_START = "com.dalnevik.bluetooth.le.ACTION_GATT_SCAN_START";

}
