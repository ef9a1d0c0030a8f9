/*
 * Stand-in for a Bluetooth (BLE) aroma diffuser, on Robolectric's Bluetooth shadows. It advertises
 * as "TMSJ-<sn>" with its type code under the manufacturer key "TM", takes GATT connections
 * (service FFE0, notify FFE1, write FFE2), answers the 55 AA frames the app writes (handshake
 * 0x10, login code 0x01, login 0x02, timers 0x03/0x04/0x05/0x08, time 0x06, operations 0x07, Wi-Fi 0x15, light
 * 0x16/0x17) and pushes its status (0x21, or 0x22 when it has a battery), keeping its state. The
 * factory registers it with the backend stand-in by its MAC. Robolectric is a test library and
 * stubs/ is built with the app, so the shadows are reached by reflection.
 */
package standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleDiffuser {
    private static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String mac;
    public final String sn;
    public final String typeCode;
    private final Context context;
    private final BluetoothManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    // ---- state ----
    /** Out of range: connections are never answered. */
    public boolean inRange = true;
    /** Login code set by 0x01 (nid and secret); logins with another secret are refused. */
    public String nid = "";
    public String secret = "";
    public boolean loggedIn;
    public long clock;
    public boolean power;
    public int fan;
    public int screen;
    public int gear = 1;
    public boolean vibration;
    public boolean ion;
    public int level = 80;
    /** -1: mains powered (0x21 pushes); otherwise the battery percentage (0x22 pushes). */
    public int battery = -1;
    public long pumpRunTime;
    public long totalRunTime;
    /** Timers by id: mode, start, stop, run, suspend. */
    public final Map<Long, int[]> timers = new LinkedHashMap<>();
    /** Set when the timers changed on the device, so the next push asks the app to read them. */
    public boolean timersChanged;
    public int[] lightMode = {0, 0, 0};
    public final List<Integer> colors = new ArrayList<>();
    public boolean lightChanged;
    /** Wi-Fi credentials received over 0x15, and whether it joined that network. */
    public String wifiSsid;
    public String wifiPassword;
    public String iotHost;
    public boolean networked;
    /** Every frame the app wrote, in order. */
    public final List<byte[]> received = new ArrayList<>();

    /** While logged in it reports its status every HEARTBEAT_MS. */
    private static final long HEARTBEAT_MS = 3000;
    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            if (!isConnected() || !loggedIn) return;
            pushStatus();
            handler.postDelayed(this, HEARTBEAT_MS);
        }
    };

    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;

    /** A diffuser off the production line, registered with the backend under its BLE MAC. */
    public BleDiffuser(Context context, Backend backend, String mac, String sn, String typeCode, int netMode) {
        this.context = context.getApplicationContext();
        this.mac = mac.toUpperCase();
        this.sn = sn;
        this.typeCode = typeCode;
        this.manager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        backend.cloud.make(this.mac, sn, netMode);
    }

    /** Switched on: advertises its name and type code to scanners, running or later. */
    public BleDiffuser powerOn() {
        BluetoothAdapter adapter = manager.getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        Object shadowDevice = shadow(device);
        call(shadowDevice, "setName", "TMSJ-" + sn);
        Class<?> type = type("org.robolectric.shadows.ShadowBluetoothDevice$BluetoothGattConnectionInterceptor");
        Object interceptor = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            switch (m.getName()) {
                case "onNewGattConnection":
                    onGatt((BluetoothGatt) a[0]);
                    return null;
                case "equals":
                    return p == a[0];
                case "hashCode":
                    return System.identityHashCode(p);
                case "toString":
                    return "BleDiffuser " + mac;
                default:
                    return null;
            }
        });
        call(shadowDevice, "setGattConnectionInterceptor", interceptor);
        // The signal strength is fixed at -50, where a real device's readings vary from scan to
        // scan.
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -50,
                SystemClock.elapsedRealtimeNanos());
        if (adapter.getBluetoothLeScanner() != null) {
            Object scanner = shadow(adapter.getBluetoothLeScanner());
            call(scanner, "addScanResult", result);
            for (Object callback : new ArrayList<>((java.util.Set<?>) call(scanner, "getScanCallbacks"))) {
                ((ScanCallback) callback).onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
        return this;
    }

    /** Flags, complete local name, manufacturer data: key "TM" (little-endian) then the type code. */
    private byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        byte[] name = ("TMSJ-" + sn).getBytes(StandardCharsets.US_ASCII);
        out.write(name.length + 1);
        out.write(0x09);
        out.write(name, 0, name.length);
        byte[] code = typeCode.getBytes(StandardCharsets.US_ASCII);
        out.write(code.length + 3);
        out.write(0xFF);
        out.write('T');
        out.write('M');
        out.write(code, 0, code.length);
        return out.toByteArray();
    }

    /** The phone opened a GATT client to this device: offer the service and answer the link. */
    private void onGatt(BluetoothGatt gatt) {
        Object shadowGatt = shadow(gatt);
        this.gatt = gatt;
        this.app = (BluetoothGattCallback) call(shadowGatt, "getGattCallback");
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        call(shadowGatt, "addDiscoverableService", service);
        call(shadowGatt, "allowCharacteristicNotification", notify);
        call(shadowGatt, "setGattCallback", new Link());
        if (inRange) handler.postDelayed(() -> call(shadowGatt, "notifyConnection", mac), 100);
    }

    public boolean isConnected() {
        return gatt != null && manager.getConnectionState(gatt.getDevice(), BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED;
    }

    /** The phone side of the link: keeps the system's connection list and takes the app's writes. */
    private class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                call(shadow(manager), "addDevice", BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, g.getDevice());
            } else {
                // The shadow keeps no removal per device; this device is the only one linked.
                call(type("org.robolectric.shadows.ShadowBluetoothManager"), "reset");
                loggedIn = false;
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            // The requested MTU is ignored and 247 is always reported, where a real link reports
            // the size both sides agreed on, which can be smaller.
            app.onMtuChanged(g, 247, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // The radio confirms a write later than the call that made it, as a real link does.
            byte[] frame = characteristic.getValue().clone();
            handler.post(() -> app.onCharacteristicWrite(g, characteristic, status));
            handler.postDelayed(() -> handle(frame), 20);
        }
    }

    // ---- frames ----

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

    private void send(int cmd, byte... payload) {
        if (!isConnected()) return;
        notify.setValue(frame(cmd, payload));
        app.onCharacteristicChanged(gatt, notify);
    }

    private static int u16(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8;
    }

    private static long u32(byte[] b, int at) {
        return (u16(b, at) | (long) u16(b, at + 2) << 16) & 0xFFFFFFFFL;
    }

    private static void put16(ByteArrayOutputStream out, long v) {
        out.write((int) v & 0xFF);
        out.write((int) (v >> 8) & 0xFF);
    }

    private static void put32(ByteArrayOutputStream out, long v) {
        put16(out, v);
        put16(out, v >> 16);
    }

    /** A length-prefixed string at [at]: 2-byte length when wide, else 1 byte. Returns {value, next}. */
    private static Object[] string(byte[] b, int at, boolean wide) {
        int len = wide ? u16(b, at) : b[at] & 0xFF;
        int from = at + (wide ? 2 : 1);
        return new Object[]{new String(b, from, len, StandardCharsets.UTF_8), from + len};
    }

    private void handle(byte[] f) {
        if (f.length < 6 || f[0] != 0x55 || f[1] != (byte) 0xAA || f.length != (f[2] & 0xFF) + 5) return;
        received.add(f);
        int cmd = f[3] & 0xFF;
        switch (cmd) {
            case 0x01: {
                Object[] id = string(f, 4, true);
                Object[] key = string(f, (Integer) id[1], true);
                nid = (String) id[0];
                secret = (String) key[0];
                send(0x81, (byte) 0);
                break;
            }
            case 0x02: {
                Object[] uid = string(f, 4, true);
                Object[] key = string(f, (Integer) uid[1], true);
                loggedIn = !secret.isEmpty() && secret.equals(key[0]);
                send(0x82, (byte) (loggedIn ? 0 : 1));
                break;
            }
            case 0x10: {
                // what it is: type 2 = 8 reserved bytes, its MAC, its sn; holding a login code, type 1 = MAC, sn
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(secret.isEmpty() ? 2 : 1);
                if (secret.isEmpty()) out.write(new byte[8], 0, 8);
                out.write(mac.replace(":", "").toLowerCase().getBytes(StandardCharsets.US_ASCII), 0, 12);
                byte[] name = sn.getBytes(StandardCharsets.UTF_8);
                put16(out, name.length);
                out.write(name, 0, name.length);
                send(0x90, out.toByteArray());
                break;
            }
            case 0x06:
                // The time is stored once and never advances afterwards, where a device clock
                // keeps ticking from the value set.
                clock = u32(f, 4);
                send(0x86, (byte) 0);
                if (loggedIn) {
                    // First report after a login: the app has not read the timers yet.
                    timersChanged = true;
                    lightChanged = true;
                    pushStatus();
                    handler.removeCallbacks(heartbeat);
                    handler.postDelayed(heartbeat, HEARTBEAT_MS);
                }
                break;
            case 0x07:
                if (!loggedIn) {
                    send(0x87, (byte) 1);
                    break;
                }
                int value = f[5] & 0xFF;
                boolean ok = true;
                switch (f[4] & 0xFF) {
                    case 0x10: fan = value; break;
                    case 0x11: screen = value; break;
                    case 0x12:
                        power = value != 0;
                        if (power) pumpRunTime = 0;
                        break;
                    case 0x13: gear = value; break;
                    case 0x14: level = f[6] & 0xFF; break;
                    case 0x16: vibration = value != 0; break;
                    case 0x17: ion = value != 0; break;
                    default: ok = false;
                }
                send(0x87, (byte) (ok ? 0 : 1));
                if (ok) pushStatus();
                break;
            case 0x08: {
                timersChanged = false;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                put16(out, timers.size());
                for (Map.Entry<Long, int[]> t : timers.entrySet()) {
                    for (int v : t.getValue()) put16(out, v);
                    put32(out, t.getKey());
                }
                send(0x88, out.toByteArray());
                break;
            }
            case 0x03: {
                timers.clear();
                int n = u16(f, 4);
                for (int i = 0; i < n; i++) putTimer(f, 6 + i * 14);
                send(0x83, (byte) 0);
                break;
            }
            case 0x04: {
                long id = u32(f, 14);
                boolean fits = timers.containsKey(id) || timers.size() < 5;
                if (fits) putTimer(f, 4);
                send(0x84, (byte) (fits ? 0 : 1));
                break;
            }
            case 0x05:
                send(0x85, (byte) (timers.remove(u32(f, 4)) != null ? 0 : 1));
                break;
            case 0x15: {
                Object[] ssid = string(f, 4, false);
                Object[] pwd = string(f, (Integer) ssid[1], false);
                Object[] host = string(f, (Integer) pwd[1], false);
                wifiSsid = (String) ssid[0];
                wifiPassword = (String) pwd[0];
                iotHost = (String) host[0];
                networked = true;
                send(0x95, mac.replace(":", "").toLowerCase().getBytes(StandardCharsets.US_ASCII));
                break;
            }
            case 0x16:
                if ((f[4] & 0xFF) == 0x01) {
                    lightChanged = false;
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    out.write(0x01);
                    out.write(0);
                    for (int m : lightMode) out.write(m);
                    out.write(colors.size());
                    for (int c : colors) put32(out, c);
                    send(0x96, out.toByteArray());
                }
                break;
            case 0x17: {
                int fn = f[4] & 0xFF;
                if (fn == 0x02) {
                    // {02, mode, n, colours}
                    lightMode[0] = f[5] & 0xFF;
                    setColors(f, 6);
                } else {
                    // {01, 03, mode, 0x23, [speed], n, colours}
                    lightMode[0] = f[6] & 0xFF;
                    lightMode[1] = 0x23;
                    int at = 8;
                    if (lightMode[0] >= 1 && lightMode[0] <= 3) lightMode[2] = f[at++] & 0xFF;
                    setColors(f, at);
                }
                send(0x97, (byte) fn, (byte) 0);
                break;
            }
            default:
                // acks of its pushes (0xA1/0xA2) and the function byte 0x47 need no answer
                break;
        }
    }

    private void setColors(byte[] f, int at) {
        int n = f[at] & 0xFF;
        if (n == 0) return;
        colors.clear();
        for (int i = 0; i < n; i++) colors.add((int) u32(f, at + 1 + i * 4));
    }

    private void putTimer(byte[] f, int at) {
        int[] t = new int[5];
        for (int i = 0; i < 5; i++) t[i] = u16(f, at + i * 2);
        timers.put(u32(f, at + 10), t);
    }

    /** Reports its status as the device does on each change. */
    public void pushStatus() {
        int work = (timersChanged ? 1 : 0) | (networked ? 2 : 0) | (lightChanged ? 4 : 0) | (ion ? 8 : 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (battery < 0) {
            out.write(power ? 1 : 0);
            out.write(fan);
            out.write(screen);
            out.write(level);
            out.write(0x80);
            put32(out, 0);
        } else {
            out.write((power ? 1 : 0) | (vibration ? 0x10 : 0));
            out.write(fan);
            out.write(screen);
            out.write(gear);
            out.write(battery);
            put16(out, 0);
            out.write(level);
            out.write(0x80);
            put32(out, 0);
        }
        put32(out, pumpRunTime);
        put32(out, totalRunTime);
        put16(out, 1);
        put16(out, work);
        send(battery < 0 ? 0x21 : 0x22, out.toByteArray());
    }

    // ---- reflection onto Robolectric ----

    private static Class<?> type(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("needs Robolectric: " + name, e);
        }
    }

    private static Object shadow(Object real) {
        return call(type("org.robolectric.shadow.api.Shadow"), "extract", real);
    }

    /** Calls the public method of that name and arity on an object, or a static one on a class. */
    private static Object call(Object target, String name, Object... args) {
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method m : c.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                try {
                    return m.invoke(target instanceof Class ? null : target, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(name, e);
                }
            }
        }
        throw new IllegalStateException("no method " + name + " on " + c.getName());
    }
}
