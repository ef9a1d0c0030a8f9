package com.dalnevik.tommy.bean.device

/**
 * Not Serializable, unlike DeviceVo, OwnerVo and TimerVo in this package.
 */
class LogVo {
    var date: Long = 0// 日期
    var groupName: String = ""// 设备组名
    var deviceName: String = ""// 设备名
    var opUser: String = ""// 操作者
    var type: String = ""// 类别
    var runningTime: Float = 0.toFloat()// 时长
    var liquidLevel: Int = 0// 液位
    var oilName: String = ""// 油名
    var run: Int = 0//单次运行时长
    var suspend: Int = 0//单次停止时长
    var fanLevel: Int = 0//风挡
}
