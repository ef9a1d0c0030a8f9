/*
 * Stand-in for the ESPTouch library (com.espressif.iot:esptouch): the outcome of one
 * provisioning run. See DeviceLink for the exchange.
 */
package com.espressif.iot.esptouch;

import java.net.InetAddress;

public interface IEsptouchResult {
    /** True when a device answered. */
    boolean isSuc();

    /** The device's BSSID as "aa:bb:cc:dd:ee:ff", or null when none answered. */
    String getBssid();

    /** True when the run ended through interrupt(). */
    boolean isCancelled();

    /** The device's IPv4 address, or null when none answered. */
    InetAddress getInetAddress();
}
