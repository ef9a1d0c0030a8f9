/*
 * Holds the shared string names that BLE components use as broadcast or intent actions. They cover
 * the GATT adapter state, connection and disconnection, scanning, reads, writes and service
 * discovery. The object also holds an extra-data key and a service-unbind signal.
 */
package com.dalnevik.ble

object BleConstant {

    /**
     * Every field is a var, so any caller can reassign it at runtime, and all users read the
     * changed value.
     */
    var ACTION_GATT_NOT = "com.dalnevik.ble.le.ACTION_GATT_NOT"
    var ACTION_GATT_ON = "com.dalnevik.ble.le.ACTION_GATT_ON"
    var ACTION_GATT_OFF = "com.dalnevik.ble.le.ACTION_GATT_OFF"
    var ACTION_GATT_CONNECTED = "com.dalnevik.ble.le.ACTION_GATT_CONNECTED"
    var ACTION_GATT_DISCONNECTED = "com.dalnevik.ble.le.ACTION_GATT_DISCONNECTED"
    var ACTION_GATT_MANUAL_DISCONNECTED = "com.dalnevik.ble.le.ACTION_GATT_MANUAL_DISCONNECTED"
    var ACTION_GATT_SCAN = "com.dalnevik.ble.le.ACTION_GATT_SCAN"
    var ACTION_GATT_SCAN_START = "com.dalnevik.ble.le.ACTION_GATT_SCAN_START"
    var ACTION_GATT_SCAN_STOP = "com.dalnevik.ble.le.ACTION_GATT_SCAN_STOP"
    var ACTION_GATT_READ = "com.dalnevik.ble.le.ACTION_GATT_READ"
    var ACTION_GATT_WRITE = "com.dalnevik.ble.le.ACTION_GATT_WRITE"
    var ACTION_GATT_SERVICE = "com.dalnevik.ble.le.ACTION_GATT_SERVICE"
    /**
     * Unlike the action names, this key holds only a suffix with no package prefix in front.
     */
    var EXTRA_DATA = ".le.EXTRA_DATA"

    var BLE_SERVICE_UNBIND = "com.dalnevik.ble.le.BLE_SERVICE_UNBIND"
}
