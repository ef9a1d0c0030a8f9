/*
 * Stand-in for a Wi-Fi aroma diffuser waiting to be provisioned, on UDP at 127.0.0.1. It answers
 * the SoftAP exchange of com.dalnevik.smart.ap (0x01 status query -> 0x81, 0x15 credentials ->
 * 0x95 with its 12-character MAC, then the app's 0x16 ack) and the exchange of the ESPTouch
 * stand-ins (com.espressif.iot.esptouch.DeviceLink: 'E' 'T' request -> reply with its MAC as
 * BSSID), and points the app at itself through the system properties smart.ap.host/port and
 * esptouch.device.host/port. Once it holds credentials it joins that network and registers with
 * the backend stand-in, which is where the binding requests find it.
 */
package standin;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers two UDP provisioning exchanges on the loopback address and publishes both ports through
 * system properties, so start() must run before the app reads them and stop() clears them again.
 * Each socket gets its own daemon thread that replies to the sender of every datagram. Both
 * exchanges end in join(), which keeps the latest ssid, password and server but registers the MAC
 * with the backend only on the first call.
 */
public class WifiDiffuser {
    /** MAC as 12 lower-case hex digits, e.g. "a0b1c2d3e4f5". */
    public final String mac;
    public final String sn;
    public final int netMode;
    private final Backend backend;
    private DatagramSocket ap;
    private DatagramSocket touch;

    // ---- state ----
    public volatile String ssid;
    public volatile String password;
    /** Server host handed over by SoftAP (url) or ESPTouch v2 (reserved data). */
    public volatile String server;
    /** Registered with the backend after taking credentials. */
    public volatile boolean joined;
    /** Every command byte (SoftAP) or 'E' exchange version (ESPTouch) it received, in order. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public WifiDiffuser(Backend backend, String mac, String sn, int netMode) {
        this.backend = backend;
        this.mac = mac.replace(":", "").toLowerCase();
        this.sn = sn;
        this.netMode = netMode;
    }

    public WifiDiffuser start() throws SocketException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        ap = new DatagramSocket(0, loopback);
        touch = new DatagramSocket(0, loopback);
        System.setProperty("smart.ap.host", "127.0.0.1");
        System.setProperty("smart.ap.port", String.valueOf(ap.getLocalPort()));
        System.setProperty("esptouch.device.host", "127.0.0.1");
        System.setProperty("esptouch.device.port", String.valueOf(touch.getLocalPort()));
        serve(ap, this::softAp, "diffuser-ap");
        serve(touch, this::espTouch, "diffuser-esptouch");
        return this;
    }

    public void stop() {
        if (ap != null) ap.close();
        if (touch != null) touch.close();
        System.clearProperty("smart.ap.host");
        System.clearProperty("smart.ap.port");
        System.clearProperty("esptouch.device.host");
        System.clearProperty("esptouch.device.port");
    }

    private interface Answer {
        byte[] answer(byte[] request);
    }

    private void serve(DatagramSocket socket, Answer answer, String name) {
        Thread t = new Thread(() -> {
            byte[] buf = new byte[1024];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    socket.receive(p);
                    byte[] request = java.util.Arrays.copyOfRange(p.getData(), p.getOffset(), p.getOffset() + p.getLength());
                    byte[] reply = answer.answer(request);
                    if (reply != null) socket.send(new DatagramPacket(reply, reply.length, p.getSocketAddress()));
                } catch (Exception e) {
                    if (!socket.isClosed()) e.printStackTrace();
                }
            }
        }, name);
        t.setDaemon(true);
        t.start();
    }

    private synchronized void join(String ssid, String password, String server) {
        this.ssid = ssid;
        this.password = password;
        this.server = server;
        if (!joined) {
            joined = true;
            backend.cloud.make(mac, sn, netMode);
        }
    }

    // ---- SoftAP: 55 AA | LEN | CMD | payload | CHK | 5A ----

    private static byte[] frame(int cmd, byte[] payload) {
        byte[] f = new byte[payload.length + 6];
        f[0] = 0x55;
        f[1] = (byte) 0xAA;
        f[2] = (byte) (payload.length + 1);
        f[3] = (byte) cmd;
        System.arraycopy(payload, 0, f, 4, payload.length);
        int sum = 0;
        for (int i = 0; i < f.length - 2; i++) sum += f[i] & 0xFF;
        f[f.length - 2] = (byte) ((256 - sum % 256) % 256);
        f[f.length - 1] = 0x5A;
        return f;
    }

    private byte[] softAp(byte[] f) {
        if (f.length < 6 || f[0] != 0x55 || f[1] != (byte) 0xAA) return null;
        int cmd = f[3] & 0xFF;
        log.add(String.format("%02x", cmd));
        switch (cmd) {
            case 0x01:
                return frame(0x81, new byte[]{0});
            case 0x15: {
                int at = 4;
                String[] fields = new String[3];
                for (int i = 0; i < 3; i++) {
                    int len = f[at] & 0xFF;
                    fields[i] = new String(f, at + 1, len, StandardCharsets.UTF_8);
                    at += 1 + len;
                }
                join(fields[0], fields[1], fields[2]);
                return frame(0x95, mac.getBytes(StandardCharsets.US_ASCII));
            }
            default:
                // 0x16: the app's ack of the MAC; nothing follows
                return null;
        }
    }

    // ---- ESPTouch stand-in: 'E' 'T' | version | flags | token(4) | len8 fields ----

    private byte[] espTouch(byte[] r) {
        if (r.length < 8 || r[0] != 'E' || r[1] != 'T') return null;
        int version = r[2] & 0xFF;
        log.add("ET" + version);
        List<byte[]> fields = new ArrayList<>();
        for (int at = 8; at < r.length; ) {
            int len = r[at] & 0xFF;
            fields.add(java.util.Arrays.copyOfRange(r, at + 1, at + 1 + len));
            at += 1 + len;
        }
        // v1: ssid, bssid, password; v2: ssid, bssid, password, reserved data
        join(new String(fields.get(0), StandardCharsets.UTF_8), new String(fields.get(2), StandardCharsets.UTF_8),
                fields.size() > 3 ? new String(fields.get(3), StandardCharsets.UTF_8) : null);
        byte[] reply = new byte[17];
        reply[0] = 'E';
        reply[1] = 'T';
        reply[2] = (byte) (version | 0x80);
        System.arraycopy(r, 4, reply, 3, 4);
        for (int i = 0; i < 6; i++) reply[7 + i] = (byte) Integer.parseInt(mac.substring(i * 2, i * 2 + 2), 16);
        reply[13] = 127;
        reply[16] = 1;
        return reply;
    }
}
