/*
 * Gathers Wi-Fi helpers for reading SSIDs and BSSIDs as bytes, building and finding saved network
 * configurations, and checking connectivity and band. SmartVo's byte getters call getSsid,
 * getRawSsidBytesOrElse and convertBssid2Bytes. getRawSsidBytes reaches the SSID octets through
 * reflection and returns null on failure, so the caller can fall back to the string form.
 * isNetworkAvailable combines the system's validated-network flag with ping, which opens either a
 * TCP socket or the shell ping command.
 */
package com.dalnevik.smart.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.text.TextUtils
import java.lang.reflect.InvocationTargetException

object WifiUtils {
    /**
     * Strips quotes only when both ends have one, so "\"Home\"" gives "Home" while "Home" and
     * "\"Home" come back unchanged.
     */
    fun getSsid(ssid: String): String {
        var ssid = ssid
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length - 1)
        }
        return ssid
    }

    fun getRawSsidBytesOrElse(
        info: WifiInfo?,
        orElse: ByteArray
    ): ByteArray {
        val ssidBytes  = getRawSsidBytes(info!!)
        return  ssidBytes ?: orElse
    }

    /**
     * Calls getWifiSsid and then getOctets by reflection; a missing method, a denied access, an
     * exception thrown inside the call or a null receiver all end in null.
     */
    private fun getRawSsidBytes(info: WifiInfo): ByteArray? {
        return try {
            val m = info.javaClass.getMethod("getWifiSsid")
            m.isAccessible = true
            val wifiSsid: Any = m.invoke(info) ?: return null
            val s = wifiSsid.javaClass.getMethod("getOctets")
            s.isAccessible = true
            val obj = s.invoke(wifiSsid)
            obj as ByteArray
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            null
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
            null
        } catch (e: NullPointerException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Trailing empty pieces are dropped before the count check, so "aa:bb:cc:dd:ee:ff:" still
     * passes. Each part is parsed as hex and narrowed to a signed byte, so "ff" becomes -1.
     * Non-hex text throws NumberFormatException.
     */
    fun convertBssid2Bytes(bssid: String): ByteArray {
        val macAddressParts: Array<String> =
            bssid.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
        if (macAddressParts.size != 6) {
            throw IllegalArgumentException("Invalid bssid format")
        }
        val macAddressBytes = ByteArray(macAddressParts.size)
        for (i in macAddressParts.indices) {
            val hex = macAddressParts[i]
            val b = hex.toInt(16).toByte()
            macAddressBytes[i] = b
        }
        return macAddressBytes
    }

    /**
     * All five bitsets are cleared first, so only the flags set below apply. The SSID and keys are
     * wrapped in quotes. An enc value other than OPEN, WPA or WEP returns a config with only the
     * SSID set.
     */
    fun getWifiConfiguration(
        ssid: String,
        password: String,
        enc: String
    ): WifiConfiguration {
        val config = WifiConfiguration()
        config.allowedAuthAlgorithms.clear()
        config.allowedGroupCiphers.clear()
        config.allowedKeyManagement.clear()
        config.allowedPairwiseCiphers.clear()
        config.allowedProtocols.clear()
        config.SSID = "\"$ssid\""
        when (enc) {
            "OPEN" -> {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            }

            "WPA" -> {
                config.preSharedKey = "\"$password\""
                config.hiddenSSID = true
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                // WPA allows both TKIP and CCMP for group and pairwise ciphers, so either kind of
                // network matches.
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                config.status = WifiConfiguration.Status.ENABLED
            }

            "WEP" -> {
                config.wepKeys[0] = "\"" + password + "\""
                config.wepTxKeyIndex = 0
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
            }
        }
        return config
    }

    /**
     * Returns the first saved configuration whose unquoted SSID equals ssid. It returns null when
     * the list is null, empty or has no match.
     */
    fun isExits(
        wifiManager: WifiManager,
        ssid: String
    ): WifiConfiguration? {
        val existingConfigs: List<WifiConfiguration>? = wifiManager.configuredNetworks
        if (existingConfigs != null && existingConfigs.size > 0) {
            for (existingConfig in existingConfigs) {
                val WifiSsid = existingConfig.SSID
                if (TextUtils.equals(getSsid(WifiSsid), ssid)) {
                    return existingConfig
                }
            }
        }
        return null
    }

    // Checks if the device is connected to the network.
    fun isNetworkAvailable(manager: ConnectivityManager, cn: Boolean): Boolean {
        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        // Needs both a validated active network and a successful ping. With no active network the
        // capabilities are null and the result is false. Because && short-circuits, ping runs only
        // when the network is validated, and it blocks the calling thread while it does.
        return (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            ?: false) && ping(cn)
    }

    private fun ping(isCn: Boolean): Boolean {
        // A host without ping (a test run) names a "host:port" to reach over TCP instead: smart.check.host.
        System.getProperty("smart.check.host")?.let { target ->
            return try {
                // The target is split at the last colon, so the host part may itself contain
                // colons. A non-numeric port, a refused connection or no answer within 5000 ms all
                // return false.
                java.net.Socket().use { it.connect(java.net.InetSocketAddress(target.substringBeforeLast(':'), target.substringAfterLast(':').toInt()), 5000) }
                true
            } catch (e: Exception) {
                false
            }
        }
        val url: String = if (isCn) "www.baidu.com" else "www.google.com"
        val result: Int
        try {
            // -c 3 sends three echo requests and -w 5 caps the run at five seconds. waitFor
            // returns ping's exit code, and only 0 counts as reachable.
            result = Runtime.getRuntime()
                .exec("ping -c 3 -w 5 $url")
                .waitFor()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return result == 0
    }

    fun isDisconnected(info: WifiInfo): Boolean {
        // A networkId of -1 or the "<unknown ssid>" placeholder both mean there is no current
        // association.
        return info.networkId == -1 || "<unknown ssid>" == info.ssid
    }

    fun is5G(info: WifiInfo): Boolean {
        val frequency = info.frequency
        // WifiInfo reports frequency in MHz, so 5180 returns true, 2437 returns false, and both
        // bounds are inclusive.
        return frequency in 4901..5899
    }
}
