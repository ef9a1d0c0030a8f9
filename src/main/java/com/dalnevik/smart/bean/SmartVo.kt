/*
 * Holds Wi-Fi credentials, an access-point SSID and password, a domain and a country, and turns
 * them into the byte arrays read through its getters. The first two constructors and setWifiInfo
 * copy the unquoted SSID and the BSSID out of a WifiInfo. The getters recompute on every read, so
 * later changes to the fields show up in the next read.
 */
package com.dalnevik.smart.bean

import android.net.wifi.WifiInfo
import com.dalnevik.smart.utils.WifiUtils

class SmartVo {
    var apSsid = ""
    var apPassword = ""
    var ssid = ""
    var password = ""
    var domain = ""
    var country = ""

    var bssid: String? = null

    var info: WifiInfo? = null

    constructor(
        info: WifiInfo,
        password: String,
        domain: String
    ) {
        this.info = info
        this.ssid = WifiUtils.getSsid(info.ssid).toString()
        this.password = password
        bssid = info.bssid
        this.domain = domain
    }

    constructor(
        info: WifiInfo,
        password: String,
        apSsid: String,
        apPassword: String,
        domain: String,
        country: String
    ) {
        this.info = info
        this.ssid = WifiUtils.getSsid(info.ssid).toString()
        this.password = password
        this.bssid = info.bssid
        this.apSsid = apSsid
        this.apPassword = apPassword
        this.domain = domain
        this.country = country
    }

    /**
     * Leaves info and bssid null and ssid empty, so bssidBytes returns null until setWifiInfo is
     * called.
     */
    constructor(
        apSsid: String,
        apPassword: String,
        country: String
    ) {
        this.apSsid = apSsid
        this.apPassword = apPassword
        this.domain = ""
        this.country = country
    }

    /**
     * Replaces only the network-side fields, and keeps apSsid, apPassword and country as they
     * were.
     */
    fun setWifiInfo(
        info: WifiInfo,
        password: String,
        domain: String
    ) {
        this.info = info
        ssid = WifiUtils.getSsid(info.ssid).toString()
        bssid = info.bssid
        this.password = password
        this.domain = domain
    }

    /**
     * Prefers the raw SSID octets from info and falls back to the UTF-8 bytes of ssid when
     * reflection yields nothing.
     */
    val ssidBytes: ByteArray
        get() = WifiUtils.getRawSsidBytesOrElse(
            info,
            ssid.toByteArray()
        )

    val passwordBytes: ByteArray
        get() = password.toByteArray()

    /**
     * Null when no BSSID is known; otherwise six bytes, and a malformed value makes
     * convertBssid2Bytes throw here.
     */
    val bssidBytes: ByteArray?
        get() = if (bssid == null) null else WifiUtils.convertBssid2Bytes(bssid!!)

    val domainBytes: ByteArray
        get() = domain.toByteArray()

    fun setServers() {}
}
