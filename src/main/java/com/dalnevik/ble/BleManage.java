/*
 * Central singleton that joins Bluetooth adapter setup, LE scanning, the GATT link, a serial write
 * queue and a packet assembler, and fans every resulting event out to subscribed BluetoothCallback
 * instances on the main thread. The expected order is init(), then config(), then scan() or
 * connect(), with writeByte() usable only while connected. Scanner and connection events flow
 * through postState() or post(), which deduplicate states and dispatch to subscribers.
 * Connection-side write completions drive the write queue, whose next-write callback writes
 * through the same connection. Most mutating entry points share one lock, and destroy() tears
 * everything down so init() can run again.
 */
package com.dalnevik.ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.elvishew.xlog.XLog;
import com.dalnevik.ble.bean.BleConfig;
import com.dalnevik.ble.bean.BleState;
import com.dalnevik.ble.bean.BleVo;
import com.dalnevik.ble.callback.BluetoothCallback;
import com.dalnevik.ble.connect.BleConnect;
import com.dalnevik.ble.connect.BleWriteQueueManager;
import com.dalnevik.ble.utils.BlePacketAssembler;
import com.dalnevik.ble.utils.BleUtils;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 蓝牙操作、代理回调类
 */
public class BleManage implements DefaultLifecycleObserver {
    private Context context;
    private BleScanner bleScanner;
    private BleConnect bleConnect;
    private BleConfig config;
    /**
     * Last recorded state, used only by postState() to suppress repeats; ON and OFF are never
     * stored here.
     */
    private BleState state = BleState.IDLE;
    /**
     * 线程同步锁
     */
    private final Object lock = new Object();
    /**
     * 是否已初始化
     */
    private volatile boolean isInitialized = false;
    /**
     * 是否已释放资源
     */
    private volatile boolean isDestroyed = false;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothStateReceiver mBluetoothStateReceiver;
    /**
     * Main-looper handler through which every subscriber callback and every delayed write is
     * delivered; disconnect(), close() and destroy() empty it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * When true, each notification is also passed with the current mac to the assembler's notice
     * handler before normal handling.
     */
    public boolean isGrasseDevice = false;// 是否为 Grasse 设备
    /**
     * Address from the last connect() call, kept for the notice handler; it is set before the lock
     * and even when the connect is refused.
     */
    private String mac;
    /** 订阅者 */
    private final Set<BluetoothCallback> callbacks =
            Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * 获取蓝牙管理器实例
     */
    private static class Holder {
        /**
         * Holder idiom: the instance is created on first call to get(), and class loading makes
         * that creation happen once.
         */
        private static final BleManage INSTANCE = new BleManage();
    }

    public static BleManage get() {
        return Holder.INSTANCE;
    }

    /**
     * Assembler output is routed through post(), so whatever it emits reaches subscribers like any
     * other event.
     */
    private final BlePacketAssembler packetAssembler = new BlePacketAssembler(this::post);

