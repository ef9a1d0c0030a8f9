package com.dalnevik.tommy.event.device

import android.net.wifi.WifiInfo

/**
 * wifi连接
 */
class WifiInfoEvent(// wifi环境
    var wifiInfo: WifiInfo)
