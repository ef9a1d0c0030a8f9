/*
 * Resolves the base addresses the app talks to and holds the relative endpoint paths for its
 * service calls. getDomain() and getIot() both first ask CountryUtils whether the current region
 * is China. If it is, they return fixed China constants. Otherwise they read the region's domain
 * record and fall back to fixed international constants when that record or its field is missing
 * or empty. agreement() and about() build page URLs by appending a page name to getDomain(),
 * relying on its result ending in "/". The endpoint constants are relative paths without a leading
 * slash, and the two ending in "?gid=" and "?sn=" expect an id appended after them.
 */
package com.dalnevik.tommy.app

import android.text.TextUtils
import com.dalnevik.commons.utils.CountryUtils
import com.dalnevik.tommy.utils.Utils

/**
 * Keeps no mutable state of its own, and every call re-reads CountryUtils, so a change of region
 * or domain record shows up on the next call without any reset.
 */
object ServiceApi {
    /**
     * Returned for every China-region call to getDomain(), and public, unlike the international
     * fallback below it.
     */
    val FORMAL_CN_DOMAIN = "https://cn.service.example/"
    /**
     * Used only when the region is not China and the region's domain record is null or has an
     * empty domain.
     */
    private val FORMAL_EN_DOMAIN = "https://en.service.example/"
    /**
     * A fixed absolute address that does not change with region, unlike agreement(), which builds
     * its path from getDomain().
     */
    val PRIVACY_AGREEMENT = "https://www.service.example/yinsixieyi/"

    /**
     * Returns a base URL ending in "/" in every branch, which agreement() and about() depend on
     * when they append page names directly.
     */
    fun getDomain(): String {
        // The China check comes before any look at the stored domain record, so a China region
        // never uses a custom domain.
        val domain = if (CountryUtils.get().isCn()) {
            FORMAL_CN_DOMAIN
        } else {
            // May be null when no domain record is present; the null check on the next line sends
            // that case to the fallback.
            val domainVo = CountryUtils.get().domain
            // TextUtils.isEmpty is true for both null and "", so either one leads to the
            // international fallback.
            if (domainVo == null || TextUtils.isEmpty(domainVo.domain)) {
                FORMAL_EN_DOMAIN
            } else {
                // The port value is placed before the domain with no separator, and a "/" is added
                // at the end: for port "p" and domain "d" the result is "pd/".
                domainVo.port + domainVo.domain + "/"
            }
        }
        return domain
    }
    /**
     * Chooses the IoT address the same way getDomain() chooses the base URL, but returns a stored
     * iotDomain as is, without adding a trailing "/".
     */
    fun getIot(): String {
        return if (CountryUtils.get().isCn()) {
            Constant.CN_IOT_DOMAIN
        } else {
            val domainVo = CountryUtils.get().domain
            // Only the iotDomain field is checked here, so a record with an empty domain but a set
            // iotDomain still overrides this address, and the reverse also holds.
            if (domainVo == null || TextUtils.isEmpty(domainVo.iotDomain)) {
                Constant.EN_IOT_DOMAIN
            } else {
                // The !! cannot fail for the value just read, because isEmpty above returned
                // false, which rules out null.
                domainVo.iotDomain!!
            }
        }
    }

    fun agreement(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(getDomain())
        stringBuilder.append("yinsixieyi")

        return stringBuilder.toString()
    }

    fun about(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(getDomain())
        if (Utils.isChinese()) {
            stringBuilder.append("about_cn.html")
        } else {
            stringBuilder.append("about_en.html")
        }
        return stringBuilder.toString()
    }

    /**
     * 域名查询
     */
    const val API_DOMAIN = "domain.do"
    /**
     * 发送验证码
     */
    const val API_CODE = "code.do"
    /**
     * 一键登录
     */
    val API_ONE_CLICK_LOGIN = "market/oneClickLogin.do"
    /**
     * 登录
     */
    const val API_LOGIN = "login.do"
    /**
     * 绑定第三方账号
     */
    const val API_USER_BIND_ACCOUNT = "bindAccount.do"
    /**
     * 注册
     */
    const val API_SIGN_UP = "signup.do"
    /**
     * 重置密码
     */
    const val API_RESET_PASSWORD = "reset.do"
    /**
     * 头像上传
     */
    const val API_USER_AVATAR = "user/avatar.do"
    /**
     * 昵称修改
     */
    const val API_NICKNAME = "user/nickname.do"
    /**
     * 修改密码
     */
    const val API_CHANGE_PASSWORD = "user/passwd.do"
    /**
     * 极光绑定
     */
    const val API_USER_JGBIND = "user/JGbind.do"
    /**
     * 极光解除绑定
     */
    const val API_USER_JGUNBIND = "user/JGunbind.do"

