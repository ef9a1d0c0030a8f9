/*
 * Serialises outgoing byte packets so only one is in flight at a time. The head of a FIFO queue is
 * handed to Callback.onWriteNext and stays queued until onWriteComplete removes it. Failures go
 * through retryOrDiscard, which resends the head after 100 ms up to three times and then drops it
 * with onWriteFailed. A 5 s timeout on a dedicated HandlerThread triggers that same path, and
 * release() stops the thread.
 */
package com.dalnevik.ble.connect;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

public class BleWriteQueueManager {
    private static final int WRITE_TIMEOUT_MS = 5000;
    private static final int MAX_WRITE_RETRIES = 3;
    private static final int WRITE_RETRY_DELAY_MS = 100;

    private final Queue<byte[]> writeQueue = new LinkedList<>();
    private final AtomicBoolean isWriting = new AtomicBoolean(false);
    private final Object lock = new Object();
    private final HandlerThread handlerThread;
    private final Handler handler;
    private final Callback callback;

    private int writeRetryCount = 0;
    private Runnable writeTimeoutRunnable = null;

    public interface Callback {
        void onWriteNext(byte[] data);

        void onWriteTimeout();

        void onWriteFailed(byte[] data);
    }

    public BleWriteQueueManager(Callback callback) {
        this.callback = callback;
        this.handlerThread = new HandlerThread("BleWriteQueueThread");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    public void offer(byte[] data) {
        // Null or empty packets are dropped silently.
        if (data == null || data.length == 0) {
            return;
        }
        synchronized (lock) {
            writeQueue.offer(data);
        }
        writeNext();
    }

    /**
     * Polls the head unconditionally, so it must be called only for the write in flight.
     */
    public void onWriteComplete() {
        cancelWriteTimeout();
        synchronized (lock) {
            writeRetryCount = 0;
            writeQueue.poll(); // 移除已成功写入的数据
        }
        isWriting.set(false);
        writeNext();
    }

    public void writeNext() {
        if (isWriting.get()) {
            return;
        }

        byte[] data;
        synchronized (lock) {
            if (writeQueue.isEmpty()) {
                return;
            }
            data = writeQueue.peek(); // 暂时不移除，等待写入成功后再移除
        }

        // compareAndSet closes the gap left after the earlier check, so two callers cannot both
        // start a write.
        if (isWriting.compareAndSet(false, true)) {
            if (callback != null && data != null) {
                callback.onWriteNext(data);
                scheduleWriteTimeout();
            }
        }
    }

    public void retryOrDiscard() {
        cancelWriteTimeout();

        writeRetryCount++;
        // Counts failures of the current head: failures 1 to 3 resend it after 100 ms, and the
        // fourth discards it and resets the count for the next packet.
        if (writeRetryCount <= MAX_WRITE_RETRIES) {
            handler.postDelayed(() -> {
                isWriting.set(false);
                writeNext();
            }, WRITE_RETRY_DELAY_MS);
        } else {
            byte[] discardedData;
            synchronized (lock) {
                discardedData = writeQueue.poll();
            }
            writeRetryCount = 0;
            isWriting.set(false);
            if (callback != null && discardedData != null) {
                callback.onWriteFailed(discardedData);
            }
            writeNext();
        }
    }

    private void scheduleWriteTimeout() {
        cancelWriteTimeout();
        // The retry or discard runs before onWriteTimeout is reported.
        writeTimeoutRunnable = () -> {
            retryOrDiscard();
            callback.onWriteTimeout();
        };
        handler.postDelayed(writeTimeoutRunnable, WRITE_TIMEOUT_MS);
    }

    private void cancelWriteTimeout() {
        if (writeTimeoutRunnable != null) {
            handler.removeCallbacks(writeTimeoutRunnable);
            writeTimeoutRunnable = null;
        }
    }

    public void clear() {
        synchronized (lock) {
            writeQueue.clear();
            isWriting.set(false);
            writeRetryCount = 0;
        }
        // Also drops a pending retry, so nothing restarts writing after the clear.
        handler.removeCallbacksAndMessages(null);
        cancelWriteTimeout();
    }

    public void release() {
        clear();
        handlerThread.quitSafely();
    }
}
