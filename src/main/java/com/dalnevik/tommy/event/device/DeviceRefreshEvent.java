/*
 * Empty event object whose class alone is the signal to receivers.
 */
package com.dalnevik.tommy.event.device;

public class DeviceRefreshEvent {

    //刷新设备列表
    public DeviceRefreshEvent() {
    }
}
