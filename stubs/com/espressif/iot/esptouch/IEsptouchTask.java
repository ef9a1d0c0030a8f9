/*
 * Stand-in for the ESPTouch library (com.espressif.iot:esptouch). See DeviceLink.
 */
package com.espressif.iot.esptouch;

import java.util.List;

public interface IEsptouchTask {
    void setPackageBroadcast(boolean broadcast);

    void setEsptouchListener(IEsptouchListener listener);

    /**
     * Blocks until expectTaskResultCount devices answered, the timeout passed or interrupt()
     * was called. With no answer the list holds one unsuccessful result.
     */
    List<IEsptouchResult> executeForResults(int expectTaskResultCount);

    void interrupt();
}
