/*
 * Provisions a device over its own access point. create connects to that AP; on success the
 * process is bound to the AP network, a UDP listener starts and a 0x01 status query goes out. A
 * 0x81 reply selects the new agreement, while a failed query send or five seconds of silence
 * selects the old one, and each of these paths sends the 0x15 credential frame. The first 0x95
 * reply of a run stores 12 bytes, releases the AP after 200 ms and polls the main network every 2
 * s until success is reported. init must run before create, and the flags oldAgreement and
 * isFinished are shared between UDP callbacks and coroutines.
 */
package com.dalnevik.smart.ap

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.text.TextUtils
import com.dalnevik.smart.SmartImpl
import com.dalnevik.smart.ap.socket.UDPHelper
import com.dalnevik.smart.bean.SmartVo
import com.dalnevik.smart.callback.SmartCallback
import com.dalnevik.smart.utils.AgreementUtils
import com.dalnevik.smart.utils.WifiUtils
import kotlinx.coroutines.*
import java.net.InetAddress
import java.nio.ByteBuffer

/**
 * SoftAP Wi-Fi provisioning implementation:
 * - connect to the device's access point;
 * - send protocol commands through a UDP socket bound to that Android Network;
 * - send 0x01 status query;
 * - send 0x15 Wi-Fi credential payload;
 * - after 0x95 is received, release the temporary AP and check main network availability.
 */
class WifiApBuild : SmartImpl {

    private var context: Context? = null
    private var callback: SmartCallback? = null
    private var smart: SmartVo? = null

    /**
     * SupervisorJob keeps one failed timer or poll loop from cancelling the others in the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var apWifiConnector: ApWifiConnector? = null
    private var udpHelper: UDPHelper? = null

    private var networkCheckJob: Job? = null
    private var statusQueryJob: Job? = null
    private var macBytes: ByteArray? = null
    /**
     * Rewritten on each path that sends credentials, and read by buildApConfigCommand to pick the
     * server.
     */
    private var oldAgreement = true

    /**
     * Volatile because it is set from the UDP receive callback and reset in create, so only the
     * first 0x95 frame of a run releases the AP.
     */
    @Volatile
    private var isFinished = false

    override fun init(context: Context, callback: SmartCallback): SmartImpl {
        this.context = context
        this.callback = callback
        this.apWifiConnector = ApWifiConnector(context, wifiCallback)
        return this
    }

    override fun create(smart: SmartVo) {
        this.smart = smart
        // Per-run state is cleared so a repeated create starts fresh.
        isFinished = false
        macBytes = null

        callback?.onSmartStart()
        apWifiConnector?.connectToAp(
            smart.apSsid,
            smart.apPassword,
            true,
            20_000L
        )
    }

