/*
 * Connects a bound BleLeService to the rest of the BLE code. When the binding comes up, the
 * service is taken from its binder, given this connection's id, filter and UUID arrays, and then
 * initialised. getService returns null until that callback has run.
 */
package com.dalnevik.ble

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.UUID

class BleConnection(var id: String, var filter: String, var uuids: List<Array<UUID>>) : ServiceConnection {

    var mService: BleLeService? = null
    var serviceBinder: BleLeService.ServiceBinder? = null

    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
        // The first binder is kept, so a later reconnection reuses it and ignores the new binder.
        if (serviceBinder == null)
            this.serviceBinder = iBinder as BleLeService.ServiceBinder
        serviceBinder!!.getService().let {
            mService = it
            // config must run before init, so that the service starts with this id, filter and
            // UUIDs in place.
            mService!!.config(this.id, this.filter, this.uuids.toMutableList())
            mService!!.init()
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
    }

    fun getService(): BleLeService? {
        return mService
    }
}
