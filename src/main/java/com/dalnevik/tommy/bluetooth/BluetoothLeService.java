/*
 * Runs Android Bluetooth LE as a bound service that reports every event to clients as a broadcast
 * Intent. A client binds through LocalBinder, calls init to watch the adapter being switched on
 * and off and initIalize to fetch the manager and adapter, and then scans or connects by MAC
 * address. After a connection, the GATT callback schedules service discovery, caches the write and
 * read characteristics, asks for a 512-byte MTU on 5.0 and above, and then writes the notification
 * descriptor. Notifications are joined into whole frames by handleNotice. CONNECTION_STATE is
 * shared by the receiver, the callback and connect, and writeByte sends only while it is 2.
 */
package com.dalnevik.tommy.bluetooth;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * 蓝牙封装服务
 */
@SuppressLint("MissingPermission")
public class BluetoothLeService extends Service {
    private final static String TAG = BluetoothLeService.class.getSimpleName();
    //客户端特征配置描述符
    private static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    //蓝牙管理器
    private BluetoothManager mBluetoothManager;
    //蓝牙适配器
    private BluetoothAdapter mBluetoothAdapter;
    //蓝牙连接Gatt
    private BluetoothGatt mBluetoothGatt;
    //蓝牙低功耗扫描
    private BluetoothLeScanner mBluetoothLeScanner;
    //蓝牙通知Service
    private BluetoothGattService mBluetoothGattService;
    //蓝牙写特征
    private BluetoothGattCharacteristic mWriteCharacteristic;
    //蓝牙读特征
    private BluetoothGattCharacteristic mReadCharacteristic;
    //蓝牙开关监听广播
    private BluetoothSwitchReceiver mBluetoothSwitchReceiver;
    //连接状态: -1 蓝牙关闭, 0 未连接, 1 连接中, 2 已连接
    private int CONNECTION_STATE = 0;
    //是否断开
    private boolean isDisconnect = false;

