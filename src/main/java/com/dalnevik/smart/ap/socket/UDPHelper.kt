/*
 * Sends UDP requests one at a time and treats any datagram received on the same socket as their
 * acknowledgement. startListening opens one socket, starts a receive thread that posts packets to
 * the main thread and signals an ack channel, and starts a coroutine that drains a priority queue
 * fed by sendMessage. Each queued request is sent, then waits for a signal from that channel, and
 * is retried until acknowledged or out of attempts. The result goes to the send callback on the
 * main thread. stopListening must be called before startListening can open a new socket.
 */
package com.dalnevik.smart.ap.socket

import android.content.Context
import android.net.Network
import android.os.Handler
import android.os.Looper
import com.elvishew.xlog.XLog
import com.dalnevik.smart.utils.AgreementUtils
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel

class UDPHelper private constructor(private val context: Context, private val listenPort: Int = 8150) {
    interface ReceiveCallback {
        fun onReceive(data: ByteArray, fromIp: InetAddress)

        fun onError(e: Throwable)
    }

    interface SendCallback {
        fun onSendSuccess(bytes: ByteArray, targetIp: String, targetPort: Int)

        fun onSendFailed(bytes: ByteArray, targetIp: String, targetPort: Int, e: Throwable?)
    }

    /**
     * One queued send; retryCount counts extra attempts, so 0 still sends once.
     */
    internal data class SendRequest(
        val data: ByteArray,
        val targetIp: String,
        val targetPort: Int,
        val retryCount: Int,
        val retryDelayMillis: Long,
        val timeoutMillis: Long,
        val priority: Int = 0
    ) : Comparable<SendRequest> {
        /**
         * PriorityBlockingQueue takes its smallest element first, so this reversed order puts the
         * highest priority at the head; priority 5 is sent before 0, and requests with equal
         * priority have no guaranteed order.
         */
        override fun compareTo(other: SendRequest): Int {
            // 优先级高的在前
            return other.priority.compareTo(this.priority)
        }
    }

    private var socket: DatagramSocket? = null
    private var receiveThread: Thread? = null
    private var sendJob: Job? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val handler = Handler(Looper.getMainLooper())

    private var receiveCallback: ReceiveCallback? = null
    private var sendCallback: SendCallback? = null

    private val isRunning = AtomicBoolean(false)
    private val sendQueue = PriorityBlockingQueue<SendRequest>()
    /**
     * Conflated, so several packets arriving before a wait collapse into one ack signal.
     */
    private val ackChannel = Channel<Unit>(Channel.CONFLATED)

    companion object {
        private const val TAG = "UDPHelper"
        private var instance: UDPHelper? = null

        // The context and port are only used on the first call; later calls return the existing
        // instance whatever they pass.
        fun getInstance(context: Context, listenPort: Int = 8150): UDPHelper {
            return instance ?: synchronized(this) {
                instance ?: UDPHelper(context, listenPort).also { instance = it }
            }
        }
    }

    @Synchronized
    fun setReceiveCallback(cb: ReceiveCallback) {
        receiveCallback = cb
    }

    @Synchronized
    fun setSendCallback(cb: SendCallback) {
        sendCallback = cb
    }

    fun startListening(network: Network?) {
        // The flag makes repeated calls no-ops until stopListening clears it.
        if (!isRunning.getAndSet(true)) {
            try {
                // The socket is created unbound so that reuseAddress can be set before the bind
                // that follows.
                socket = DatagramSocket(null).apply {
                    reuseAddress = true
                }
                socket?.bind(InetSocketAddress(listenPort))

                network?.let {
                    try {
                        it.bindSocket(socket)
                    } catch (e: Exception) {
                        // The socket stays bound to the port and keeps working with default
                        // routing.
                        XLog.e(TAG, "Network bind failed", e)
                    }
                }

                startReceiveThread()
                startSendLoop()
            } catch (e: Exception) {
                XLog.e(TAG, "Failed to create sockets", e)
                // Resets the running flag and releases whatever was opened, so a later call can
                // try again.
                stopListening()
            }
        }
    }

