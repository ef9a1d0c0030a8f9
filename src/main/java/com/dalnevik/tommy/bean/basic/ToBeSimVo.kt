package com.dalnevik.tommy.bean.basic

/**
 * 待使卡
 */
class ToBeSimVo{
    /**
     * Every field has a default, so an instance needs no constructor arguments.
     */
    var flow:Double = 0.0
    var nid: Int=0
    var posttime:Long=0
    var iccid:String="" //iccid
    var userNickname:String="" //用户昵称
    var phone:String="" //手机号
    var setMeal:String="" //套餐包
    var active:String="" //激活状态
    var activateTime:String="" //激活时间
    var expiryDate:String="" //到期日期
    var status:String="" //卡状态
    var deviceName:String=""
}