    /**
     * Registers a callback tied to an owner's lifecycle and removes it automatically when that
     * owner is destroyed.
     */
    public BleManage register(LifecycleOwner owner, BluetoothCallback callback) {
        // 生命周期有效性检查
        if(owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return this;
        }
        // A callback already present keeps its first registration, and no second observer is
        // attached.
        if (!callbacks.add(callback)) {
            return this;
        }
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner lifecycleOwner) {
                unregister(callback); // 自动清理回调
            }
        });
        return this;
    }

    /**
     * Plain registration with no lifecycle binding; null is ignored, and the caller must call
     * unregister() itself.
     */
    public BleManage register(BluetoothCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        return this;
    }

    public void unregister(BluetoothCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Each subscriber gets its own main-thread task, so a slow or throwing subscriber does not
     * block the dispatch loop. Objects other than BleState, BleVo or byte[] are silently dropped,
     * and the same array instance is handed to every subscriber.
     */
    public void post(Object o) {
        for (BluetoothCallback callback : callbacks) {
            if (o instanceof BleState) {
                mHandler.post(() -> callback.onState((BleState) o));
            } else if (o instanceof BleVo) {
                mHandler.post(() -> callback.onDevice((BleVo) o));
            } else if (o instanceof byte[]) {
                mHandler.post(() -> callback.onBytes((byte[]) o));
            }
        }
    }

    /**
     * 初始化BLE管理器（线程安全）
     */
    public BleManage init(Context context) {
        // Idempotent under the lock; a second call only logs.
        synchronized (lock) {
            if (isInitialized) {
                XLog.w("BleManage already initialized");
                return this;
            }
            if (context == null) throw new IllegalArgumentException("Context cannot be null");

            // The application context is kept so the singleton does not hold an Activity.
            this.context = context.getApplicationContext();

            // 初始化蓝牙适配器
            mBluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                XLog.e("BluetoothManager is null");
                // Early returns here leave isInitialized false, so a later init() call tries
                // again.
                return this;
            }

            mBluetoothAdapter = mBluetoothManager.getAdapter();
            if (mBluetoothAdapter == null) {
                XLog.e("BluetoothAdapter is null");
                return this;
            }
            // INIT is announced before the state receiver is registered.
            postState(BleState.INIT);
            // 注册状态监听
            mBluetoothStateReceiver = new BluetoothStateReceiver();
            IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            this.context.registerReceiver(mBluetoothStateReceiver, filter);

            isInitialized = true;
            // Clearing isDestroyed re-enables the state receiver and lets a later destroy() run
            // again.
            isDestroyed = false;
            return this;
        }
    }

    /**
     * 配置蓝牙管理器
     */
    public BleManage config(BleConfig config) {
        synchronized (lock) {
            this.config = config;
            // Any disabled adapter, including before a successful init(), reports OFF; OFF is
            // never recorded, so each such call posts it again.
            if (!isEnabled()) {
                postState(BleState.OFF);
            }
            return this;
        }
    }

    public boolean isEnabled() {
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    /**
     * Asks the system to turn Bluetooth on through the standard request activity; nothing happens
     * if it is already enabled.
     */
    public void enable() {
        if (!isEnabled()) {
            if (!hasConnectPermission()) {
                XLog.w("Missing BLUETOOTH_CONNECT permission");
                return;
            }

            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an Activity.
            enableBtIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(enableBtIntent);
        }
    }

    private boolean hasConnectPermission() {
        // Only Android 12 and later have a runtime connect permission; older versions always pass,
        // and newer ones fail while context is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {// Android 12+
            return context != null && (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }

    /**
     * 开始扫描（带参数校验）
     */
    public boolean scan() {
        synchronized (lock) {
            if (config == null || !isEnabled()) {
                XLog.w("Cannot scan: config null or bluetooth disabled");
                return false;
            }
            if (bleScanner == null) {
                // The scanner and its thread are created once and reused until destroy() discards
                // them.
                bleScanner = new BleScanner(mBluetoothAdapter, bleScannerCallback);
            }
            bleScanner.startScan(config.getManufacturerIds(), config.getNameFilters());
        }
        return true;
    }

    private final BleScanner.Callback bleScannerCallback = new BleScanner.Callback() {
        @Override
        public void onScanState(BleState state) {
            // Scanner states pass through postState(), so they are deduplicated like connection
            // states.
            postState(state);
        }

        @Override
        public void onDeviceFound(BleVo bleVo) {
            BleManage.this.post(bleVo);
        }
    };

    /**
     * 停止扫描
     */
    public void stopScan() {
        synchronized (lock) {
            if (bleScanner != null) bleScanner.stopScan();
        }
    }

    public void rescan() {
        synchronized (lock) {
            if (bleScanner != null) bleScanner.rescan();
        }
    }

    /**
     * 连接设备（自动停止扫描）
     */
    public boolean connect(String mac) {
        // Stopping the scan before connecting keeps scan traffic off the radio during the link
        // setup.
        this.mac = mac;
        synchronized (lock) {
            if (!isEnabled()) {
                XLog.w("Bluetooth not enabled, cannot connect");
                return false;
            }
            // Reset so a later destroy() is not skipped after a reconnect cycle.
            isDestroyed = false;
            if (bleScanner != null) bleScanner.stopScan();
            if (bleConnect == null) {
                bleConnect = new BleConnect(context, mBluetoothManager, mBleConnectorCallback);
            }
            // Without a config the connection receives null UUIDs and a zero interval.
            bleConnect.connect(mac, config != null ? config.getUuids() : null, config != null ? config.getConnectIntervalMs() : 0L);
            return true;
        }
    }

    public void reconnect() {
        synchronized (lock) {
            if (bleConnect != null) bleConnect.reconnect();
        }
    }

    /**
     * 断开连接并清理资源
     */
    public void disconnect() {
        synchronized (lock) {
            XLog.d("disconnect");
            // The queue is cleared first so no pending write is attempted on a link being torn
            // down.
            writeQueueManager.clear();
            if (bleConnect != null) {
                bleConnect.disconnect();
            }
            // Also drops delayed writeByte() tasks and any subscriber deliveries not yet run.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void close() {
        synchronized (lock) {
            XLog.d("close");
            mHandler.removeCallbacksAndMessages(null);
            if (bleConnect != null) bleConnect.close();
            // Resetting the assembler keeps a partial packet from one connection out of the next.
            packetAssembler.reset();
        }
    }

    /**
     * 释放所有资源
     */
    public void destroy() {
        synchronized (lock) {
            // isDestroyed is set before teardown, so the state receiver ignores broadcasts from
            // here on.
            if (isDestroyed) return;

            // State is reset directly, without posting, since subscribers are cleared on the next
            // lines.
            state = BleState.IDLE;
            isDestroyed = true;
            // Subscribers are removed first, so the disconnect and close below reach no one.
            callbacks.clear();

            // 停止扫描线程
            if (bleScanner != null) {
                bleScanner.destroy();
                bleScanner = null;
            }

            // 解注册广播
            if (mBluetoothStateReceiver != null && context != null) {
                try {
                    context.unregisterReceiver(mBluetoothStateReceiver);
                } catch (IllegalArgumentException e) {
                    XLog.e("Unregister receiver failed", e);
                }
                mBluetoothStateReceiver = null;
            }
            // 清理资源
            XLog.i("destroy disconnect");
            disconnect();
            close();
            mHandler.removeCallbacksAndMessages(null);
            bleConnect = null;
            mBluetoothAdapter = null;
            mBluetoothManager = null;
            context = null;
            config = null;
            isInitialized = false;
        }
    }

    public boolean isConnected() {
        synchronized (lock) {
            return bleConnect != null && bleConnect.isConnected();
        }
    }

    /**
     * 检查OTA服务
     */
    public boolean isOta() {
        // True only when the config names an OTA UUID and the current GATT service exposes that
        // characteristic; a malformed UUID string makes UUID.fromString throw.
        synchronized (lock) {
            if (config == null || TextUtils.isEmpty(config.getOtaUUid())
                    || bleConnect == null || bleConnect.getBluetoothGattService() == null) {
                return false;
            }
            return bleConnect.getBluetoothGattService().getCharacteristic(
                    UUID.fromString(config.getOtaUUid())) != null;
        }
    }

    private final BleConnect.Callback mBleConnectorCallback = new BleConnect.Callback() {
        @Override
        public void onConnected(boolean connectionState) {
            // A false flag is reported as CONNECTION, the in-progress state, not as a failure.
            postState(connectionState ? BleState.CONNECTED : BleState.CONNECTION);
        }

        @Override
        public void onDisconnected() {
            // A dropped link resets the assembler and empties the write queue before DISCONNECTED
            // is announced.
            close();
            writeQueueManager.clear();
            postState(BleState.DISCONNECTED);
        }

        @Override
        public void onDescriptorWrite() {
            XLog.i("onDescriptorWrite()");
            // GATT is posted once descriptor setup succeeds, signalling that notifications are
            // ready.
            postState(BleState.GATT);
        }

        @Override
        public void onCharacteristicChanged(byte[] value) {
            if (isGrasseDevice) {
                // The notice path does not replace normal handling; every notification still
                // reaches handleIncoming().
                packetAssembler.handleGrasseNotice(mac, value);
            }
            packetAssembler.handleIncoming(value);
        }

        @Override
        public void onCharacteristicWrite(boolean isSingleData) {
            // A completed write advances the queue; any other result makes the queue retry that
            // item or discard it.
            if (isSingleData) {
                writeQueueManager.onWriteComplete();
            } else {
                writeQueueManager.retryOrDiscard();
            }
        }

        @Override
        public void onConnectionFailed() {
            postState(BleState.CONNECT_FAILED);
        }

        @Override
        public void onConnectionTimeout() {
            postState(BleState.CONNECT_TIMEOUT);
        }
    };

    /**
     * 写数据到写特性（仅在已连接时加入写队列）
     */
    public void writeByte(byte[] data) {
        synchronized (lock) {
            // Writes while disconnected are dropped silently; the nested lock in isConnected() is
            // re-entrant, so this does not deadlock.
            if (!isConnected()) return;
            writeQueueManager.offer(data);
        }
    }

    public void writeByte(byte[] data, long delayMillis) {
        // The connection check happens when the delay expires, not at call time, and disconnect()
        // cancels the pending task.
        mHandler.postDelayed(() -> writeByte(data), delayMillis);
    }

    /**
     * 自动释放资源
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        // If this singleton is itself added as an observer, that owner's destruction tears down
        // Bluetooth for the whole app.
        destroy();
    }

    /**
     * Null before the first connect() and after destroy().
     */
    public BleConnect getBleConnect() {
        return bleConnect;
    }

    /**
     * 蓝牙状态广播接收器
     */
    private class BluetoothStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isDestroyed) return;

            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Only fully ON and fully OFF are handled; transitional states are ignored.
                switch (state) {
                    case BluetoothAdapter.STATE_ON:
                        postState(BleState.ON);
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        postState(BleState.OFF);
                        // The scan is stopped on OFF because the scanner cannot run on a disabled
                        // adapter.
                        stopScan();
                        break;
                }
            }
        }
    }

    private void postState(BleState state) {
        // ON and OFF are never stored, so they always pass this check. For example, CONNECTED then
        // OFF then CONNECTED delivers OFF but suppresses the second CONNECTED, because the
        // recorded state is still CONNECTED.
        if (this.state == state) return;
        if (state != BleState.ON && state != BleState.OFF) this.state = state;
        post(state);
    }

    /**
     * Writes run one at a time. Here onWriteNext() sends the head item, and the
     * onCharacteristicWrite() connector callback reports the outcome that advances or retries it.
     */
    private final BleWriteQueueManager writeQueueManager = new BleWriteQueueManager(
            new BleWriteQueueManager.Callback() {
                @Override
                public void onWriteNext(byte[] data) {
                    XLog.i("WriteNext connect:" + isConnected());
                    // A link lost while the item waited is treated like a failed write, so the
                    // retry limit still applies.
                    if (!isConnected()) {
                        writeQueueManager.retryOrDiscard();
                        return;
                    }
                    boolean isSuccess = bleConnect.writeCharacteristic(data);
                    XLog.i("WriteNext :" + isSuccess);
                    // A successful send waits for the characteristic-write callback before the
                    // next item is taken.
                    if (!isSuccess) {
                        writeQueueManager.retryOrDiscard();
                    }
                }

                @Override
                public void onWriteFailed(byte[] data) {
                    // Exhausted items are only logged; no subscriber is told.
                    XLog.w("Write failed after retries: " + BleUtils.bytesToHex(data));
                }

                @Override
                public void onWriteTimeout() {
                    // Surfaces a queue timeout to subscribers as WRITE_TIMEOUT.
                    postState(BleState.WRITE_TIMEOUT);
                }
            });

    public boolean isInit() {
        return isInitialized;
    }

    public boolean isScan() {
        // Read without the lock, so it can briefly disagree with a concurrent start or stop.
        return bleScanner != null && bleScanner.isScanning();
    }
}
