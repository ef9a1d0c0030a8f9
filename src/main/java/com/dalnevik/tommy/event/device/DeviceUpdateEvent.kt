/*
 * Pairs a string key with an untyped value that receivers must cast.
 */
package com.dalnevik.tommy.event.device

class DeviceUpdateEvent
    (var key: String, var any: Any) {

}
