/*
 * Stand-in for the ESPTouch v2 library (com.espressif.iot:esptouch-v2). Sends SSID, BSSID,
 * password and reserved data in one datagram to the loopback device address of
 * com.espressif.iot.esptouch.DeviceLink (not the ESPTouch v2 air encoding) on a worker thread,
 * and reports each device that answers until stopProvisioning(), close() or the timeout. A
 * timeout with no answer is reported through onError.
 */
package com.espressif.iot.esptouch2.provision;

import android.content.Context;

import com.espressif.iot.esptouch.DeviceLink;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashSet;
import java.util.Set;

public class EspProvisioner {
    private static final long DEFAULT_TIMEOUT_MS = 90000;

    private volatile boolean stopped;
    private volatile boolean closed;
    private volatile DeviceLink link;
    private Thread worker;

    public EspProvisioner(Context context) {
    }

    /**
     * Throws IllegalStateException when a run is active or the provisioner is closed.
     */
    public synchronized void startProvisioning(EspProvisioningRequest request, EspProvisioningListener listener) {
        if (closed) throw new IllegalStateException("provisioner is closed");
        if (worker != null && worker.isAlive()) throw new IllegalStateException("provisioning is running");
        stopped = false;
        worker = new Thread(() -> run(request, listener), "EspProvisioner");
        worker.start();
    }

    private void run(EspProvisioningRequest request, EspProvisioningListener listener) {
        listener.onStart();
        Set<String> answered = new HashSet<>();
        try {
            link = new DeviceLink(2, 0, DEFAULT_TIMEOUT_MS,
                    request.ssid, request.bssid, request.password, request.reservedData);
            if (stopped) link.close();
            long deadline = System.currentTimeMillis() + link.getTimeoutMs();
            while (!stopped) {
                DeviceLink.Reply reply = link.await(deadline);
                if (reply == null) {
                    if (answered.isEmpty()) {
                        listener.onError(new SocketTimeoutException("no device answered within " + link.getTimeoutMs() + " ms"));
                    }
                    break;
                }
                if (answered.add(reply.bssid)) {
                    listener.onResponse(new EspProvisioningResult(reply.address, reply.bssid));
                }
            }
        } catch (IOException e) {
            // A closed socket after stopProvisioning() ends the run; any other error is reported.
            if (!stopped) listener.onError(e);
        } finally {
            if (link != null) link.close();
            listener.onStop();
        }
    }

    /** Ends the current run; safe to call from a listener callback. */
    public void stopProvisioning() {
        stopped = true;
        DeviceLink l = link;
        if (l != null) l.close();
    }

    public void close() {
        closed = true;
        stopProvisioning();
    }
}
