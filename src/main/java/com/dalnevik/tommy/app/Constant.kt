/*
 * Holds app-wide values; the const strings are inlined wherever they are used, while uuids is an
 * ordinary list built when the object first loads.
 */
package com.dalnevik.tommy.app

/**
 * App id sent to domain.do, the IoT hosts of the two regions and the BLE GATT uuids of the
 * diffuser.
 */
object Constant {
    /**
     * A string, not a number, because it is sent as text.
     */
    const val APP_ID = "1"

    const val CN_IOT_DOMAIN = "iot-cn.service.example"
    const val EN_IOT_DOMAIN = "iot-en.service.example"

    /**
     * Three groups of candidates, in the order BleGattServiceManager reads them: services, notify
     * characteristics, write characteristics.
     */
    val uuids: List<Array<String>> = listOf(
        arrayOf("0000ffe0-0000-1000-8000-00805f9b34fb"),
        arrayOf("0000ffe1-0000-1000-8000-00805f9b34fb"),
        arrayOf("0000ffe2-0000-1000-8000-00805f9b34fb")
    )
}