    private val wifiCallback = object : ApWifiConnector.Callback() {
        override fun onFirstConnection() {
            super.onFirstConnection()
            callback?.onFirstConnection()
        }

        override fun onConnectSuccess(network: Network?) {
            if (network != null) {
                (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                    ?.bindProcessToNetwork(network)
            }
            initUDPHelper(network)
            sendProvisionCommands()
        }

        override fun onConnectFailed(reason: ErrorReason) {
            when (reason) {
                ErrorReason.MISSING_PERMISSION -> callback?.onSmartFail(UNKNOWN_FAIL)
                // A second connect request while one is running reports nothing, so the running
                // attempt is not shown as failed.
                ErrorReason.ALREADY_CONNECTING -> Unit
                else -> callback?.onSmartFail(CONNECT_DEVICE_FAIL)
            }
        }
    }

    private fun initUDPHelper(network: Network?) {
        val appContext = context ?: return
        // The helper is made once and kept across runs, but startListening is called on every
        // connection.
        if (udpHelper == null) {
            udpHelper = UDPHelper.getInstance(appContext, 8150).apply {
                setReceiveCallback(this@WifiApBuild.receiveCallback)
                setSendCallback(this@WifiApBuild.sendCallback)
            }
        }
        udpHelper?.startListening(network)
    }

    private fun sendProvisionCommands() {
        // 0x01: status query
        val statusQuery = AgreementUtils.getByte(ByteArray(0), 0x01.toByte())
        sendUdp(statusQuery)
        // status query not answered in time: fall back to the old agreement
        statusQueryJob?.cancel()
        statusQueryJob = scope.launch {
            delay(5_000L)
            oldAgreement = true
            buildApConfigCommand()?.let { sendUdp(it) }
        }
    }

    private fun buildApConfigCommand(): ByteArray? {
        val item = smart!!
        // The country check is a substring test on the text "HK,US". For example, with
        // oldAgreement true, country "CN" gives the fallback host, while "US" gives item.domain.
        val targetServer = if (oldAgreement && (!"HK,US".contains(smart!!.country))) {
            "fallback.iot.example"
        } else {
            item.domain
        }

        // Kotlin's toByteArray encodes as UTF-8, so the lengths below count bytes, not characters.
        val ssidData = smart?.ssid?.toByteArray() ?: ByteArray(0)
        val passwordData = smart?.password?.toByteArray() ?: ByteArray(0)
        val urlData = targetServer.toByteArray()

        /**
         * 标准包结构：
         * |    ssid len   |  ssid content |   password len  |  password content |   url len   |   url content  |
         * |    1 byte     |   N bytes     |      1 byte     |    N bytes        |   1 byte    |   N bytes      |
         */
        val buffer = ByteBuffer.allocate(
            1 + ssidData.size + 1 + passwordData.size + 1 + urlData.size
        )

        // toByte keeps only the low 8 bits, so a length of 200 is written as 0xC8.
        buffer.put(ssidData.size.toByte())
        buffer.put(ssidData)

        buffer.put(passwordData.size.toByte())
        buffer.put(passwordData)

        buffer.put(urlData.size.toByte())
        buffer.put(urlData)

        // 0x15: Wi-Fi credential payload
        return AgreementUtils.getByte(buffer.array(), 0x15.toByte())
    }

    // The device address can be overridden by the system properties smart.ap.host / smart.ap.port.
    private fun sendUdp(
        bytes: ByteArray,
        ip: String = System.getProperty("smart.ap.host", "192.168.43.1"),
        port: Int = Integer.getInteger("smart.ap.port", 8150)
    ) {
        udpHelper?.sendMessage(bytes, ip, port)
    }

    private val sendCallback = object : UDPHelper.SendCallback {
        override fun onSendSuccess(bytes: ByteArray, targetIp: String, targetPort: Int) {
        }

        // Index 3 is the command byte, the same position matched in onReceive; only a failed
        // status query falls back, and failed credential sends are ignored.
        override fun onSendFailed(bytes: ByteArray, targetIp: String, targetPort: Int, e: Throwable?) {
            // status query not answered: fall back to the old agreement
            if (bytes[3] == 0x01.toByte()) {
                statusQueryJob?.cancel()
                oldAgreement = true
                buildApConfigCommand()?.let { sendUdp(it) }
            }
        }
    }

    private val receiveCallback = object : UDPHelper.ReceiveCallback {
        override fun onReceive(data: ByteArray, fromIp: InetAddress) {
            // Frames shorter than 4 bytes have no command byte and are dropped.
            if (data.size < 4) return
            when (data[3]) {
                0x81.toByte() -> {
                    statusQueryJob?.cancel()
                    oldAgreement = false
                    buildApConfigCommand()?.let { sendUdp(it) }
                }

                0x95.toByte() -> {
                    // The 12 bytes after the 4-byte header are what later becomes the success
                    // string.
                    if (data.size < 4 + 12) return
                    // This reply goes out for every 0x95 frame, including repeats, because it
                    // comes before the isFinished check.
                    sendUdp(byteArrayOf(0x55, 0xAA.toByte(), 0x01, 0x16.toByte(), 0x00, 0x5A))

                    if (!isFinished) {
                        isFinished = true
                        macBytes = ByteArray(12)
                        System.arraycopy(data, 4, macBytes!!, 0, macBytes!!.size)

                        // Listening stops and the AP is released 200 ms after the reply above was
                        // passed to sendMessage.
                        scope.launch {
                            delay(200)
                            udpHelper?.stopListening()
                            apWifiConnector?.release()
                            startNetworkCheck()
                        }
                    }
                }
            }
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            callback?.onSmartFail(DEVICE_SOCKET_FAIL)
        }
    }

    private fun startNetworkCheck() {
        // Prevents a second poll loop if this is reached again while one is still running.
        if (networkCheckJob?.isActive == true) return

        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        // True only when the country is exactly "CN".
        val checkCn = TextUtils.equals(smart?.country, "CN")

        networkCheckJob = scope.launch {
            while (isActive) {
                val available = WifiUtils.isNetworkAvailable(manager, checkCn)
                if (available) {
                    // Success is reported on the main thread, and the 12 stored bytes are decoded
                    // with the platform default charset.
                    withContext(Dispatchers.Main) {
                        callback?.onSmartSuccess(macBytes?.let { String(it) } ?: "")
                    }
                    return@launch
                }
                delay(2_000)
            }
        }
    }

    override fun destroy() {
        // Cancelling the scope also stops any pending timer, delayed release or poll loop, and no
        // new coroutine can start in it afterwards.
        scope.cancel()
        networkCheckJob?.cancel()
        udpHelper?.stopListening()
        apWifiConnector?.cancelConnect()
    }
}
