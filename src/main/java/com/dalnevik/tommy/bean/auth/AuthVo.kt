/*
 * Plain mutable holder for an authorization entry: two optional users, an optional device, three
 * Long time fields defaulting to 0, and an empty group name.
 */
package com.dalnevik.tommy.bean.auth

import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.bean.user.UserVo

class AuthVo {
    var nid: Long = 0
    var effectiveTime: Long = 0
    var authorizationTime: Long = 0
    var removeAuthorizationTime: Long = 0
    var oUser: UserVo? = null
    var user: UserVo? = null
    var amos: DeviceVo? = null
    var groupName = ""

}
