/*
 * Mutable message record with ids, nullable text for sender, alarm name, body, remark, resolution
 * and reason, plus a standard value with upper and lower thresholds.
 */
package com.dalnevik.tommy.bean.jpush

//消息内容
class MessageVo {
    var nid: Long = 0
    var acId: Long = 0
    var appid: Long = 0
    var cType: String? = null
    var nickname: String? = null
    var alarmName: String? = null
    var message: String? = null
    var posttime: Long = 0
    var remark: String? = null
    var alarmResolve: String? = null
    var alarmReason: String? = null
    var standard: Int = 0
    var upThreshold: Double = 0.toDouble()
    var downThreshold: Double = 0.toDouble()
}