    private fun startReceiveThread() {
        receiveThread = Thread {
            // Datagrams longer than 1024 bytes are cut to this size.
            val buffer = ByteArray(1024)
            val packet = DatagramPacket(buffer, buffer.size)
            try {
                while (isRunning.get()) {
                    socket?.receive(packet)
                    // Copies only the received bytes, because the buffer is reused for the next
                    // packet.
                    val data = packet.data.copyOf(packet.length)
                    val fromAddress = packet.address

                    XLog.d("$TAG:Receive ${AgreementUtils.byteToHex(data)} from ${fromAddress.hostAddress}")

                    handler.post { receiveCallback?.onReceive(data, fromAddress) }
                    // Any packet from any sender counts as the ack for the request currently
                    // waiting; its content is not checked.
                    scope.launch { ackChannel.send(Unit) }
                }
            } catch (e: Exception) {
                if (isRunning.get()) {
                    XLog.e(TAG, "Receive error", e)
                    handler.post { receiveCallback?.onError(e) }
                }
            }
        }.also { it.start() }
    }

    private fun startSendLoop() {
        sendJob = scope.launch {
            while (isRunning.get()) {
                var lastException: Exception? = null
                // Blocks an IO thread until a request is queued; cancelling the job interrupts the wait.
                val request = runInterruptible { sendQueue.take() }
                var success = false

                // 清空 ack 通道避免遗留信号
                while (ackChannel.tryReceive().isSuccess) {
                    XLog.d(TAG, "Cleared stale ack before sending")
                }

                // Runs retryCount + 1 attempts; with the defaults that is 6, and each can take up
                // to 3000 ms of send time, 3000 ms of ack wait and a 100 ms delay.
                for (attempt in 0..request.retryCount) {
                    if (!isRunning.get()) break
                    try {
                        // 发包并等待 ack
                        withTimeout(request.timeoutMillis) {
                            // 发送操作
                            val address = InetAddress.getByName(request.targetIp)
                            val packet = DatagramPacket(
                                request.data, request.data.size,
                                InetSocketAddress(address, request.targetPort)
                            )
                            socket?.send(packet)
                                ?: throw IllegalStateException("Socket closed")
                        }
                        XLog.d("$TAG:Send attempt ${attempt + 1} to ${request.targetIp}:${request.targetPort}\n${AgreementUtils.byteToHex(request.data)}")
                        // 手动执行接收等待（带超时）
                        withTimeout(request.timeoutMillis) { ackChannel.receive() }
                        success = true
                        break
                    } catch (e: Exception) {
                        lastException = e
                        XLog.e("$TAG:Send or ack timeout attempt ${attempt + 1}", e)
                        // Only failed attempts wait here before the next try.
                        delay(request.retryDelayMillis)
                    }
                }
                // UI 回调
                withContext(Dispatchers.Main) {
                    if (success) {
                        sendCallback?.onSendSuccess(
                            request.data,
                            request.targetIp,
                            request.targetPort
                        )
                    } else {
                        sendCallback?.onSendFailed(
                            request.data,
                            request.targetIp,
                            request.targetPort,
                            lastException
                        )
                    }
                }
            }
        }
    }

    /**
     * Adds to an unbounded queue, so this never blocks and can be called before listening starts;
     * requests wait until the send loop takes them.
     */
    fun sendMessage(
        bytes: ByteArray,
        targetIp: String,
        targetPort: Int,
        retryCount: Int = 5,
        retryDelayMillis: Long = 100,
        timeoutMillis: Long = 3000,
        priority: Int = 0
    ) {
        sendQueue.put(
            SendRequest(
                bytes,
                targetIp,
                targetPort,
                retryCount,
                retryDelayMillis,
                timeoutMillis,
                priority
            )
        )
    }

    fun stopListening() {
        // Only the first call after a start does the cleanup.
        if (!isRunning.getAndSet(false)) return

        // Closing the socket below makes the blocked receive throw; because isRunning is already
        // false, that exception is not reported to onError.
        receiveThread?.interrupt()
        sendJob?.cancel()
        // Queued requests are dropped without any send callback.
        sendQueue.clear()
        socket?.close()

        receiveThread = null
        sendJob = null
        socket = null

        XLog.i(TAG, "UDPHelper stopped")
    }
}
