/*
 * Stand-in for the ESPTouch v2 library (com.espressif.iot:esptouch-v2). Callbacks arrive on the
 * provisioner's worker thread.
 */
package com.espressif.iot.esptouch2.provision;

public interface EspProvisioningListener {
    void onStart();

    void onResponse(EspProvisioningResult result);

    void onStop();

    void onError(Exception e);
}
