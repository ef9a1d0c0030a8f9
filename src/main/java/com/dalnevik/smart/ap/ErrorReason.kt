/*
 * Failure causes that ApWifiConnector passes to Callback.onConnectFailed.
 */
package com.dalnevik.smart.ap

enum class ErrorReason {
    MISSING_PERMISSION,
    ALREADY_CONNECTING,
    ADD_NETWORK_FAILED,
    NETWORK_UNAVAILABLE,
    CONNECTION_TIMEOUT,
    EXCEPTION,
    UNKNOWN
}
