/*
 * Manages one GATT connection to a BLE device. connect(address, uuids, timeout) opens it, and the
 * gatt callback then drives a fixed chain: link up, an MTU request of 247, service discovery 500
 * ms after the MTU reply, service and characteristic parsing through BleGattServiceManager, and
 * notification enabling. Outcomes reach the owner through the Callback interface. A main-looper
 * Handler carries the connect timeout, the descriptor-write fallback, discovery retries and
 * reconnects, and a drop clears all of them at once. Drops with the timeout or terminate status
 * are retried 1.5 s apart before onConnectionFailed is reported.
 */
package com.dalnevik.ble.connect;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elvishew.xlog.XLog;
import com.dalnevik.ble.utils.BleUtils;

import java.lang.reflect.Method;
import java.util.List;

public class BleConnect {
    /**
     * Caps reconnects made by scheduleReconnect: counting from 0, three reconnects are scheduled
     * and the next qualifying drop ends in onConnectionFailed instead.
     */
    private static final int MAX_RECONNECT_ATTEMPTS = 3;// 最大重连次数
    private static final int MAX_SERVICE_DISCOVERY_RETRIES = 3; // 服务发现重试
    /**
     * Status codes seen in onConnectionStateChange that qualify a drop for automatic reconnect; a
     * drop with any other status ends the connection and clears device.
     */
    private static final int GATT_CONN_TIMEOUT = 62;// 连接超时
    private static final int GATT_CONN_TERMINATE = 133;// 连接异常终止

    private final Context context;
    private final BluetoothManager bluetoothManager;
    private Callback callback;  // 状态回调接口

    private BleGattServiceManager mBleGattServiceManager;
    /**
     * Overwritten by each connect(address, ...) call; zero or a negative value means no timeout
     * runnable is posted.
     */
    private long connectTimeoutMs = 15_000L; // 连接超时时间

    /**
     * Every delayed task here goes through this handler, so the timeout, descriptor fallback,
     * discovery retries and reconnects all run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private int reconnectAttempts = 0; // 记录重连次数，连接失败的重连次数。
    private int serviceDiscoveryRetries = 0;// 记录发现服务的重试次数，发现服务失败的重试次数。
    private boolean isConnecting = false;
    private BluetoothGatt mBluetoothGatt;
    private List<String[]> uuids;
    private BluetoothDevice device;
    /**
     * Stays 23 unless onMtuChanged reports success for the 247 request.
     */
    private int mMtu = 23; // 默认 MTU 大小

    // 对象锁
    private final Object lock = new Object();


    // 连接超时回调
    private final Runnable connectTimeoutRunnable = () -> {
        // Fires connectTimeoutMs after connect(device) unless the link comes up first or a
        // disconnect removes it; it reports the timeout and then releases the gatt through
        // close().
        if (!isConnected()) {
            XLog.w("Connect timeout");
            isConnecting = false;
            callback.onConnectionTimeout();
            close();
        }
    };