    /**
     * 蓝牙状态监听
     */
    private class BluetoothSwitchReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored until initIalize has found an adapter, so CONNECTION_STATE
            // keeps its earlier value until then.
            if (mBluetoothAdapter == null) return;
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED: //蓝牙开关变化
                    // A missing extra gives 0, which matches neither STATE_OFF nor STATE_ON, so
                    // nothing changes.
                    int bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (bluetoothState) {
                        case BluetoothAdapter.STATE_OFF: //蓝牙关闭
                            broadcastUpdate("com.dalnevik.bluetooth.le.ACTION_GATT_OFF");
                            CONNECTION_STATE = -1;
                            // Once the reference is null, disconnect, close and writeByte return
                            // early until connect sets a new GATT client.
                            mBluetoothGatt = null;
                            break;
                        case BluetoothAdapter.STATE_ON: //蓝牙开启
                            // Turning Bluetooth on only resets the state to not connected; the
                            // client has to call connect again.
                            CONNECTION_STATE = 0;
                            broadcastUpdate("com.dalnevik,bluetooth.le.ACTION_GATT_ON");
                            break;
                    }
                    break;
            }
        }
    }

    //蓝牙连接测回调
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        private int length = 0;
        private ByteBuffer byteBuffer;

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) { //连接成功
                CONNECTION_STATE = 2;
                broadcastUpdate("com.dalnevik.bluetooth.le.ACTION_GATT_CONNECTED");
                // 读取服务
                if (mBluetoothGattService == null) {
                    // Discovery is posted 100 ms later through mHandler instead of being started
                    // inside the callback, and it is skipped while a service is still cached; the
                    // disconnect branch below clears that cache.
                    mHandler.postDelayed(() -> gatt.discoverServices(), 100);//发现服务
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) { //断开连接
                // The GATT client is closed on every disconnect, whether it was asked for or not,
                // so the next connection needs connect to create a new client.
                close();
                CONNECTION_STATE = 0;
                broadcastUpdate("com.dalnevik.bluetooth.le.ACTION_GATT_DISCONNECTED");
                mBluetoothGattService = null;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // A failed discovery drops the link, and the disconnected branch of
            // onConnectionStateChange then closes the client and broadcasts the disconnect.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                disconnect();
                return;
            }
            mBluetoothGattService = gatt.getService(BConstant.SERVICE_UUID);//获取服务
            // The MTU request comes before the service null check, so onMtuChanged still runs when
            // the service is missing; enableNotification then returns early on its own null check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //安卓5.0以上设置MTU
                mBluetoothGatt.requestMtu(512);
            }
            if (mBluetoothGattService == null) return;
            mWriteCharacteristic = mBluetoothGattService.getCharacteristic(BConstant.WRITE_UUID);//获取写特征
            mReadCharacteristic = mBluetoothGattService.getCharacteristic(BConstant.READ_UUID);//获取读特征
            // Turning notifications on locally is only half the step; the descriptor write tells
            // the peripheral. On 5.0 and above that write waits for onMtuChanged so it does not
            // overlap the pending MTU request. Below 5.0 no MTU request is made, so the write
            // happens here.
            if ((mReadCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {//开启通知
                mBluetoothGatt.setCharacteristicNotification(mReadCharacteristic, true);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    enableNotification(gatt);
                }
            }
            // Sent only when the service was found, so it tells clients the characteristics are
            // cached and writeByte can be used.
            broadcastUpdate("com.dalnevik.bluetooth.le.ACTION_GATT_SERVICE");
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            // This runs whatever the status is, so a rejected MTU still leads to the descriptor
            // write.
            enableNotification(gatt);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

            byte[] data = characteristic.getValue();

            // The raw chunk goes to reassembly; one notification can hold part of a frame or more
            // than one frame.
            handleNotice(characteristic.getValue());

            super.onCharacteristicChanged(gatt, characteristic);
        }


        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
        }
    };

    //绑定服务
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new LocalBinder, but every binder returns this same service instance.
        return new LocalBinder();
    }

    //移除服务
    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding tears everything down: the receiver, the link and the GATT client. init can
        // register the receiver again later.
        unregisterBluetoothReceiver();
        disconnect();
        close();
        return super.onUnbind(intent);
    }

    /**
     * 注册手机蓝牙开关监听
     */
    public void init() {
        // Calling this more than once is harmless, because registerBluetoothReceiver checks its
        // field first.
        registerBluetoothReceiver();
    }

    /**
     * 手机蓝牙是否可用
     */
    public void initIalize() {
        //判断设备是否支持蓝牙
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            broadcastUpdate("com.dalnevik.bluetooth.le.ACTION_GATT_NOT");
            return;
        }
        //获取蓝牙管理器
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        }
        //获取蓝牙适配器
        initAdapter();
    }

    /**
     * 获取蓝牙适配器并广播蓝牙开关状态
     */
    private void initAdapter() {
        // The adapter is looked up only once, so a second initIalize call sends no on or off
        // broadcast.
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = mBluetoothManager.getAdapter();
            if (mBluetoothAdapter != null) {
                System.out.println("Enabled:" + mBluetoothAdapter.isEnabled());
                if (mBluetoothAdapter.isEnabled()) {
                    broadcastUpdate("com.dalnevik,bluetooth.le.ACTION_GATT_ON");
                } else {
                    // Only the off path sets the state here; the on path leaves CONNECTION_STATE
                    // as it was, which is 0 at first.
                    CONNECTION_STATE = -1;
                    broadcastUpdate("com.dalnevik.bluetooth.le.ACTION_GATT_OFF");
                }
            } else {
                broadcastUpdate("com.dalnevik.bluetooth.le.ACTION_GATT_NOT");
            }
        }
    }

    /**
     * 当前蓝牙是否打开
     */
    public boolean isEnabled() {
        // initIalize must already have set the adapter, or this call dereferences null.
        return mBluetoothAdapter.isEnabled();
    }

    /**
     * 开启蓝牙
     */
    public void enable() {
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            // enable returns at once; the STATE_ON that follows arrives through
            // BluetoothSwitchReceiver.
            mBluetoothAdapter.enable();
        }
    }

    /**
     * 连接指定地址的设备
     */
    public void connect(String macAddress) {
        // Clearing the flag lets isDisconnect tell a wanted connection apart from one the client
        // ended.
        isDisconnect = false;
        CONNECTION_STATE = 1;
        if (mBluetoothAdapter == null) {
            broadcastUpdate("com.dalnevik.bluetooth.le.ACTION_GATT_NOT");
            return;
        }
        if (TextUtils.isEmpty(macAddress)) {
            broadcastUpdate("com.dalnevik.bluetooth.le.ACTION_GATT_DISCONNECTED");
            CONNECTION_STATE = 0;
            return;
        }
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(macAddress);
        if (device == null) {
            CONNECTION_STATE = 0;
            broadcastUpdate("com.dalnevik.bluetooth.le.ACTION_GATT_DISCONNECTED");
            return;
        }

        // On 6.0 and above, TRANSPORT_LE stops the system from choosing classic transport for
        // dual-mode devices; both calls pass autoConnect false, which makes a direct connection
        // attempt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBluetoothGatt = device.connectGatt(this, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        }
        this.macAddress = macAddress;
    }

    public boolean isDisconnect() {
        return isDisconnect;
    }

    public void disconnect() {
        // The flag is set even when there is no GATT client, so isDisconnect reports what the
        // client asked for, not the link state.
        isDisconnect = true;
        if (mBluetoothGatt == null) {
            return;
        }
        // The cache is refreshed before disconnecting so the next connection discovers services
        // again instead of reusing the cached table.
        refreshGattCache(mBluetoothGatt);
        mBluetoothGatt.disconnect();
    }

    public void close() {
        Log.e(TAG, "close");
        if (mBluetoothGatt == null) {
            return;
        }
        // The field keeps pointing at the closed client; only the STATE_OFF branch or a new
        // connect replaces it.
        mBluetoothGatt.close();
    }

    /**
     * 作用：清除缓存蓝牙信息
     */
    public static boolean refreshGattCache(BluetoothGatt gatt) {
        boolean result = false;
        try {
            if (gatt != null) {
                // refresh is reached by reflection; any failure, including the method being absent
                // (getMethod then throws instead of returning null), is swallowed and gives false.
                Method method = BluetoothGatt.class.getMethod("refresh");
                if (method != null) {
                    method.setAccessible(true);
                    result = (Boolean) method.invoke(gatt);
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    private String macAddress = "";
    /**
     * The 30 s timeout is used only by delayedStopScan; startScan does not schedule it itself.
     */
    private long SCAN_PERIOD = 30000; //30s

    private Runnable mScanRunnable = () -> {
        stopScan();
    };
    /**
     * The Handler is bound to the looper of the thread that creates the service, the main thread,
     * so scan timeouts, rescans and delayed discovery all run there.
     */
    private Handler mHandler = new Handler();

    private final BluetoothAdapter.LeScanCallback mLeScanCallback = (device, rssi, scanRecord) -> {
        // Devices that advertise no name are never passed on to clients.
        if (!TextUtils.isEmpty(device.getName())) {
            broadcastUpdate("com.dalnevik.bluetooth.le.ACTION_GATT_SCAN", device);
        }
    };

    @SuppressLint("MissingPermission")
    public void startScan() {
        if (mBluetoothAdapter != null) {
            // The return value of startLeScan is ignored, so SCAN_START is broadcast even if the
            // scan did not start.
            mBluetoothAdapter.startLeScan(mLeScanCallback);
            broadcastUpdate("com.dalnevik.bluetooth.le.ACTION_GATT_SCAN_START");
        }
    }

    /**
     * 延误关闭扫描事件
     */
    public void delayedStopScan() {
        // Earlier posts are not removed, so two calls 10 s apart run stopScan twice, at 30 s and
        // at 40 s.
        mHandler.postDelayed(mScanRunnable, SCAN_PERIOD);
    }

    /**
     * 关闭扫描事件
     */
    @SuppressLint("MissingPermission")
    public void stopScan() {
        try {
            if (mBluetoothAdapter != null) {
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
            }
            // SCAN_STOP is broadcast even when there is no adapter to stop.
            broadcastUpdate("com.dalnevik.bluetooth.le.ACTION_GATT_SCAN_STOP");
        } catch (Exception e) {
        }
    }

    public void renewScan() {
        stopScan();
        // Scanning starts again 500 ms after the stop, through the same main-thread Handler.
        mHandler.postDelayed(() -> {
            startScan();
        }, 500);
    }

    /**
     * 注册手机蓝牙监听
     */
    private void registerBluetoothReceiver() {
        if (mBluetoothSwitchReceiver == null) {
            mBluetoothSwitchReceiver = new BluetoothSwitchReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            // The receiver is registered on the service context, so unregisterBluetoothReceiver
            // has to run before the service is destroyed.
            registerReceiver(mBluetoothSwitchReceiver, intentFilter);
        }
    }

    /**
     * 移除蓝牙监听
     */
    private void unregisterBluetoothReceiver() {
        if (mBluetoothSwitchReceiver != null) {
            unregisterReceiver(mBluetoothSwitchReceiver);
            mBluetoothSwitchReceiver = null;
        }
    }

    /**
     * These hold the frame being assembled across notifications; only handleNotice and
     * broadcastUpdate(byte[]) touch them.
     */
    private int length = 0;
    private ByteBuffer byteBuffer;

    /**
     * 拼包：以 0x55 0xAA 开头，第三字节为数据长度，整包长度为该值加5
     */
    private void handleNotice(byte[] data) {
        if (data == null) return;
        String hex = BUtil.byteToHex(data);
        // A chunk starting with 0x55 0xAA always starts a new frame, even if a partial frame is
        // still in the buffer.
        if (data.length >= 3 && data[0] == 0x55 && data[1] == (byte) 0xaa) {
            String hex1 = String.format("%02X", data[2]);
            // The format and parse step reads the length byte as unsigned: 0x0A gives 10 + 5 = 15
            // bytes, and 0xFF gives 260 rather than a negative number.
            length = Integer.parseInt(hex1, 16) + 5;
            if (length == data.length) {
                broadcastUpdate(data);
                return;
            }
            // If the header chunk is not exactly one whole frame, a new buffer of the full frame
            // length replaces any partial frame.
            byteBuffer = ByteBuffer.allocate(length);
        }
        // A chunk with no header that arrives while no frame is in progress is dropped.
        if (byteBuffer == null) return;
        int surplus = length - byteBuffer.position();
        // Example: length 15, 10 bytes buffered, an 8-byte chunk. surplus is 5, so 5 bytes finish
        // and emit the frame, and the remaining 3 are fed back in; they start a new frame only if
        // they begin with the header, otherwise they are dropped because the buffer was just
        // cleared.
        if (data.length > surplus) {
            byte[] msg = BUtil.copyByte(data, 0, surplus);
            byteBuffer.put(msg);
            broadcastUpdate(byteBuffer.array());
            msg = BUtil.copyByte(data, surplus, data.length - surplus);
            handleNotice(msg);
        } else {
            byteBuffer.put(data);
            // A frame is emitted only once the buffer is exactly full; shorter chunks just add to
            // it.
            if (byteBuffer.position() == length) {
                broadcastUpdate(byteBuffer.array());
            }
        }
    }

    private void broadcastUpdate(byte[] data) {
        broadcastUpdate("com.dalnevik.bluetooth.le.ACTION_GATT_READ", data);
        // Clearing the buffer after each emit is what makes headerless leftover bytes be dropped
        // until the next header arrives.
        byteBuffer = null;
    }

    private void enableNotification(BluetoothGatt gatt) {
        if (mBluetoothGattService == null || mReadCharacteristic == null) return;
        // The descriptor is written only if the characteristic can notify and carries the client
        // configuration descriptor.
        if ((mReadCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) return;
        BluetoothGattDescriptor descriptor = mReadCharacteristic.getDescriptor(CCCD_UUID);
        if (descriptor == null) return;
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descriptor);
    }

    public void writeByte(byte[] bytes) {
        if (mBluetoothGatt == null || mWriteCharacteristic == null) return;
        // Writes go out only in the connected state; the result of writeCharacteristic is ignored
        // and onCharacteristicWrite does nothing, so clients get no report of delivery.
        if (CONNECTION_STATE == 2 && bytes != null) {
            mWriteCharacteristic.setValue(bytes);
            mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
        }
    }

    private void broadcastUpdate(final String action) {
        final Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    private void broadcastUpdate(final String action, Object object) {
        Intent intent = new Intent(action);
        // EXTRA_DATA holds a BluetoothDevice for SCAN and a byte array for every other action; any
        // other object type throws a ClassCastException in the cast.
        if (TextUtils.equals("com.dalnevik.bluetooth.le.ACTION_GATT_SCAN", action)) {
            BluetoothDevice mDevice = (BluetoothDevice) object;
            intent.putExtra("com.dalnevik.bluetooth.le.EXTRA_DATA", mDevice);
        } else {
            intent.putExtra("com.dalnevik.bluetooth.le.EXTRA_DATA", (byte[]) object);
        }
        sendBroadcast(intent);
    }

    /**
     * Lists every action string this service broadcasts, so one receiver registered with this
     * filter sees all events.
     */
    public static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dalnevik.bluetooth.le.ACTION_GATT_NOT");
        intentFilter.addAction("com.dalnevik,bluetooth.le.ACTION_GATT_ON");
        intentFilter.addAction("com.dalnevik.bluetooth.le.ACTION_GATT_OFF");
        intentFilter.addAction("com.dalnevik.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.dalnevik.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.dalnevik.bluetooth.le.ACTION_GATT_SCAN");
        intentFilter.addAction("com.dalnevik.bluetooth.le.ACTION_GATT_READ");
        intentFilter.addAction("com.dalnevik.bluetooth.le.ACTION_GATT_SERVICE");
        intentFilter.addAction("com.dalnevik.bluetooth.le.ACTION_GATT_SCAN_START");
        intentFilter.addAction("com.dalnevik.bluetooth.le.ACTION_GATT_SCAN_STOP");
        return intentFilter;
    }

    /**
     * Matches only assembled frames, for listeners that want data without connection or scan
     * events.
     */
    public static IntentFilter mackReadIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dalnevik.bluetooth.le.ACTION_GATT_READ");
        return intentFilter;
    }

    /**
     * 销毁蓝牙对象
     */
    public void destroy() {
        // Does what onUnbind does, except that the switch receiver stays registered.
        disconnect();
        close();
    }

    /**
     * LocalService对象
     */
    public class LocalBinder extends Binder {
        /**
         * This works because LocalBinder is an inner class, which gives direct access to the
         * instance only to clients in the same process.
         */
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }
}
