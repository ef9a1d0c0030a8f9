package com.dalnevik.tommy.bean.device

import java.io.Serializable

class OwnerVo : Serializable {
    var uid: Long = 0// 用户ID
    var username: String = ""// 账号
    var nickname: String = ""// 昵称
    var appid: Int = 0// APPID
    var areaCode: Int = 0// 区号
    var region: String = ""// 区域
    var mobile: String = ""// 手机号
    var posttime: Long = 0// 注册时间
    var role: Int = 0// 角色
    var adminUid: Int = 0// 设备管理员UID
    /**
     * Defaults to -1, so an unset status differs from a real 0.
     */
    var status: Int = -1// 状态
}
