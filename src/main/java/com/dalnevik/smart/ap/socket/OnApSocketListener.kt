/*
 * Callbacks ApSocket posts on the main thread: device MAC, failure code, socket bound.
 */
package com.dalnevik.smart.ap.socket

interface OnApSocketListener {
    fun onSocketSuccess(mac: String)
    fun onSocketFailed(failed: Int)
    fun onSocketConnectSuccess()
}
