/*
 * Stand-in for the ESPTouch library (com.espressif.iot:esptouch): told of each device that
 * answers, on the thread running executeForResults.
 */
package com.espressif.iot.esptouch;

public interface IEsptouchListener {
    void onEsptouchResultAdded(IEsptouchResult result);
}
