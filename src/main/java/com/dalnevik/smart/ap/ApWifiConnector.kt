/*
 * Connects the device to a named Wi-Fi access point and reports the outcome through an overridable
 * Callback. connectToAp checks permissions, claims the single isConnecting flag and remembers the
 * currently joined network. tryConnect then drives attempts through internalConnect, which uses a
 * WifiNetworkSpecifier request on Android 10 and later, or a WifiConfiguration plus a
 * network-state broadcast receiver on older versions. Each attempt races a main-thread Handler
 * timeout, and failures are retried after a delay until the budget runs out, when the saved
 * network is re-enabled. The timeout runnable, receiver, network callback and binding live in
 * shared fields that cancelConnect or release tears down.
 */
package com.dalnevik.smart.ap

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.elvishew.xlog.XLog
import java.util.concurrent.atomic.AtomicBoolean

class ApWifiConnector(
    private val context: Context,
     var callback: Callback
) {
    /**
     * Every hook has an empty default body, so callers override only the events they care about.
     */
    abstract class Callback {
        open fun onFirstConnection() {}
        open fun onConnectSuccess(network: Network?) {}
        open fun onConnectFailed(reason: ErrorReason) {}
        open fun onDisconnected() {}
    }

    /**
     * The WifiManager comes from the application context, while the ConnectivityManager uses the
     * context passed in.
     */
    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Timeouts and delayed retries are posted here, so they run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reset at the start of each retry, so logged durations measure only the current attempt.
     */
    private var currentAttemptStartTime = 0L
    /**
     * Only one connection may be in progress per instance; it is cleared on success, final
     * failure, disconnect and cancelConnect.
     */
    private val isConnecting = AtomicBoolean(false)

    private var isBoundNetwork = false
    private var wifiReceiver: BroadcastReceiver? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * At most one timeout is pending at a time, because startTimeout cancels the previous one
     * before posting.
     */
    private var timeoutRunnable: Runnable? = null

    /**
     * With retryDelay, a persistent failure gives one initial attempt plus up to three retries,
     * five seconds apart.
     */
    private val maxRetry = 3
    private val retryDelay = 5000L
    private var retryCount = 0
    private var currentSsid = ""

    /**
     * Stays null when no network was joined before the attempt, which makes restoreOriginalWifi do
     * nothing.
     */
    private var originalNetworkId: Int? = null
    private var originalSsid: String? = null

    // Delivers onConnectSuccess to the wrapped callback at most once
    private class CallbackWrapper(private val callback: Callback) : Callback() {
        private val successCalled = AtomicBoolean(false)

        override fun onConnectSuccess(network: Network?) {
            if (successCalled.compareAndSet(false, true)) {
                callback.onConnectSuccess(network)
            }
        }

        override fun onFirstConnection() {
            callback.onFirstConnection()
        }

        override fun onConnectFailed(reason: ErrorReason) {
            callback.onConnectFailed(reason)
        }

        override fun onDisconnected() {
            callback.onDisconnected()
        }
    }

    /**
     * Failures found before the flag is claimed go straight to the caller's callback, while later
     * results go through a CallbackWrapper created for this call.
     */
    fun connectToAp(
        ssid: String,
        password: String?,
        isWpa2: Boolean = true,
        timeoutMs: Long = 10_000L
    ) {
        logd("🔹 connectToAp start for SSID: $ssid")

        // Permissions are checked before claiming isConnecting, so a missing permission never
        // leaves the flag stuck at true.
        if (!hasWifiPermissions()) {
            logd("❌ Missing necessary permissions")
            callback.onConnectFailed(ErrorReason.MISSING_PERMISSION)
            return
        }

        if (!isConnecting.compareAndSet(false, true)) {
            logd("❌ Already connecting another network")
            callback.onConnectFailed(ErrorReason.ALREADY_CONNECTING)
            return
        }

        currentSsid = ssid
        // retryCount restarts at zero for each new connectToAp call, so every call gets the full
        // retry budget.
        retryCount = 0
        currentAttemptStartTime = System.currentTimeMillis()
        logd("⏱ Connection attempt start at $currentAttemptStartTime")

        val safeCallback = CallbackWrapper(callback)

        val currentWifi = wifiManager.connectionInfo
        // The compare uses the cleaned SSID, because connectionInfo reports it in quotes; a
        // reported "\"Cam_AP\"" matches ssid Cam_AP.
        if (cleanSsid(currentWifi?.ssid) == ssid) {
            logd("✅ Already connected to target SSID: $ssid")
            isConnecting.set(false)
            safeCallback.onConnectSuccess(null)
            return
        }

        // The network is saved only after the already-connected check, so restoreOriginalWifi can
        // return to it if every attempt fails.
        saveOriginalNetwork()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tryConnect(ssid, password, isWpa2, timeoutMs, safeCallback)
        } else {
            checkSsidExistsBelowQ(ssid) { exists ->
                if (!exists) {
                    logd("❌ SSID not found (legacy scan)")
                    safeCallback.onConnectFailed(ErrorReason.UNKNOWN)
                    isConnecting.set(false)
                } else {
                    tryConnect(ssid, password, isWpa2, timeoutMs, safeCallback)
                }
            }
        }
    }

    /**
     * Wraps the caller's callback with retry and bookkeeping logic, then starts one attempt
     * through internalConnect.
     */
    private fun tryConnect(
        ssid: String,
        password: String?,
        isWpa2: Boolean,
        timeoutMs: Long,
        callback: Callback
    ) {
        logd("🔹 tryConnect to $ssid, attempt #${retryCount + 1}")

        internalConnect(ssid, password, isWpa2, timeoutMs, object : Callback() {
            override fun onConnectSuccess(network: Network?) {
                val usedTime = System.currentTimeMillis() - currentAttemptStartTime
                logd("✅ Connected to $ssid in ${usedTime}ms")
                isConnecting.set(false)
                // The first successful connection to an SSID on this device fires
                // onFirstConnection before onConnectSuccess, and it is then recorded so it does
                // not fire again.
                if(isFirstConnection(ssid)){
                    callback.onFirstConnection()
                    markSsidConnected(ssid)
                }
                callback.onConnectSuccess(network)
            }

            override fun onConnectFailed(reason: ErrorReason) {
                val usedTime = System.currentTimeMillis() - currentAttemptStartTime
                logd("❌ Connection failed to $ssid, reason=$reason, duration=${usedTime}ms")
                // The check uses retryCount before incrementing it: failures with counts 0, 1 and
                // 2 schedule retries, and the fourth failure (count 3) gives up.
                if (retryCount++ < maxRetry) {
                    logd("🔄 Retrying in ${retryDelay}ms, retry #${retryCount + 1}")
                    // cancelConnect clears every pending handler message, which also drops a retry
                    // scheduled here.
                    handler.postDelayed({
                        currentAttemptStartTime = System.currentTimeMillis()
                        tryConnect(ssid, password, isWpa2, timeoutMs, callback)
                    }, retryDelay)
                } else {
                    isConnecting.set(false)
                    // The original network is re-enabled before the caller hears of the final
                    // failure.
                    restoreOriginalWifi()
                    callback.onConnectFailed(reason)
                }
            }

            override fun onDisconnected() {
                logd("⚠️ Network disconnected: $ssid")
                isConnecting.set(false)
                restoreOriginalWifi()
                callback.onDisconnected()
            }
        })
    }

    /**
     * The attempt is routed by API level, and both paths report success, failure or loss through
     * the given callback.
     */
    private fun internalConnect(
        ssid: String,
        password: String?,
        isWpa2: Boolean,
        timeoutMs: Long,
        callback: Callback
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectAndroid10Plus(ssid, password, isWpa2, timeoutMs, callback)
        } else {
            connectBelowAndroid10(ssid, password, isWpa2, timeoutMs, callback)
        }
    }

    private fun connectAndroid10Plus(
        ssid: String,
        password: String?,
        isWpa2: Boolean,
        timeoutMs: Long,
        callback: Callback
    ) {
        logd("🔹 Android 10+ connect using WifiNetworkSpecifier")
        @Suppress("DEPRECATION")
        val specifierBuilder = WifiNetworkSpecifier.Builder()
            .setSsid(ssid)

        // Without a passphrase, or when isWpa2 is false, the specifier describes an open network.
        if (isWpa2 && !password.isNullOrEmpty()) {
            specifierBuilder.setWpa2Passphrase(password)
        }

        val specifier = specifierBuilder.build()

        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .setNetworkSpecifier(specifier)
            .build()

        // The callback is stored in the field so the timeout and cancelConnect can unregister it.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                cancelTimeout()
                // Binding the process makes its sockets use the access point's network rather than
                // the default network.
                bindToNetwork(network)
                logd("✅ Network available: $network, bound=$isBoundNetwork")
                callback.onConnectSuccess(network)
            }

            override fun onUnavailable() {
                cancelTimeout()
                logd("❌ Network unavailable")
                callback.onConnectFailed(ErrorReason.NETWORK_UNAVAILABLE)
            }

            override fun onLost(network: Network) {
                unbindNetwork()
                logd("⚠️ Network lost: $network")
                callback.onDisconnected()
                // release runs cancelConnect, which unregisters this callback and re-enables the
                // saved original network.
                release()
            }
        }

        connectivityManager.requestNetwork(request, networkCallback!!)

        // On timeout the request is unregistered, so no later callback arrives, and the failure
        // then enters tryConnect's retry logic, which files a fresh request.
        startTimeout(timeoutMs) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback!!)
            } catch (e: Exception) {

            }
            logd("❌ Connection timeout after ${timeoutMs}ms")
            callback.onConnectFailed(ErrorReason.CONNECTION_TIMEOUT)
        }
    }

    @Suppress("DEPRECATION")
    private fun connectBelowAndroid10(
        ssid: String,
        password: String?,
        isWpa2: Boolean,
        timeoutMs: Long,
        callback: Callback
    ) {
        logd("🔹 Android <10 connect using WifiConfiguration")
        val wifiConfig = WifiConfiguration().apply {
            // WifiConfiguration expects the SSID and passphrase wrapped in double quotes.
            SSID = "\"$ssid\""
            allowedKeyManagement.set(
                if (isWpa2 && !password.isNullOrEmpty()) WifiConfiguration.KeyMgmt.WPA_PSK
                else WifiConfiguration.KeyMgmt.NONE
            )
            if (!password.isNullOrEmpty()) preSharedKey = "\"$password\""
        }

        // addNetwork returns -1 when the system rejects the configuration; that failure also
        // counts toward retries.
        val netId = wifiManager.addNetwork(wifiConfig)
        if (netId == -1) {
            logd("❌ Add network failed for $ssid")
            callback.onConnectFailed(ErrorReason.ADD_NETWORK_FAILED)
            return
        }

        wifiReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // NETWORK_STATE_CHANGED_ACTION also fires for intermediate states, so success
                // needs both a connected NetworkInfo and a matching current SSID.
                val info = intent?.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                val currentInfo = wifiManager.connectionInfo
                val currentSsid = cleanSsid(currentInfo?.ssid)

                if (currentSsid == ssid && info?.isConnected == true) {
                    cancelTimeout()
                    safeUnregisterReceiver(wifiReceiver)
                    logd("✅ Connected to $ssid (legacy)")
                    callback.onConnectSuccess(null)
                }
            }
        }

        safeRegisterReceiver(wifiReceiver!!, IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION))

        wifiManager.disconnect()
        // The network is enabled with disableOthers set to true, between a disconnect and a
        // reconnect, so the device switches to the target network.
        wifiManager.enableNetwork(netId, true)
        wifiManager.reconnect()

        startTimeout(timeoutMs) {
            // The receiver is unregistered so a late broadcast cannot report success after the
            // failure has been delivered.
            safeUnregisterReceiver(wifiReceiver)
            logd("❌ Connection timeout (legacy) for $ssid")
            callback.onConnectFailed(ErrorReason.CONNECTION_TIMEOUT)
        }
    }

    // Legacy devices skip the scan and always report the SSID as present
    @Suppress("DEPRECATION")
    private fun checkSsidExistsBelowQ(ssid: String, result: (Boolean) -> Unit) {
        logd("🔹 Skipping scan on legacy devices for $ssid")
        result(true)
    }

    /**
     * Cancelling first keeps a single timeout per instance even when attempts follow each other.
     */
    private fun startTimeout(timeoutMs: Long, onTimeout: () -> Unit) {
        cancelTimeout()
        timeoutRunnable = Runnable { onTimeout() }
        handler.postDelayed(timeoutRunnable!!, timeoutMs)
    }

    private fun cancelTimeout() {
        timeoutRunnable?.let { handler.removeCallbacks(it) }
        timeoutRunnable = null
    }

    /**
     * removeCallbacksAndMessages(null) clears every pending timeout and scheduled retry on the
     * handler.
     */
    fun cancelConnect() {
        logd("⚠️ cancelConnect called")
        isConnecting.set(false)
        cancelTimeout()
        handler.removeCallbacksAndMessages(null)
        safeUnregisterReceiver(wifiReceiver)
        wifiReceiver = null

        // networkCallback is only ever assigned by the Android 10+ path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            networkCallback?.let {
                try {
                    connectivityManager.unregisterNetworkCallback(it)
                } catch (_: Exception) {}
                unbindNetwork()
                networkCallback = null
            }
        }

        restoreOriginalWifi()
    }

    fun release() {
        cancelConnect()
    }

    /**
     * A null network yields false without calling the system; if the call throws, isBoundNetwork
     * keeps its previous value.
     */
    private fun bindToNetwork(network: Network?) {
        try {
            isBoundNetwork = network != null && connectivityManager.bindProcessToNetwork(network)
            logd("🔹 bindToNetwork: $network, success=$isBoundNetwork")
        } catch (e: Exception) {}
    }

    private fun unbindNetwork() {
        try {
            // Binding to null returns process traffic to the default network.
            connectivityManager.bindProcessToNetwork(null)
            logd("🔹 unbindNetwork called")
        } catch (e: Exception) {}
        isBoundNetwork = false
    }

    private fun safeRegisterReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        try {
            context.registerReceiver(receiver, filter)
        } catch (e: Exception) {}
    }

    /**
     * Unregistering a receiver that is already unregistered throws IllegalArgumentException, which
     * is swallowed here.
     */
    private fun safeUnregisterReceiver(receiver: BroadcastReceiver?) {
        try {
            receiver?.let { context.unregisterReceiver(it) }
        } catch (e: Exception) {}
    }

    private fun saveOriginalNetwork() {
        val wifiInfo = wifiManager.connectionInfo
        // A networkId of -1 means the device is not joined to a configured network, so nothing is
        // saved.
        if (wifiInfo != null && wifiInfo.networkId != -1) {
            originalNetworkId = wifiInfo.networkId
            originalSsid = cleanSsid(wifiInfo.ssid)
            logd("🔹 Saved original network: $originalSsid ($originalNetworkId)")
        }
    }

    private fun restoreOriginalWifi() {
        originalNetworkId?.let {
            wifiManager.disconnect()
            wifiManager.enableNetwork(it, true)
            wifiManager.reconnect()
            logd("🔹 Restored original Wi-Fi: $originalSsid ($it)")
        }
        // Clearing the saved values makes a second call, such as from both onDisconnected and
        // release, do nothing.
        originalNetworkId = null
        originalSsid = null
    }

    /**
     * This removes every double quote and trims spaces, e.g. "\"Cam_AP \"" becomes Cam_AP.
     */
    private fun cleanSsid(raw: String?): String? = raw?.replace("\"", "")?.trim()

    @SuppressLint("InlinedApi")
    fun hasWifiPermissions(): Boolean {
        val locationPermission =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

        val wifiStatePermission =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_WIFI_STATE
            ) == PackageManager.PERMISSION_GRANTED

        var nearbyWifiPermission = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            nearbyWifiPermission =
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.NEARBY_WIFI_DEVICES
                ) == PackageManager.PERMISSION_GRANTED
        }
        return locationPermission && wifiStatePermission && nearbyWifiPermission
    }


    private fun isFirstConnection(ssid: String): Boolean {
        // The history lives in private SharedPreferences, keyed by the raw SSID with a boolean
        // value.
        val prefs = context.getSharedPreferences("ssid_history", Context.MODE_PRIVATE)
        return !prefs.getBoolean(ssid, false)
    }

    private fun markSsidConnected(ssid: String) {
        val prefs = context.getSharedPreferences("ssid_history", Context.MODE_PRIVATE)
        // apply writes asynchronously, so the flag is visible in memory at once but may reach disk
        // later.
        prefs.edit().putBoolean(ssid, true).apply()
    }

    private fun logd(msg: String) {
        // Every message gets the class name prefix and is logged at info level.
        XLog.i("ApWifiConnector:$msg")

    }
}
