/*
 * Sends firmware-update (OTA) commands and the firmware image to a connected BLE device over the
 * OTA channel of BleConnect. Control commands are wrapped in the 0x55 0xAA frame built by
 * BleUtils.getBytes. Raw image chunks are written without any framing. The usual order is
 * queryInfo, updateNotice with size and MD5, downloadNotice, then download or resumeDownload. The
 * download runs on its own thread and reports through the Callback. A generation counter, a cancel
 * flag and the last sent chunk index are shared between that thread and callers.
 */
package com.dalnevik.ble.ota;

import android.os.SystemClock;
import android.text.TextUtils;

import com.dalnevik.ble.BleManage;
import com.dalnevik.ble.connect.BleConnect;
import com.dalnevik.ble.utils.BleUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class BleOtaManager {

    /**
     * Resolved once when the singleton is built. It may be null, so every public entry point
     * checks it or isOta() before use.
     */
    private final BleConnect bleConnect = BleManage.get().getBleConnect();
    private static final int DEFAULT_SLEEP_MS = 25;

    private static final byte CMD_QUERY_INFO = (byte) 0x60;
    private static final byte CMD_UPDATE_NOTICE = (byte) 0x61;
    private static final byte CMD_DOWNLOAD_NOTICE = (byte) 0x62;

    private final AtomicBoolean isCancelled = new AtomicBoolean(false);
    /**
     * Bumped on every resumeDownload call, so a worker thread from an earlier call sees a
     * different value and stops with onOtaCanceled instead of interleaving its chunks with the new
     * transfer.
     */
    private final AtomicInteger downloadGeneration = new AtomicInteger(0);
    /**
     * Holds a chunk index, not a byte offset. It only means the same position when resuming with
     * the same chunkSize.
     */
    private volatile int lastOffset = 0;

    public static BleOtaManager get() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final BleOtaManager INSTANCE = new BleOtaManager();
    }

    private BleOtaManager.Callback callback;

    public interface Callback {
        void onOtaProgress(int progress);

        void onOtaComplete();

        void onOtaCanceled();
    }

    public BleOtaManager callback(BleOtaManager.Callback callback) {
        this.callback = callback;
        return this;
    }

    public void setUuid(String uuid) {
        if (bleConnect != null && !TextUtils.isEmpty(uuid)) {
            bleConnect.initOta(uuid);
        }
    }

    /**
     * 设备是否支持OTA
     */
    public boolean isOta() {
        return bleConnect != null && bleConnect.getBleGattServiceManager().isOta();
    }

    /**
     * 获取固件信息
     */
    public void queryInfo() {
        if (!isOta()) return;
        // An empty payload still yields a 6-byte frame: 55 AA 01 60, the checksum, then 5A.
        byte[] bytes = new byte[0];
        bleConnect.writeOta(BleUtils.getBytes(bytes, CMD_QUERY_INFO));
    }

    /**
     * 通知更新固件（校验）
     *
     * @param totalSize    文件大小
     */
    public void updateNotice(int totalSize, String md5) {
        if (!isOta() || TextUtils.isEmpty(md5)) return;
        try {
            byte[] byteMD5Value = md5.getBytes(StandardCharsets.UTF_8);
            // Payload is a 4-byte little-endian size, a 2-byte little-endian MD5 length, then the
            // MD5 text. A 32-character MD5 gives 38 payload bytes and a 44-byte frame.
            ByteBuffer buffer = ByteBuffer.allocate(4+2+byteMD5Value.length);
            buffer.put(BleUtils.intToBytes(totalSize));
            byte[] levelBytes = BleUtils.shortToBytes(byteMD5Value.length);
            buffer.put(levelBytes);
            buffer.put(byteMD5Value);
            bleConnect.writeOta(BleUtils.getBytes(buffer.array(), CMD_UPDATE_NOTICE));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 通知开始下载
     */
    public void downloadNotice(int totalSize) {
        if (!isOta()) return;
        byte[] bytes = BleUtils.intToBytes(totalSize);
        bleConnect.writeOta(BleUtils.getBytes(bytes, CMD_DOWNLOAD_NOTICE));
    }

    /**
     * 下载bin包 从zero开始传输
     */
    public void download(byte[] byteBin) {
        // Each chunk is MTU minus 3 bytes. With an MTU of 247, that is 244 bytes per write.
        resumeDownload(byteBin, bleConnect.getMtu() - 3,0);
    }

    /**
     * 续传或下载bin包
     */
    public void resumeDownload(byte[] byteBin, int chunkSize,int startChunkIndex) {
        if (bleConnect == null || !bleConnect.isConnected() || byteBin == null || callback == null) return;

        // Setting the generation before clearing the cancel flag lets a new call both supersede a
        // running thread and undo an earlier cancelDownload.
        final int generation = downloadGeneration.incrementAndGet();
        isCancelled.set(false);
        lastOffset = startChunkIndex; // 初始化断点
        new Thread(() -> {

            int totalLength = byteBin.length;
            // Rounds up. 1000 bytes at 244 per chunk gives 4 full chunks and a remainder of 24, so
            // 5 chunks, the last one 24 bytes. chunkSize must be positive.
            int totalChunks = totalLength / chunkSize;
            int remainder = totalLength % chunkSize;
            if (remainder > 0) totalChunks++;

            int i = startChunkIndex;
            int lastProgress = 0;

            while (i < totalChunks) {
                // Checked before each chunk, so a cancel after the last chunk has been written
                // still ends in onOtaComplete.
                if(!bleConnect.isConnected() || isCancelled.get() || generation != downloadGeneration.get()) {
                    callback.onOtaCanceled();
                    return;
                }
                // 最后一块可能不足chunkSize
                int size = (i == totalChunks - 1 && remainder > 0) ? remainder : chunkSize;
                byte[] chunk = new byte[size];
                System.arraycopy(byteBin, i * chunkSize, chunk, 0, size);
                // 发送数据
                bleConnect.writeOta(chunk);
                i++;
                lastOffset = i; // 更新断点索引

                // The percentage is computed from chunks sent. It is reported only when it rises,
                // so at most 100 callbacks fire, all on the worker thread. On a resume, the first
                // callback carries the already-reached percentage.
                int currentPercent = (int) (i * 100.0f / totalChunks);
                if (currentPercent > lastProgress) {
                    callback.onOtaProgress(currentPercent);
                    lastProgress = currentPercent;
                }
                // Paces the writes at about 25 ms per chunk. The 5-chunk example takes roughly 125
                // ms plus write time.
                SystemClock.sleep(DEFAULT_SLEEP_MS);
            }

            callback.onOtaComplete();
        }, "BleOtaDownloadThread").start();
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        isCancelled.set(true);
    }

    /**
     * 获取下载断点索引,包序号
     */
    public int getLastOffset() {
        return lastOffset;
    }

}
