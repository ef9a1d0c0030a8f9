/*
 * Plain mutable holder with no logic; being Serializable lets it travel in Intent extras and
 * Bundles.
 */
package com.dalnevik.tommy.bean.user

import java.io.Serializable

/**
 * Signed-in account as login.do / signup.do / market/oneClickLogin.do return it. Kept whole as JSON
 * by AromaIotPreferences; uid <= 0 means no account.
 */
class UserVo : Serializable {
    var uid: Long = 0// 用户ID
    var appid: Long = 0// APPID
    /**
     * Every String field starts as null, so readers must allow for an absent value.
     */
    var username: String? = null// 账号
    var sessionId: String? = null
    var token: String? = null
    var nickname: String? = null// 昵称
    var gender: String? = null// 性别
    var avatar: String? = null// 头像
    var server: String? = null
    var imserver: String? = null
    var timezone: String? = null// 时区
    var timezone2: String? = null
    var region: String? = null// 区域
}
