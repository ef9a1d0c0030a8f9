/*
 * Stand-in for the ESPTouch library (com.espressif.iot:esptouch). Sends SSID, BSSID and
 * password in one datagram to the loopback device address of DeviceLink (not the ESPTouch
 * air encoding) and collects the answers. The broadcast setting travels as flag bit 0.
 */
package com.espressif.iot.esptouch;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EsptouchTask implements IEsptouchTask {
    private static final long DEFAULT_TIMEOUT_MS = 58000;

    private final byte[] apSsid;
    private final byte[] apBssid;
    private final byte[] apPassword;
    private boolean broadcast;
    private IEsptouchListener listener;
    private volatile boolean interrupted;
    private volatile DeviceLink link;

    public EsptouchTask(byte[] apSsid, byte[] apBssid, byte[] apPassword, Context context) {
        this.apSsid = apSsid;
        this.apBssid = apBssid;
        this.apPassword = apPassword;
    }

    @Override
    public void setPackageBroadcast(boolean broadcast) {
        this.broadcast = broadcast;
    }

    @Override
    public void setEsptouchListener(IEsptouchListener listener) {
        this.listener = listener;
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        // A count of zero or less stops here after the first answer, while ESPTouch's own task
        // reads it as no limit and keeps collecting answers until its timeout.
        int expected = Math.max(1, expectTaskResultCount);
        Map<String, IEsptouchResult> found = new LinkedHashMap<>();
        try {
            link = new DeviceLink(1, broadcast ? 1 : 0, DEFAULT_TIMEOUT_MS, apSsid, apBssid, apPassword);
            if (interrupted) link.close();
            long deadline = System.currentTimeMillis() + link.getTimeoutMs();
            while (found.size() < expected) {
                DeviceLink.Reply reply = link.await(deadline);
                if (reply == null) break;
                if (found.containsKey(reply.bssid)) continue;
                IEsptouchResult result = new Result(true, false, reply.bssid, reply.address);
                found.put(reply.bssid, result);
                if (listener != null) listener.onEsptouchResultAdded(result);
            }
        } catch (IOException e) {
            // A closed socket after interrupt() ends the run; other errors count as no answer.
        } finally {
            if (link != null) link.close();
        }
        if (found.isEmpty()) {
            List<IEsptouchResult> failed = new ArrayList<>();
            failed.add(new Result(false, interrupted, null, null));
            return failed;
        }
        return new ArrayList<>(found.values());
    }

    @Override
    public void interrupt() {
        interrupted = true;
        DeviceLink l = link;
        if (l != null) l.close();
    }

    private static final class Result implements IEsptouchResult {
        private final boolean suc;
        private final boolean cancelled;
        private final String bssid;
        private final InetAddress address;

        Result(boolean suc, boolean cancelled, String bssid, InetAddress address) {
            this.suc = suc;
            this.cancelled = cancelled;
            this.bssid = bssid;
            this.address = address;
        }

        @Override
        public boolean isSuc() {
            return suc;
        }

        @Override
        public String getBssid() {
            return bssid;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public InetAddress getInetAddress() {
            return address;
        }
    }
}
