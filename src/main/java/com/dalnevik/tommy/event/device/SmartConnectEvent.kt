package com.dalnevik.tommy.event.device

import com.dalnevik.tommy.bean.device.DeviceVo

/**
 * 智能配网生命周期
 */
class SmartConnectEvent(val type: Int,
                        // 设备
                        var device: DeviceVo?)
