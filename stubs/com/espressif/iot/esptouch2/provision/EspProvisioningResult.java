/*
 * Stand-in for the ESPTouch v2 library (com.espressif.iot:esptouch-v2): one device's answer.
 */
package com.espressif.iot.esptouch2.provision;

import java.net.InetAddress;

public class EspProvisioningResult {
    /** "aa:bb:cc:dd:ee:ff" */
    public final String bssid;
    public final InetAddress address;

    public EspProvisioningResult(InetAddress address, String bssid) {
        this.address = address;
        this.bssid = bssid;
    }
}
