/*
 * Defines overridable no-op hooks for start, success, failure and first-connection events.
 */
package com.dalnevik.smart.callback

open class SmartCallback {
    open fun onSmartStart() {}

    open fun onSmartSuccess(mac: String) {}

    open fun onSmartFail(fail: Int) {}

    open fun onFirstConnection() {}
}
