/*
 * Coalesces bursts of calls per string key. Each call replaces the key's waiting task in pending,
 * and a task removes its own entry under the same lock just before running, so pending holds at
 * most one waiting task per key. All map access goes through this object's monitor.
 */
package com.dalnevik.smart.utils

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Runs an action once its key has gone delayMs without a newer call. Actions run on one
 * background thread, so callers post to the main thread themselves when they touch views.
 */
class Debounce {
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private val pending = HashMap<String, ScheduledFuture<*>>()

    /**
     * A newer call with the same key cancels the one still waiting. Calls after shutdown are
     * dropped.
     */
    @Synchronized
    fun debounce(key: String, action: () -> Unit, delayMs: Long = 300) {
        if (executor.isShutdown) return
        // cancel(false) never interrupts an action that has already begun.
        pending.remove(key)?.cancel(false)
        lateinit var future: ScheduledFuture<*>
        // debounce holds the lock while scheduling, so even with a delay of 0 the task's
        // synchronized block waits until future is assigned and stored.
        future = executor.schedule({
            synchronized(this) {
                // The identity check keeps the entry when a newer call has already replaced it
                // with its own task.
                if (pending[key] === future) pending.remove(key)
            }
            // The action runs outside the lock, so a slow action never blocks debounce, and the
            // action may call debounce again.
            action()
        }, delayMs, TimeUnit.MILLISECONDS)
        pending[key] = future
    }

    /**
     * Cancels every action still waiting; one already running is left to finish.
     */
    @Synchronized
    fun clear() {
        for (future in pending.values) future.cancel(false)
        pending.clear()
    }

    @Synchronized
    fun shutdown() {
        clear()
        // shutdownNow also interrupts an action that is running; later debounce calls return at
        // the isShutdown check.
        executor.shutdownNow()
    }
}