    /**
     * 根据SN查询
     */
    const val API_FRAGRANCE_QUERY_BY_SN = "fragrance/queryBySn.do"
    /**
     * 搜索
     */
    const val API_FRAGRANCE_SEARCH = "fragrance/search.do"
    /**
     * 添加设备
     */
    const val API_FRAGRANCE_TONEMY_FRAGRANCE = "fragrance/tonemyFragrance.do"
    /**
     * Smart Config
     */
    const val API_FRAGRANCE_SMART_CONFIG = "fragrance/smartConfig.do"
    /**
     * 删除设备
     */
    const val API_FRAGRANCE_REMOVE_DEVICE = "fragrance/removeDevice.do"
    /**
     * 设置昵称或区域
     */
    const val API_FRAGRANCE_NICKNAME = "fragrance/nickname.do"
    /**
     * 修改油的名字
     */
    const val API_FRAGRANCE_UPDATE_OIL_NAME = "fragrance/updateOilName.do"
    /**
     * 定时添加
     */
    const val API_FRAGRANCE_ADD_TIMER = "fragrance/addTimer.do"
    /**
     * 定时修改
     */
    const val API_FRAGRANCE_UPDATE_TIMER = "fragrance/updateTimer.do"
    /**
     * 设备定时查询
     */
    const val API_FRAGRANCE_TIMER_LIST = "fragrance/timerList.do"
    /**
     * 删除定时任务
     */
    const val API_FRAGRANCE_DEL_TIMER = "fragrance/delTimer.do"
    /**
     * 设置风扇速度
     */
    const val API_FRAGRANCE_SET_FAN = "fragrance/setFan.do"
    /**
     * 打开雾化片
     */
    const val API_FRAGRANCE_OPEN = "fragrance/openFragrance.do"
    /**
     * 关闭雾化片
     */
    const val API_FRAGRANCE_CLOSE = "fragrance/closeFragrance.do"
    /**
     * 锁定显示
     */
    const val API_FRAGRANCE_LOCK_DISPLAY = "fragrance/lockDisplay.do"
    /**
     * 解锁显示
     */
    const val API_FRAGRANCE_UNLOCK_DISPLAY = "fragrance/unlockDisplay.do"
    /**
     * 重置液位
     */
    const val API_FRAGRANCE_RESET_LIQUID_LEVEL = "fragrance/resetLiquidLevel.do"
    /**
     * 氛围灯设置
     */
    val AMBIENT_LIGHT_SET = "fragrance/setAtmosphereLight.do"
    /**
     * 氛围灯查询
     */
    val AMBIENT_LIGHT_GET = "fragrance/getAtmosphereLight.do"
    /**
     * 批量在线接口
     */
    const val API_DEVICE_ONLINE = "fragrance/count.do"
    /**
     * 夏令时设置
     */
    const val API_SUMMER_TIME_SET = "fragrance/setSummerTime.do"
    /**
     * 获取连接蓝牙认证码
     */
    const val API_FRAGRANCE_BLUETOOTH_AUTHORIZATION_CODE_GET = "fragrance/getBlueToothAuthorizationCode.do"
    /**
     * 蓝牙绑定配置
     */
    const val API_FRAGRANCE_BLUETOOTH_CONFIG = "fragrance/blueToothConfig.do"
    /**
     * 蓝牙绑定配置
     */
    const val API_FRAGRANCE_BLUETOOTH_CONFIG_V2 = "fragrance/blueToothConfigV2.do"
    /**
     * 蓝牙绑定配置
     */
    const val API_FRAGRANCE_BLUETOOTH_CONFIG_BY_NID = "fragrance/blueToothConfigByNid.do"
    /**
     * ble设备根据sn查询历史nickname
     */
    const val API_FRAGRANCE_BLE_GET_NICKNAME_BY_SN = "fragrance/bleGetNicknameBySn.do"
    /**
     * ble 设置绑定后的昵称
     */
    const val API_FRAGRANCE_BLE_BIND_CONFIG = "fragrance/bleBindConfig.do"
    /**
     * 剩余液量开启
     */
    const val API_FRAGRANCE_REMAINING_OPEN = "fragrance/remainingOpen.do"
    /**
     * 剩余液量关闭
     */
    const val API_FRAGRANCE_REMAINING_CLOSE = "fragrance/remainingClose.do"
    /**
     * 剩余液量 key 授权
     */
    const val API_FRAGRANCE_REMAINING_DEVICE_AUTH = "fragrance/remainingDeviceAuth.do"
    /**
     * 剩余液量 key 去除
     */
    const val API_FRAGRANCE_REMAINING_DEVICE_REMOVE = "fragrance/remainingDeviceRemove.do"
    /**
     * 剩余液量 key 设置定时
     */
    const val API_FRAGRANCE_REMAINING_DEVICE_SET_TIMER = "fragrance/remainingDeviceSetTimer.do"
    /**
     * 剩余液量 ble 同步
     */
    const val API_FRAGRANCE_BLE_SYNC = "fragrance/bleSync.do"
    /**
     * 分组添加设备
     */
    const val API_FRAGRANCE_GROUP_DEVICE_ADD = "fragrance/groupAddDevice.do"
    /**
     * 分组删除设备
     */
    const val API_FRAGRANCE_GROUP_DEVICE_REMOVE = "fragrance/groupRemoveDevice.do"
    /**
     * 新增分组
     */
    const val API_FRAGRANCE_GROUP_ADD = "fragrance/addGroup.do"
    /**
     * 删除分组
     */
    const val API_FRAGRANCE_GROUP_DELETE = "fragrance/deleteGroup.do"
    /**
     * 设置分组名
     */
    const val API_FRAGRANCE_GROUP_NAME_SET = "fragrance/setGroupName.do"
    /**
     * 获取分组
     */
    const val API_FRAGRANCE_GROUP_LIST_GET = "fragrance/listGroup.do"
    /**
     * 分组剩余的液量列表
     */
    const val API_FRAGRANCE_GROUP_GET_REMAIN_DEVICE = "fragrance/listRemainingAmosFragrances.do"
    /**
     * 分组内的设备列表
     */
    const val API_FRAGRANCE_GROUP_GET_DEVICES_IN_GROUP = "fragrance/groupAmosFragrances.do"
    /**
     * 员工昵称
     */
    const val API_FRAGRANCE_STAFF_NICKNAME = "tonemyStaff/staffNickname.do"
    /**
     * 分组开启雾化片
     */
    const val API_FRAGRANCE_GROUP_OPEN_FRAGRANCE = "fragrance/groupOpenFragrance.do"
    /**
     * 分组关闭雾化片
     */
    const val API_FRAGRANCE_GROUP_CLOSE_FRAGRANCE = "fragrance/groupCloseFragrance.do"
    /**
     * 设备日志
     */
    const val API_FRAGRANCE_DEVICE_LOG = "fragrance/deviceLog.do"