    /**
     * Fallback posted 1 s after notification setup, so the owner still hears onDescriptorWrite
     * when no successful descriptor-write reply removes it within that second.
     */
    private final Runnable descriptorWriteRunnable = new Runnable() {
        @Override
        public void run() {
            callback.onDescriptorWrite();
            XLog.i("onDescriptorWrite Runnable");
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        // 连接状态变化回调
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            XLog.d("onConnectionStateChange: " + status + "-" + newState);
            // Any state change ends the connecting phase, which lets connect() and reconnect()
            // pass their guard again.
            isConnecting = false;
            // 连接成功
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                callback.onConnected(true);
                reconnectAttempts = 0;
                // Service discovery is not started here; it follows from onMtuChanged, whatever
                // status the MTU reply carries.
                mBluetoothGatt.requestMtu(247);
                handler.removeCallbacks(connectTimeoutRunnable);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {// 断开则清理资源
                // 清理所有延迟任务
                handler.removeCallbacksAndMessages(null);
                // Saved because close() resets reconnectAttempts to 0; the assignment below
                // restores it so scheduleReconnect keeps counting across drops.
                int attempts = reconnectAttempts;
                close();
                XLog.i("disconnect close");
                if ((status == GATT_CONN_TIMEOUT || status == GATT_CONN_TERMINATE) && attempts < MAX_RECONNECT_ATTEMPTS) {
                    reconnectAttempts = attempts;
                    scheduleReconnect();
                } else {
                    // Clearing device makes reconnect() a no-op and isConnected() false until the
                    // next connect(address, ...).
                    device = null;
                    if (attempts >= MAX_RECONNECT_ATTEMPTS) {
                        callback.onConnectionFailed();
                    }
                    XLog.i("onDisconnected(");
                    callback.onDisconnected();
                }
            }
        }

        // onServicesDiscovered：发现 GATT 服务后解析特征 服务发现回调
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            XLog.d("onServicesDiscovered: " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // uuids is the list passed to connect(address, ...); notifications are only
                // enabled once parsing has found a service plus write and notify characteristics.
                mBleGattServiceManager.bindGatt(gatt, uuids);
                if (mBleGattServiceManager.parseServices()) {
                    if (!mBleGattServiceManager.enableNotification()) {
                        XLog.w("Failed to enable notification");
                    }
                    handler.postDelayed(descriptorWriteRunnable, 1000);
                } else {
                    XLog.w("Service parsing failed");
                }
            } else {
                // 指数退避：每次重试的延迟时间逐渐增加，并设置最大延迟限制。
                if (++serviceDiscoveryRetries <= MAX_SERVICE_DISCOVERY_RETRIES) {
                    // For the three allowed retries the delays are 1000, 2000 and 4000 ms, under
                    // the 8000 ms cap; after the third retry fails, the counter is reset and the
                    // gatt closed.
                    long delay = Math.min(1000L * (long) Math.pow(2, serviceDiscoveryRetries - 1), 8000L);// 最大延迟 8000ms
                    XLog.w("Retry discoverServices() in " + delay + " ms");
                    handler.postDelayed(() -> gatt.discoverServices(), delay);
                } else {
                    serviceDiscoveryRetries = 0;
                    XLog.i("onServicesDiscovered close");
                    close();
                }
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            XLog.i("onDescriptorWrite status" + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Cancels the fallback runnable so it does not fire after this report.
                handler.removeCallbacks(descriptorWriteRunnable);
                callback.onDescriptorWrite();
            }
        }

        // onCharacteristicWrite：写入数据回调
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            XLog.e("WRITE: " + BleUtils.bytesToHex(characteristic.getValue()));
            // Only success or failure is passed on; the written bytes are logged but not
            // forwarded.
            callback.onCharacteristicWrite(status == BluetoothGatt.GATT_SUCCESS);
        }

