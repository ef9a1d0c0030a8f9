/*
 * Wraps the DeviceVo to be deleted; the field stays reassignable.
 */
package com.dalnevik.tommy.event.device

import com.dalnevik.tommy.bean.device.DeviceVo

class DeviceDeleteEvent(//删除设备
    var device: DeviceVo
)
