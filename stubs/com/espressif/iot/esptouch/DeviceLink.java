/*
 * Stand-in for the ESPTouch library (com.espressif.iot:esptouch / esptouch-v2), which is not
 * served. Shared UDP exchange used by the v1 and v2 stand-ins: instead of the ESPTouch air
 * encoding, the credentials go in one framed datagram to a device address taken from system
 * properties, and the device answers with its BSSID and IPv4 address.
 *
 *   esptouch.device.host  default 127.0.0.1 (must resolve to a loopback address)
 *   esptouch.device.port  default 18266
 *   esptouch.timeout.ms   default 58000 (v1) / 90000 (v2)
 *
 * Request:  'E' 'T' | version | flags | token(4) | fields, each as len8 + bytes
 * Reply:    'E' 'T' | version|0x80 | token(4) | bssid(6) | ipv4(4)
 */
package com.espressif.iot.esptouch;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.security.SecureRandom;
import java.util.Arrays;

public final class DeviceLink {
    public static final String PROP_HOST = "esptouch.device.host";
    public static final String PROP_PORT = "esptouch.device.port";
    public static final String PROP_TIMEOUT = "esptouch.timeout.ms";

    /** Interval between repeats of the request while no answer has arrived. */
    private static final int RESEND_MS = 500;
    private static final int REPLY_LENGTH = 17;

    /** One device answer. */
    public static final class Reply {
        public final String bssid;
        public final InetAddress address;

        Reply(String bssid, InetAddress address) {
            this.bssid = bssid;
            this.address = address;
        }
    }

    private final int version;
    private final byte[] request;
    private final byte[] token = new byte[4];
    private final InetAddress host;
    private final int port;
    private final long timeoutMs;
    private final DatagramSocket socket;
    private long nextSend;

    /**
     * Opens the socket. Throws IOException when the configured host is not a loopback address.
     */
    public DeviceLink(int version, int flags, long defaultTimeoutMs, byte[]... fields) throws IOException {
        this.version = version;
        this.host = InetAddress.getByName(System.getProperty(PROP_HOST, "127.0.0.1"));
        if (!host.isLoopbackAddress()) {
            throw new IOException("device host " + host.getHostAddress() + " is not a loopback address");
        }
        this.port = Integer.parseInt(System.getProperty(PROP_PORT, "18266"));
        this.timeoutMs = Long.parseLong(System.getProperty(PROP_TIMEOUT, String.valueOf(defaultTimeoutMs)));
        new SecureRandom().nextBytes(token);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('E');
        out.write('T');
        out.write(version);
        out.write(flags);
        out.write(token, 0, token.length);
        for (byte[] field : fields) {
            byte[] f = field == null ? new byte[0] : field;
            if (f.length > 255) throw new IllegalArgumentException("field longer than 255 bytes");
            out.write(f.length);
            out.write(f, 0, f.length);
        }
        this.request = out.toByteArray();
        this.socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    /**
     * Sends the request every RESEND_MS until a reply arrives or the deadline passes. Returns
     * null at the deadline. Throws SocketException once close() has been called.
     */
    public Reply await(long deadline) throws IOException {
        byte[] buf = new byte[64];
        while (true) {
            long now = System.currentTimeMillis();
            if (now >= deadline) return null;
            if (now >= nextSend) {
                socket.send(new DatagramPacket(request, request.length, host, port));
                nextSend = now + RESEND_MS;
            }
            int wait = (int) Math.max(1, Math.min(nextSend, deadline) - now);
            socket.setSoTimeout(wait);
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(packet);
            } catch (SocketTimeoutException e) {
                continue;
            }
            Reply reply = parse(packet);
            if (reply != null) return reply;
        }
    }

    private Reply parse(DatagramPacket packet) throws IOException {
        if (!packet.getAddress().equals(host) || packet.getPort() != port) return null;
        if (packet.getLength() != REPLY_LENGTH) return null;
        byte[] d = Arrays.copyOfRange(packet.getData(), packet.getOffset(), packet.getOffset() + REPLY_LENGTH);
        if (d[0] != 'E' || d[1] != 'T' || (d[2] & 0xFF) != (version | 0x80)) return null;
        if (!Arrays.equals(Arrays.copyOfRange(d, 3, 7), token)) return null;
        StringBuilder bssid = new StringBuilder();
        for (int i = 7; i < 13; i++) {
            if (bssid.length() > 0) bssid.append(':');
            bssid.append(String.format("%02x", d[i] & 0xFF));
        }
        return new Reply(bssid.toString(), InetAddress.getByAddress(Arrays.copyOfRange(d, 13, 17)));
    }

    public boolean isClosed() {
        return socket.isClosed();
    }

    /** Makes a blocked await() throw SocketException. */
    public void close() {
        socket.close();
    }
}
