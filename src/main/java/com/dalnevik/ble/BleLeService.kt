/*
 * Runs a bound Android service that scans for BLE devices by name, connects over GATT, finds a
 * read and a write characteristic, reassembles framed notifications and writes bytes with retries.
 * A client binds through ServiceBinder, calls config and init, then scan, connect and writeByte.
 * Every result comes back as a broadcast whose actions makeGattUpdateIntentFilter collects. GATT
 * callbacks, the main-looper Handler, the discovery Timer thread and the single-thread write
 * executor all read and change the same fields, such as state, mBluetoothGatt and the
 * characteristics.
 */
package com.dalnevik.ble

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.dalnevik.ble.bean.BleVo
import java.nio.ByteBuffer
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BleLeService : Service() {
    private val TAG = "BleLeService"
    /**
     * Progress code: 0 adapter off, 1 idle, 2 connecting, 3 connected, 4 discovering services;
     * connect only proceeds while it is 0 or 1.
     */
    private var state = 0
    private var mTimer: Timer? = null
    /**
     * Counts discovery retry ticks; discoverServices resets it to 0 for each new attempt.
     */
    private var count = 0
    /**
     * Passed to BleUtils.getTypeCode together with each matching scan result.
     */
    private var id = ""
    private var filter = ""
    /**
     * Each array is read as service, read characteristic and write characteristic, at indexes 0, 1
     * and 2.
     */
    private var uuids: MutableList<Array<UUID>> = mutableListOf()
    /**
     * Set by disconnect and cleared by connect; while set, discovery, notice handling, writes and
     * a second manualDisconnect are skipped.
     */
    private var isDisconnect = false
    /**
     * Chooses ACTION_GATT_MANUAL_DISCONNECTED over ACTION_GATT_DISCONNECTED when the link drops,
     * and also blocks discovery, notices and writes.
     */
    private var isManual = false
    private var bleVo: BleVo? = null
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Expected total length of the frame being assembled, always the length byte plus 5.
     */
    private var length = 0
    /**
     * Holds a partial frame; null means no frame is pending, so a notification must begin with a
     * header to be used.
     */
    private var byteBuffer: ByteBuffer? = null

    private var device: BluetoothDevice? = null
    private var mReceiver: BluetoothSwitchReceiver? = null
    private var mBluetoothManager: BluetoothManager? = null
    private var mBluetoothAdapter: BluetoothAdapter? = null
    private var mBluetoothLeScanner: BluetoothLeScanner? = null

    // 扫描回调
    private val mLeScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            // 按名称过滤扫描到的设备
            if (result.device != null && !TextUtils.isEmpty(result.device?.name)
                && !TextUtils.isEmpty(filter) && result.device?.name!!.contains(filter)) {
                // An empty filter or an unnamed device reports nothing, because the name and the
                // filter must both be non-empty.
                broadcastUpdate(BleConstant.ACTION_GATT_SCAN, BleVo(result.device,
                    BleUtils.getTypeCode(result, id)))
            }
        }
    }

    private val mBluetoothGattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            super.onConnectionStateChange(gatt, status, newState)
            Log.e(TAG, "onServicesDiscovered:$newState")
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    // A connect event with a failure status is ignored, so state stays at 2 from
                    // connect.
                    if (status != BluetoothGatt.GATT_SUCCESS) return
                    state = 3
                    // Requests a 200-byte MTU before discovery; the negotiated result is not
                    // handled in this class.
                    mBluetoothGatt!!.requestMtu(200)
                    broadcastUpdate(BleConstant.ACTION_GATT_CONNECTED)
                    discoverServices()
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    // close also nulls mBluetoothGatt, so the next connect builds a fresh GATT
                    // object.
                    close()
                    state = 1
                    when (status) {
                        // Status 62 or 133 retries with the last BleVo after 1000 ms and sends no
                        // disconnect broadcast; any other status reports a manual or a normal
                        // disconnect, depending on isManual.
                        62, 133 -> mHandler.postDelayed(Runnable {
                            reconnect()
                        }, 1000)
                        else -> broadcastUpdate(if (isManual) BleConstant.ACTION_GATT_MANUAL_DISCONNECTED else BleConstant.ACTION_GATT_DISCONNECTED)
                    }
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            super.onServicesDiscovered(gatt, status)
            Log.e(TAG,"onServicesDiscovered:$status")
            // Stops the discoverServices retry timer now that a discovery result has arrived.
            cancel()
            if (status != BluetoothGatt.GATT_SUCCESS) {
                disconnect()
                return
            }

            // The first triple whose service exists on the device wins; its characteristics can
            // still be null if those UUIDs are absent.
            for (uuid in uuids) {
                mBluetoothGattService = gatt!!.getService(uuid[0])
                if (mBluetoothGattService != null) {
                    mReadCharacteristic = mBluetoothGattService!!.getCharacteristic(uuid[1])
                    mWriteCharacteristic = mBluetoothGattService!!.getCharacteristic(uuid[2])
                    break
                }
            }
            // With no matching service, nothing is broadcast and the link stays open.
            if (mBluetoothGattService == null) return
            if (mBluetoothGatt!!.setCharacteristicNotification(mReadCharacteristic, true)) {
                val descriptors = mReadCharacteristic!!.descriptors
                if (descriptors != null && descriptors.size > 0) {
                    for (descriptor in descriptors) {
                        // Only the standard Client Characteristic Configuration descriptor is
                        // written to switch on updates.
                        if (descriptor == null || descriptor.uuid != UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")) continue
                        // Notify wins over indicate when the characteristic supports both.
                        when {
                            mReadCharacteristic!!.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0 -> {
                                descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            }
                            mReadCharacteristic!!.properties and BluetoothGattCharacteristic.PROPERTY_INDICATE != 0 -> {
                                descriptor.value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                            }
                        }
                        // The write is deferred 50 ms on the main handler, and mBluetoothGatt is
                        // checked again inside because close may have nulled it meanwhile.
                        if (mBluetoothGatt != null) mHandler.postDelayed(Runnable {
                            if (mBluetoothGatt != null) mBluetoothGatt!!.writeDescriptor(descriptor)
                        }, 50)
                    }
                }
            }
            broadcastUpdate(BleConstant.ACTION_GATT_SERVICE)
        }

        @Suppress("DEPRECATION")
        override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
            super.onCharacteristicWrite(gatt, characteristic, status)
                Log.e(TAG, "发:${BleUtils.bytesToHex(characteristic!!.value)}")
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
            super.onCharacteristicChanged(gatt, characteristic)
                Log.e(TAG, "收:${BleUtils.bytesToHex(characteristic!!.value)}")
            // Every notification goes through frame reassembly before anything is broadcast.
            handleNotice(characteristic.value)
        }
    }

    /**
     * Ends the scan when the 2-minute timeout set in scan expires.
     */
    private val mScanRunnable = Runnable {
        stopScan()
    }

    /**
     * Asks BluetoothManager for the GATT state of the last device; CONNECTING also counts, so
     * writes and notices pass while the link is still being set up.
     */
    fun isConnection(): Boolean {
        var isConnection = false
        if (isEnabled() && device != null) {
            val state = mBluetoothManager?.getConnectionState(device, BluetoothProfile.GATT)
            Log.e(TAG,"Connection:$state")
            if (state == BluetoothProfile.STATE_CONNECTED || state == BluetoothProfile.STATE_CONNECTING) {
                isConnection = true
            }
        }
        return isConnection
    }

    override fun onBind(intent: Intent?): IBinder {
        return ServiceBinder()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // shutdownNow interrupts write retries still pending; the GATT connection itself is not
        // closed here.
        if (executor != null) {
            executor?.shutdownNow()
            executor = null
        }

        cancel()
        if (mReceiver != null) {
            unregisterReceiver(mReceiver)
            mReceiver = null
        }
        return super.onUnbind(intent)
    }

    // 通过反射调用隐藏的 refresh() 清除 GATT 缓存
    private fun refreshGattCache(gatt: BluetoothGatt?): Boolean {
        // Returns false when the hidden method is missing, gatt is null or the call throws.
        var result = false
        try {
            val localMethod = BluetoothGatt::class.java.getMethod("refresh")
            if (localMethod != null && gatt != null) {
                localMethod.isAccessible = true
                result = localMethod.invoke(gatt) as Boolean
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Must run before scan and connect, which read filter, id and uuids; the list is kept by
     * reference.
     */
    fun config(id: String, filter: String, uuids: MutableList<Array<UUID>>) {
        this.id = id
        this.filter = filter
        this.uuids = uuids
    }

    private fun broadcastUpdate(action: String) {
        sendBroadcast(Intent(action))
    }

    /**
     * Sends a complete frame as ACTION_GATT_READ and drops the buffer, so the next frame needs a
     * fresh header.
     */
    private fun broadcastUpdate(bytes: ByteArray) {
        cancel()
        broadcastUpdate(BleConstant.ACTION_GATT_READ,bytes)
        byteBuffer = null
    }

    /**
     * The scan action expects a BleVo and every other action a ByteArray; any other type throws
     * ClassCastException.
     */
    private fun broadcastUpdate(action: String, a: Any?) {
        val intent = Intent(action)
        if (TextUtils.equals(BleConstant.ACTION_GATT_SCAN, action)) {
            intent.putExtra(BleConstant.EXTRA_DATA, (a as BleVo))
        } else {
            intent.putExtra(BleConstant.EXTRA_DATA, a as ByteArray)
        }
        sendBroadcast(intent)
    }

    override fun onCreate() {
        super.onCreate()
        create()
    }

    /**
     * Registers the adapter-state receiver and fetches BluetoothManager once each; init fails with
     * ACTION_GATT_NOT if the manager is still missing.
     */
    private fun create() {
        if (mReceiver == null) {
            mReceiver = BluetoothSwitchReceiver()
            val filter = IntentFilter()
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            registerReceiver(mReceiver, filter)
        }
        if (mBluetoothManager == null) {
            mBluetoothManager = (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager)
        }
    }

    /**
     * Sets state to 1 or 0 from the adapter and reports ACTION_GATT_ON or ACTION_GATT_OFF; with no
     * BLE feature or adapter only ACTION_GATT_NOT is sent.
     */
    fun init() {
        if (!this.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) || mBluetoothManager == null) {
            broadcastUpdate(BleConstant.ACTION_GATT_NOT)
            return
        }
        mBluetoothAdapter = mBluetoothManager!!.adapter
        if (mBluetoothAdapter == null) {
            broadcastUpdate(BleConstant.ACTION_GATT_NOT)
            return
        }

        if (isEnabled()) {
            state = 1
            broadcastUpdate(BleConstant.ACTION_GATT_ON)
        }else{
            state = 0
            broadcastUpdate(BleConstant.ACTION_GATT_OFF)
        }
    }

    fun isEnabled(): Boolean {
        return mBluetoothAdapter != null && mBluetoothAdapter!!.isEnabled
    }

    /**
     * Only asks the user through the system dialog; FLAG_ACTIVITY_NEW_TASK is needed to start an
     * activity from a service context.
     */
    fun enable() {
        if (!isEnabled()) {
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * Stops any running scan first (which broadcasts ACTION_GATT_SCAN_STOP), then starts an
     * unfiltered low-latency scan and schedules a stop after 2*60*1000 = 120000 ms.
     */
    fun scan() {
        if (mBluetoothAdapter == null) {
            broadcastUpdate(BleConstant.ACTION_GATT_NOT)
            return
        }
        stopScan()
        mBluetoothLeScanner = mBluetoothAdapter!!.bluetoothLeScanner
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build()
        if (mBluetoothLeScanner != null) {
            mBluetoothLeScanner!!.startScan(null, settings, mLeScanCallback)
        }
        broadcastUpdate(BleConstant.ACTION_GATT_SCAN_START)
        mHandler.postDelayed(mScanRunnable, 2 * 60 * 1000L)
    }

    /**
     * Cancels the pending timeout and broadcasts ACTION_GATT_SCAN_STOP on every call, even if no
     * scan was running; exceptions are swallowed.
     */
    fun stopScan() {
        try {
            mHandler.removeCallbacks(mScanRunnable)
            if (mBluetoothLeScanner != null) {
                mBluetoothLeScanner!!.stopScan(mLeScanCallback)
            }
            broadcastUpdate(BleConstant.ACTION_GATT_SCAN_STOP)
        }catch (e:Exception){}
    }

    /**
     * Returns at once while connecting, connected or discovering (state above 1), and otherwise
     * clears the flags and the characteristics found earlier.
     */
    fun connect(bleVo: BleVo) {
        if (state > 1) return
        state = 2
        isDisconnect = false
        isManual = false
        mBluetoothGattService = null
        mWriteCharacteristic = null
        mReadCharacteristic = null

        stopScan()
        if (mBluetoothAdapter == null) {
            broadcastUpdate(BleConstant.ACTION_GATT_NOT)
            return
        }
        // getRemoteDevice throws IllegalArgumentException for a malformed MAC string.
        device = mBluetoothAdapter!!.getRemoteDevice(bleVo.mac)
        if (device == null) {
            state = 1
            broadcastUpdate(BleConstant.ACTION_GATT_DISCONNECTED)
            return
        }
        // Connects directly rather than by autoConnect, over the LE transport; bleVo is kept so
        // reconnect can repeat the attempt.
        mBluetoothGatt = device?.connectGatt(this, false, mBluetoothGattCallback, BluetoothDevice.TRANSPORT_LE)
        this.bleVo = bleVo
    }

    fun reconnect() {
        if (bleVo != null) connect(bleVo!!)
    }

    /**
     * Only asks the stack to drop the link; the STATE_DISCONNECTED callback later closes the GATT
     * object and sends the broadcast.
     */
    fun disconnect() {
        cancel()
        Log.e(TAG,"disconnect")
        isDisconnect = true
        if (mBluetoothGatt != null) {
            mBluetoothGatt!!.disconnect()
            refreshGattCache(mBluetoothGatt)
        }
    }

    /**
     * With no GATT object or no live link, ACTION_GATT_MANUAL_DISCONNECTED is sent right away;
     * otherwise isManual makes the disconnect callback send it.
     */
    fun manualDisconnect() {
        if (isDisconnect) return
        cancel()
        if (mBluetoothGatt == null) {
            broadcastUpdate(BleConstant.ACTION_GATT_MANUAL_DISCONNECTED)
            return
        }
        isManual = true
        if (isConnection()) {
            disconnect()
        } else {
            broadcastUpdate(BleConstant.ACTION_GATT_MANUAL_DISCONNECTED)
        }
    }

    /**
     * Stops the discovery timer, releases the GATT client and clears the reference.
     */
    private fun close() {
        cancel()
        Log.e(TAG,"close")
        if (mBluetoothGatt != null) {
            mBluetoothGatt!!.close()
            refreshGattCache(mBluetoothGatt)
            mBluetoothGatt = null
        }
    }

    /**
     * Marks the drop as manual, asks to disconnect if linked, then closes the GATT object at once.
     */
    override fun destroy() {
        isManual = true
        if (isConnection()) {
            disconnect()
        }else{
            broadcastUpdate(BleConstant.ACTION_GATT_MANUAL_DISCONNECTED)
        }
        close()
        mBluetoothGatt = null
    }

    private var mBluetoothGatt: BluetoothGatt? = null
    private var mBluetoothGattService: BluetoothGattService? = null

    private var mReadCharacteristic: BluetoothGattCharacteristic? = null
    private var mWriteCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * The timer first fires after 2000 ms and then every 1000 ms, calling discoverServices until
     * onServicesDiscovered cancels it. On the 7th tick, at about 8 s, count exceeds 6, the timer
     * is cancelled and disconnect is posted to the main thread, though that tick still calls
     * discoverServices once.
     */
    private fun discoverServices() {
        if (isManual) return
        if (isDisconnect) return
        state = 4
        cancel()
        count = 0
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                count++
                if (count > 6) {
                    cancel()
                    mHandler.post { disconnect() }
                }
                mBluetoothGatt?.discoverServices()
            }
        }, 2000L, 1000L)
    }

    /**
     * Stops and purges the discovery timer; safe to call when none is running.
     */
    private fun cancel() {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer!!.purge()
            mTimer = null
        }
    }

    // 帧头 0x55 0xAA，第三字节为数据长度，整帧长度 = 数据长度 + 5；分包时拼接后再发出
    private fun handleNotice(bytes:ByteArray) {
        // Example: header 55 AA 03 gives length 3 + 5 = 8; an 8-byte notification is sent whole,
        // while a 5-byte one opens an 8-byte buffer that a following 3-byte notification
        // completes.
        if (isManual || isDisconnect || !isConnection()) return
        if (bytes.size >= 3 && bytes[0] == 0x55.toByte() && bytes[1] == 0xAA.toByte()) {
            // Formatting as hex and parsing back yields the unsigned byte, so length ranges from 5
            // to 260.
            length = String.format("%02X", bytes[2]).toInt(16) + 5
            if (length == bytes.size) {
                broadcastUpdate(bytes)
                return
            }
            // A header with an unexpected size starts a new buffer, discarding any partial frame.
            byteBuffer = ByteBuffer.allocate(length)
        }

        // A notification without a header while no buffer is pending is dropped.
        if (byteBuffer != null) {
            val surplus = length - byteBuffer!!.position()
            // Example: length 8, position 5, so surplus is 3; a 5-byte notification completes the
            // frame with its first 3 bytes and its last 2 are handled again as a new notification.
            if (bytes.size > surplus) {
                val copyBytes = BleUtils.copyBytes(bytes, 0, surplus)
                byteBuffer!!.put(copyBytes)
                broadcastUpdate(byteBuffer!!.array())
                handleNotice(BleUtils.copyBytes(bytes, surplus, bytes.size - surplus))
                return
            }

            byteBuffer!!.put(bytes)
            if (byteBuffer!!.position() == length) {
                broadcastUpdate(byteBuffer!!.array())
            }
            return
        }
    }

    private var executor: ExecutorService? = null

    /**
     * On one executor thread, makes up to 10 attempts 30 ms apart, stopping at the first write the
     * stack accepts or when the link is lost.
     */
    fun writeByte(bytes: ByteArray?) {
        if (isManual || isDisconnect || !isConnection() || mBluetoothGatt == null || mWriteCharacteristic == null || bytes == null) return
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor()
        }
        executor?.execute {
            for (i in 0..9) {
                if (!isConnection())break
                mWriteCharacteristic!!.setValue(bytes)
                if (mBluetoothGatt!!.writeCharacteristic(mWriteCharacteristic)) break
                SystemClock.sleep(30)
            }
        }
    }

    /**
     * Defers writeByte by 200 ms on the main handler; the link checks run when the delay ends.
     */
    fun writeDelayByte(bytes: ByteArray){
        mHandler.postDelayed(Runnable {
            writeByte(bytes)
        },200L)
    }

    /**
     * Same as the 200 ms form, with the delay in milliseconds given by the caller.
     */
    fun writeDelayByte(bytes: ByteArray,delay:Long){
        mHandler.postDelayed(Runnable {
            writeByte(bytes)
        },delay)
    }

    /**
     * Maps adapter on and off to state 1 and 0 and forwards them as broadcasts; on off, the GATT
     * reference is dropped without calling close.
     */
    inner class BluetoothSwitchReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (mBluetoothAdapter == null) return
            if (!TextUtils.equals(intent.action, BluetoothAdapter.ACTION_STATE_CHANGED)) return
            val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
            when (state) {
                BluetoothAdapter.STATE_ON -> {
                    this@BleLeService.state = 1
                    broadcastUpdate(BleConstant.ACTION_GATT_ON)
                }
                BluetoothAdapter.STATE_OFF -> {
                    broadcastUpdate(BleConstant.ACTION_GATT_SCAN_STOP)
                    broadcastUpdate(BleConstant.ACTION_GATT_OFF)
                    this@BleLeService.state = 0
                    mBluetoothGatt = null
                }
                else -> {
                }
            }
        }
    }

    /**
     * Gives a bound client direct access to the service instance, so its public methods are called
     * in the client's process.
     */
    inner class ServiceBinder : Binder() {
        fun getService(): BleLeService {
            return this@BleLeService
        }
    }

    companion object{
        /**
         * Gathers every action this service broadcasts; EXTRA_DATA and BLE_SERVICE_UNBIND are
         * added as actions too.
         */
        fun makeGattUpdateIntentFilter():IntentFilter{
            val intentFilter = IntentFilter()
            intentFilter.addAction(BleConstant.ACTION_GATT_NOT)
            intentFilter.addAction(BleConstant.ACTION_GATT_ON)
            intentFilter.addAction(BleConstant.ACTION_GATT_OFF)
            intentFilter.addAction(BleConstant.ACTION_GATT_CONNECTED)
            intentFilter.addAction(BleConstant.ACTION_GATT_DISCONNECTED)
            intentFilter.addAction(BleConstant.ACTION_GATT_SCAN)
            intentFilter.addAction(BleConstant.ACTION_GATT_READ)
            intentFilter.addAction(BleConstant.ACTION_GATT_SERVICE)
            intentFilter.addAction(BleConstant.ACTION_GATT_SCAN_START)
            intentFilter.addAction(BleConstant.ACTION_GATT_SCAN_STOP)
            intentFilter.addAction(BleConstant.ACTION_GATT_WRITE)
            intentFilter.addAction(BleConstant.ACTION_GATT_MANUAL_DISCONNECTED)
            intentFilter.addAction(BleConstant.EXTRA_DATA)
            intentFilter.addAction(BleConstant.BLE_SERVICE_UNBIND)
            return intentFilter
        }
    }
}
