/*
 * Declares a component that is set up with init and a SmartCallback, started with create from a
 * SmartVo and released with destroy, plus fixed integer codes: failures 0 to 5 and stages 0 to 6.
 */
package com.dalnevik.smart

import android.content.Context
import com.dalnevik.smart.bean.SmartVo
import com.dalnevik.smart.callback.SmartCallback

interface SmartImpl {

    val UNKNOWN_FAIL: Int get() {
        return 0
    }
    fun getSCAN_FAIL(): Int {
        return 1
    }
    val CONNECT_DEVICE_FAIL: Int get() {
        return 2
    }
    val DEVICE_SOCKET_FAIL: Int get() {
        return 3
    }
    fun getBINDING_DEVICE_FAIL(): Int {
        return 4
    }
    val ESP_CONFIG_FAIL: Int get() {
        return 5
    }
    /**
     * Stage codes reuse the failure values, so a code's meaning depends on which set it came from.
     */
    fun getINIT(): Int {
        return 0
    }
    fun getSCAN_DEVICE(): Int {
        return 1
    }
    fun getLINK_DEVICE(): Int {
        return 2
    }
    fun getCONFIG_DEVICE(): Int {
        return 3
    }
    fun getCONFIG_DEVICE_SUCCESS(): Int {
        return 4
    }
    fun getBINDING_DEVICE(): Int {
        return 5
    }
    fun getDESTROY(): Int {
        return 6
    }

    fun init(context: Context, listener: SmartCallback): SmartImpl

    fun create(smart: SmartVo)

    fun destroy()

}
