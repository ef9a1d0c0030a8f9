/*
 * Runs a low-latency Bluetooth LE scan and turns raw results into BleVo devices, delivering
 * devices and scan states to one Callback on the main thread. Starts are rate-limited to one per
 * second, and deferred starts are tagged so stopScan() can cancel them. Each result is checked
 * against a per-address cache on a dedicated handler thread before filtering. The results pass
 * through a manufacturer-code filter or a name filter. A timeout stops the scan after two minutes,
 * rescan() extends it, and an already-started error triggers a limited number of delayed restarts.
 * The scanning flag gates both starting and result delivery.
 */
package com.dalnevik.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;

import com.elvishew.xlog.XLog;
import com.dalnevik.ble.bean.BleState;
import com.dalnevik.ble.bean.BleVo;
import com.dalnevik.ble.utils.BleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BleScanner {
    private BluetoothLeScanner bluetoothLeScanner; // 蓝牙扫描器对象
    private final BluetoothAdapter bluetoothAdapter; // 蓝牙适配器
    private final AtomicBoolean scanning = new AtomicBoolean(false); // 是否正在扫描
    /**
     * Carries timeouts, deferred starts and every callback; stopScan() and destroy() clear it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper()); // 主线程Handler            
    private String[] nameFilters; // 蓝牙设备名称过滤器
    private String[] manufacturerIds; // 厂商ID过滤器
    /**
     * Holds the last-seen time per MAC address for at most 100 addresses, evicting the least
     * recently used.
     */
    private final LruCache<String, Long> scannedDevices = new LruCache<>(100); // 已扫描设备的缓存
    private static final long DEVICE_DUPLICATE_INTERVAL = 30_000; // 设备重复处理间隔时间
    private static final int SCAN_TIMEOUT = 120_000; // 扫描超时时间              
    private final Callback callback; // 回调接口
    private static final int MAX_SCAN_RETRY = 3; // 最大扫描重试次数
    private static final long SCAN_RESTART_INTERVAL = 1_000; // 扫描重启间隔时间
    /**
     * Started in the constructor and ended only by destroy(), after which this instance cannot
     * process results again.
     */
    private final HandlerThread scanThread = new HandlerThread("BleScanThread"); // 扫描专用线程  
    private Handler scanHandler; // 扫描任务处理器
    private final Object startToken = new Object(); // 延迟启动任务标记

    /**
     * 构造函数，初始化扫描器
     *
     * @param bluetoothAdapter 蓝牙适配器
     * @param callback         回调接口
     */
    public BleScanner(BluetoothAdapter bluetoothAdapter, Callback callback) {
        this.bluetoothAdapter = bluetoothAdapter;
        this.callback = callback;
        scanThread.start(); // 启动线程
        scanHandler = new Handler(scanThread.getLooper()); // 创建Handler
    }

    /**
     * 扫描限流逻辑
     */
    private long lastScanStart = 0;   // 上次扫描开始时间

    /**
     * Returns how long to wait before a start is allowed. The stamp is updated only when a start
     * is allowed. For example, a last start at 10 000 ms and a call at 10 400 ms give 1 000 − 400
     * = 600 ms to wait.
     */
    private long getDelayIfTooSoon() {
        long now = System.currentTimeMillis(); // 获取当前系统时间
        long elapsed = now - lastScanStart;    // 计算从上次扫描开始到现在的时间间隔
        long wait = SCAN_RESTART_INTERVAL - elapsed; // 计算需要等待的时间
        if (wait > 0) {                              // 如果等待时间大于0，说明还没到允许的扫描时间
            return wait;                             // 返回需要等待的时间
        }
        lastScanStart = now;                         // 更新上次扫描开始时间
        return 0;                                    // 允许启动扫描
    }

    /**
     * 启动扫描
     */
    public void startScan(String[] manufacturerIds, String[] nameFilters) {
        // The flag is set before the delay check, so a second call in the same window is rejected.
        if (scanning.get()) return; // 如果正在扫描，直接返回，避免重复启动扫描
        scanning.set(true); // 设置扫描状态为true，表示正在扫描
        this.manufacturerIds = manufacturerIds; // 设置厂商ID过滤器
        this.nameFilters = nameFilters; // 设置设备名称过滤器

        long delay = getDelayIfTooSoon(); // 获取延迟时间
        if (delay > 0) {
            scanning.set(false); // 延迟执行时不能保留扫描状态，否则延迟任务会直接返回
            // The deferred retry is tagged with startToken so stopScan() can cancel it even though
            // nothing is scanning yet.
            mainHandler.postAtTime(() -> startScan(manufacturerIds, nameFilters), startToken, SystemClock.uptimeMillis() + delay); // 延迟执行扫描
            return; // 返回，避免立即启动扫描
        }

        // 检查蓝牙适配器是否可用
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            failScan("Bluetooth not enabled"); // 蓝牙未启用，扫描失败
            return;
        }

        // 构建扫描设置对象
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY) // 设置扫描模式为低延迟                  
                .setReportDelay(0) // 设置报告延迟为0
                .build(); // 构建扫描设置对象

        // 获取蓝牙扫描器对象
        bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        if (bluetoothLeScanner == null) {
            failScan("BluetoothLeScanner is null"); // 蓝牙扫描器未初始化，扫描失败
            return;
        }

        try {
            // No hardware filters are passed, so every advertisement reaches the callback and
            // filtering happens in software.
            bluetoothLeScanner.startScan(null, settings, scanCallback); // 启动扫描
            updateState(BleState.SCANNING);                                        // 更新状态为扫描中                    
            // The timeout runnable is stopScan(), so an idle scan ends by itself after two
            // minutes.
            mainHandler.postDelayed(scanTimeoutRunnable, SCAN_TIMEOUT); // 设置扫描超时任务
            XLog.i("startScan");
        } catch (Exception e) {
            failScan("startScan exception: " + e.getMessage()); // 扫描过程中发生异常，扫描失败
        }
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        // Cancelled before the scanning check, so a pending deferred start is dropped even when no
        // scan is running.
        mainHandler.removeCallbacksAndMessages(startToken); // 取消尚未执行的延迟启动
        if (!scanning.get()) return; // 如果当前不是在扫描，直接返回
        scanning.set(false); // 设置扫描状态为false
        scannedDevices.evictAll(); // 清除已扫描设备的缓存
        // This also drops the timeout, deferred restarts and device or state deliveries not yet
        // run; STOP_SCAN is posted afterwards, so it survives.
        mainHandler.removeCallbacksAndMessages(null); // 移除所有Handler中的回调
        try {
            bluetoothLeScanner.stopScan(scanCallback); // 停止扫描
        } catch (Exception e) { // 捕获异常
            XLog.e("stopScan failed: " + e.getMessage()); // 打印错误信息
        }
        updateState(BleState.STOP_SCAN); // 更新状态为停止扫描
    }

    // 重新开始扫描
    public void rescan() {
        scannedDevices.evictAll();
        mainHandler.removeCallbacks(scanTimeoutRunnable); // 取消之前的超时计时器
        if (scanning.get()) {
            mainHandler.postDelayed(scanTimeoutRunnable, SCAN_TIMEOUT); // 重新设定计时器
            return;
        }
        startScan(manufacturerIds, nameFilters); // 重新调用 startScan 方法
    }

    /**
     * 扫描超时任务
     */
    private final Runnable scanTimeoutRunnable = this::stopScan;

    /**
     * 扫描失败
     */
    private void failScan(String reason) {
        // The flag is cleared after the state post is queued, so a new start is allowed as soon as
        // this returns.
        XLog.e("Scan failed: " + reason); // 打印错误信息
        updateState(BleState.SCAN_FAIL); // 更新状态为扫描失败
        scanning.set(false); // 设置扫描状态为false
    }

    /**
     * 扫描重试逻辑
     */
    private int scanRetryCount = 0;

    /**
     * 重试扫描
     */
    private void retryScan() {
        // Up to MAX_SCAN_RETRY restarts, SCAN_RESTART_INTERVAL apart; the fourth failure in a row
        // ends in SCAN_FAIL. The count resets only once a scan result arrives.
        if (++scanRetryCount <= MAX_SCAN_RETRY) {
            // Tagged with startToken, so any stopScan() before the delay ends cancels the restart.
            mainHandler.postAtTime(() -> startScan(manufacturerIds, nameFilters), startToken, SystemClock.uptimeMillis() + SCAN_RESTART_INTERVAL); // 延迟执行扫描
        } else {
            failScan("Exceeded retry limit");
        }
    }

    private void resetScanRetry() {
        scanRetryCount = 0;
    }

    /** 
     * 扫描回调
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Late results after a stop, or after destroy() has dropped the handler, are ignored.
            if (!scanning.get() || scanHandler == null) return;
            resetScanRetry(); // 扫描已实际运行，重置扫描重试次数
            // Deduplication and filtering run on the scan thread; only a finished BleVo is posted
            // to the main thread.
            scanHandler.post(() -> {
                if (shouldProcessResult(result)) {
                    BleVo bleVo = processScanResult(result);
                    if (bleVo != null && callback != null) {
                        mainHandler.post(() -> callback.onDeviceFound(bleVo));
                    }
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            // The scan is stopped first, which posts STOP_SCAN, before either a retry or SCAN_FAIL
            // follows.
            stopScan();
            if (errorCode == ScanCallback.SCAN_FAILED_ALREADY_STARTED) {
                retryScan();
            } else {
                failScan("onScanFailed: " + errorCode);
            }
        }
    };

    /**
     * 是否应该处理扫描结果
     */
    private boolean shouldProcessResult(ScanResult result) {
        //mac地址
        String mac = result.getDevice().getAddress();
        //当前时间戳
        long now = System.currentTimeMillis();
        //加锁，确保线程安全
        synchronized (scannedDevices) {
            // 从缓存中获取设备上次扫描时间
            Long lastTime = scannedDevices.get(mac);
            // 如果设备上次扫描时间不为空，且当前时间与上次扫描时间的差值小于设备扫描间隔，则返回false
            if (lastTime != null && now - lastTime < DEVICE_DUPLICATE_INTERVAL) {
                return false;
            }
            // 将当前时间戳添加到缓存中
            scannedDevices.put(mac, now);
            return true;
        }
    }

    /**
     * 处理扫描结果
     */
    private BleVo processScanResult(ScanResult result) {
        // 获取设备名称
        String name = getDeviceName(result);        // 私有方法调用
        if (TextUtils.isEmpty(name)) return null ; // 将 null 设备名过滤前置
        // 过滤厂商ID
        String fitterType = null;
        if (manufacturerIds != null && manufacturerIds.length > 0) {
            fitterType = BleUtils.getTypeCode(result, manufacturerIds);
        }
        // 过滤蓝牙设备名称
        if (!TextUtils.isEmpty(fitterType)) {
            return new BleVo(result.getDevice().getAddress(), name, fitterType, result.getRssi());
        } else if (nameFilters != null && nameFilters.length > 0 && BleUtils.isNameFilter(name, nameFilters)) {
            return new BleVo(result.getDevice().getAddress(), name, "", result.getRssi());
        }
        return null;
    }

    /**
     * 获取设备名称
     */
    private String getDeviceName(ScanResult result) {
        String name = result.getDevice().getName(); // 优先获取广播名称
        if (!TextUtils.isEmpty(name)) {
            return name; // 假设返回非空字符串
        }
        ScanRecord record = result.getScanRecord();
        return (record != null) ? record.getDeviceName() : "";
    }

    /**
     * 构建扫描过滤器
     */
    private List<ScanFilter> buildScanFilters(String[] manufacturerIds) {
        List<ScanFilter> filters = new ArrayList<>();
        // 过滤厂商ID
        if (manufacturerIds != null) {
            for (String idStr : manufacturerIds) {
                try {
                    // IDs are read as hexadecimal, and anything outside 0 to 0xFFFF is skipped.
                    int id = Integer.parseInt(idStr, 16);                     // 解析 Hex 字符串为整数 
                    if (id < 0 || id > 0xFFFF) continue; // 跳过无效 ID
                    ScanFilter filter = new ScanFilter.Builder().setManufacturerData(id, new byte[0]).build();
                    filters.add(filter);
                } catch (NumberFormatException e) {
                    XLog.w("BleScanner", "Invalid manufacturer ID: " + idStr);
                }
            }
        }
        return filters;
    }

    /**
     * 更新状态
     */
    private void updateState(BleState state) {
        if (callback != null) {
            // State changes are always delivered on the main thread, in posting order.
            mainHandler.post(() -> callback.onScanState(state)); // 主线程回调
        }
    }

    /**
     *  资源释放
     */
    public void destroy() {
        // Blocks the caller until the scan thread has finished its queued work, because of the
        // join below.
        stopScan(); // 停止当前扫描

        // 清理扫描相关资源
        manufacturerIds = null; // 清空厂商ID过滤器
        nameFilters = null; // 清空设备名称过滤器

        // 清空已扫描设备缓存
        scannedDevices.evictAll();

        // 清理所有未执行的Handler任务
        mainHandler.removeCallbacksAndMessages(null);

        // 安全终止扫描线程
        if (scanThread != null) {
            scanThread.quitSafely(); // 发送终止消息

            try {
                // 等待线程完全终止
                scanThread.join();

            } catch (InterruptedException e) {
                // 处理线程中断异常
                XLog.e("BleScanner", "Scan thread join interrupted: " + e.getMessage());
            }
        }
        // 清理扫描相关资源
        bluetoothLeScanner = null;
        scanHandler = null;
    }

    // 扫描状态查询方法
    public boolean isScanning() {
        return scanning.get();
    }

    /**
     * Both methods are invoked only on the main thread, through mainHandler.
     */
    public interface Callback {
        /**
         * 扫描到设备
         */
        void onDeviceFound(BleVo bleVo);

        /**
         * 扫描状态回调
         */
        void onScanState(BleState state);
    }
}