        // 特征值变化（通知）回调
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            XLog.e("notice: " + BleUtils.bytesToHex(characteristic.getValue()));
            callback.onCharacteristicChanged(characteristic.getValue());
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mMtu = mtu;
                XLog.i("MTU changed successfully: " + mtu);
            } else {
                XLog.w("MTU change failed with status: " + status + ", fallback to discoverServices()");
            }
            // Runs 500 ms after the MTU reply on success and failure alike, reading the current
            // gatt through getGatt().
            handler.postDelayed(() -> {
                boolean res = getGatt().discoverServices();
                XLog.d("Fallback discoverServices(): " + res);
            }, 500);
        }
    };

    // 状态回调接口
    public interface Callback {
        /**
         * Called with false when a connection attempt starts and with true once the link is up.
         */
        void onConnected(boolean finish);

        void onDisconnected();

        void onConnectionFailed();

        void onConnectionTimeout();

        void onDescriptorWrite();

        void onCharacteristicChanged(byte[] datas);

        void onCharacteristicWrite(boolean success);
    }

    public BleConnect(Context context, BluetoothManager bluetoothManager, Callback callback) {
        this.context = context;
        this.bluetoothManager = bluetoothManager;
        this.callback = callback;
    }


    private boolean isBluetoothAvailable() {
        return bluetoothManager != null && bluetoothManager.getAdapter() != null && bluetoothManager.getAdapter().isEnabled();
    }

    // 连接方法
    public void connect(String deviceAddress, List<String[]> uuids, long connectTimeoutMs) {
        if (!isBluetoothAvailable()) return;
        // A call made while connected or connecting is ignored, and its uuids and timeout are not
        // stored.
        if (isConnected() || isConnecting) {
            XLog.w("Already connected or connecting, skip connect()");
            return;
        }
        this.uuids = uuids;
        this.connectTimeoutMs = connectTimeoutMs;
        try {
            // getRemoteDevice throws IllegalArgumentException for a malformed address; that is
            // logged and the call ends with no callback.
            device = bluetoothManager.getAdapter().getRemoteDevice(deviceAddress);
            connect(device);
        } catch (IllegalArgumentException e) {
            XLog.e("Invalid MAC address: " + deviceAddress);
        }
    }


    // 发起 GATT 连接
    private void connect(BluetoothDevice device) {
        synchronized (lock) {// 加锁同步
            XLog.i("connect device:" + device.getName() + ",Mac:" + device.getAddress());
            // The checks are repeated under the lock because reconnect() also enters here from the
            // handler.
            if (device == null || !isBluetoothAvailable() || isConnected() || isConnecting) return;

            isConnecting = true;// 标记开始连接
            callback.onConnected(false);

            if (mBleGattServiceManager == null) {
                mBleGattServiceManager = new BleGattServiceManager();
            }
            this.device = device;
            // autoConnect is false, so this is a direct attempt limited by the timeout; dual-mode
            // devices are forced onto LE transport, all others use automatic transport selection.
            mBluetoothGatt = device.connectGatt(context, false, gattCallback, device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL ? BluetoothDevice.TRANSPORT_LE : BluetoothDevice.TRANSPORT_AUTO);

            // 超时处理逻辑
            if (connectTimeoutMs > 0) {
                // Removing first keeps a single timeout pending when reconnects call this again.
                handler.removeCallbacks(connectTimeoutRunnable);
                handler.postDelayed(connectTimeoutRunnable, connectTimeoutMs);
            }
        }
    }


    // 重新连接
    public void reconnect() {
        XLog.i("reconnect");
        if (isConnected() || isConnecting) {
            XLog.i("reconnect Connecting:" + isConnected());
            return;
        }
        if (device != null) {
            connect(device);
        }
    }

    // 断开连接
    public void disconnect() {
        // Pending tasks are dropped first; the gatt itself is closed later, in
        // onConnectionStateChange, when the disconnected state arrives.
        handler.removeCallbacksAndMessages(null);
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            refreshGattCache(mBluetoothGatt);
        }
    }

    /**
     * Keeps device so reconnect() can reuse it, while resetting the connecting flag and reconnect
     * counter and emptying the service manager's bindings.
     */
    public void close() {
        try {
            if (mBluetoothGatt != null) {
                mBluetoothGatt.close();
            }
        } catch (Exception e) {
            XLog.e("Close error", e);
        }
        mBluetoothGatt = null;
        isConnecting = false;
        reconnectAttempts = 0;
        // 清理服务管理器
        if (mBleGattServiceManager != null) {
            mBleGattServiceManager.clear();
        }
    }

    public boolean isConnected() {
        // Asks the system BluetoothManager for the GATT state instead of tracking it locally, and
        // is false whenever device is null.
        return device != null && bluetoothManager.getConnectionState(device, BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED;
    }

    // 获取 BluetoothGatt 对象
    public BluetoothGatt getGatt() {
        return mBluetoothGatt;
    }

    // 连接重试调度：调度重连（最多3次）
    private void scheduleReconnect() {
        // Posts reconnect() 1.5 s later and counts it; reconnect() itself skips if the link came
        // back or an attempt is already in progress.
        if (reconnectAttempts >= MAX_RECONNECT_ATTEMPTS) {
            callback.onConnectionFailed();
            return;
        }
        handler.postDelayed(this::reconnect, 1500);
        reconnectAttempts++;
    }

    // 刷新 GATT 缓存
    private boolean refreshGattCache(BluetoothGatt gatt) {
        try {
            Method refreshMethod = BluetoothGatt.class.getMethod("refresh");
            return (boolean) refreshMethod.invoke(gatt);
        } catch (Exception e) {
            XLog.e("Refresh gatt cache failed", e);
            return false;
        }
    }

    // 写入数据
    public boolean writeCharacteristic(byte[] data) {
        // Returns only whether the write was queued; the outcome arrives later in
        // onCharacteristicWrite, and a characteristic exists only after a successful
        // parseServices.
        BluetoothGattCharacteristic characteristic = mBleGattServiceManager.getWriteCharacteristic();
        if (characteristic == null || mBluetoothGatt == null) return false;

        characteristic.setValue(data);
        return mBluetoothGatt.writeCharacteristic(characteristic);
    }


    public BluetoothGattService getBluetoothGattService() {
        return mBleGattServiceManager.getBluetoothGattService();
    }

    public BleGattServiceManager getBleGattServiceManager() {
        return mBleGattServiceManager;
    }

    public void initOta(String otaUuid) {
        // Must follow service parsing, since BleGattServiceManager.initOta looks up the OTA
        // characteristic in the service found there.
        mBleGattServiceManager.initOta(otaUuid);
    }

    public boolean writeOta(byte[] data) {
        // Same flow as writeCharacteristic, but it targets the characteristic bound by initOta.
        BluetoothGattCharacteristic characteristic = mBleGattServiceManager.getOtaCharacteristic();
        if (characteristic == null || mBluetoothGatt == null) return false;
        characteristic.setValue(data);
        return mBluetoothGatt.writeCharacteristic(characteristic);
    }

    /**
     * 获取当前设备的 MTU 值
     */
    public int getMtu() {
        return mMtu;
    }


}
