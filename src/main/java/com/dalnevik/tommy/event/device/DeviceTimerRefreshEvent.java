/*
 * Empty marker event: no fields, so its type is the message.
 */
package com.dalnevik.tommy.event.device;

public class DeviceTimerRefreshEvent {
    public DeviceTimerRefreshEvent() {
    }
}