    /**
     * 授权记录查询 自己的设备的授权(作为管理员查)
     */
    const val API_AUTH_LIST = "auth/list.do"
    /**
     * 作为员工或授权人查询被授权记录
     */
    const val API_AUTH_LIST_ME = "auth/listForMe.do"
    /**
     * 授权设备
     */
    const val API_AUTH_AUTHORIZE = "auth/authorize.do"
    /**
     * 批量授权设备
     */
    const val API_SHARE_GROUP_AUTHORIZE = "auth/groupAuthorize.do"
    /**
     * 取消分享
     */
    const val API_AUTH_REMOVE_AUTHORIZATION = "auth/removeAuthorization.do"
    /**
     * 获取账户对应的所有授权设备(设备拥有者视角)
     */
    const val API_ALL_ACCOUNTS = "allAccounts.do"



    /**
     * 设置界面广告
     */
    const val API_BANNER_LIST = "banner/list.do"
    /**
     * 消费油名列表
     */
    const val API_CONSUME_LIST_OIL_NAME = "consume/listOilName.do"
    /**
     * 查询员工
     */
    const val API_STAFF_LIST = "tonemyStaff/list.do"
    /**
     * 员工申请 邀请员工
     */
    const val API_STAFF_APPLY_STAFF = "tonemyStaff/applyStaff.do"
    /**
     * 删除员工
     */
    const val API_STAFF_DELETE_STAFF = "tonemyStaff/deleteStaff.do"
    /**
     * 获取版本
     */
    const val API_MARKET_ANDROID_APP_VERSION = "market/getAndroidAppVersion.do"
    /**
     * sim即将续费
     */
    const val API_SIM_TO_BE_RENEWED = "sim/toBeRenewed.do"

    /**
     * 组定时设置查询
     */
    const val API_FRAGRANCE_GROUP_TIMER_LIST = "fragrance/getGroupTimerList.do"
    /**
     * 组定时设置
     */
    const val API_SHARE_GROUP_TIMER_SET = "fragrance/setGroupTimer.do?gid="
    /**
     * 剩余液量定时查询
     */
    const val API_FRAGRANCE_REMAINING_TIMER_LIST = "fragrance/getRemainingTimerList.do"
    /**
     * 剩余液量修改油的名字
     */
    const val API_FRAGRANCE_REMAINING_UPDATE_OIL_NAME = "fragrance/remainingUpdateOilName.do"
    /**
     * 组中修改油的名字
     */
    const val API_GROUP_UPDATE_OIL_NAME = "fragrance/groupUpdateOilName.do"


    /**
     * 设置设备信息
     */
    const val API_FRAGRANCE_SET_DEVICE_INFO = "fragrance/setDeviceInfo.do"
    /**
     * BLE 单机设置同步
     */
    const val API_FRAGRANCE_BLE_SYNC_TIMERS = "fragrance/bleSyncTimers.do?sn="
    /**
     * BLE 单机添加定时
     */
    const val API_FRAGRANCE_BLE_ADD_TIMER = "fragrance/bleAddTimer.do"
    /**
     * BLE 单机更新定时
     */
    const val API_FRAGRANCE_BLE_UPDATE_TIMER = "fragrance/bleUpdateTimer.do"
    /**
     * BLE 单机删除定时
     */
    const val API_FRAGRANCE_BLE_DEL_TIMER = "fragrance/bleDelTimer.do"

}
