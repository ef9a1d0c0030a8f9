/*
 * Builds server addresses: getDomain picks the Chinese or English base host from
 * TommyApplication's isCn() result, and each API_ constant is a relative path appended to it. Both
 * base hosts end with a slash and no path starts with one, so plain concatenation yields exactly
 * one separator. The host is chosen on every call, so a change in isCn() reaches the next request
 * built, while strings built earlier keep their old host. Paths are grouped by prefix: none for
 * account and login calls, then user/, banner/, fragrance/, consume/, auth/, sim/ and
 * tonemyStaff/.
 */
package com.dalnevik.tommy.config;

import com.dalnevik.tommy.app.TommyApplication;

public class ServiceApi {

    // 中文服务器
    private static final String FORMAL_CN_DOMAIN = "https://cn.api.example/";
    // 英文服务器
    private static final String FORMAL_EN_DOMAIN = "https://en.api.example/";

    /**
     * Same value as the Chinese host; getDomain never reads it, so changing it does not alter
     * where requests built through getDomain go.
     */
    private static final String TEST_DOMAIN = FORMAL_CN_DOMAIN;

    /**
     * Example: with isCn() true, getDomain() + API_LOGIN is the Chinese host followed directly by
     * login.do; with false, it is the English host followed by login.do.
     */
    public static String getDomain(){
        return TommyApplication.getInstance().isCn() ? FORMAL_CN_DOMAIN : FORMAL_EN_DOMAIN;
    }

    // 获取账号信息
    public static final String API_USER_USERINFO = "allAccounts.do";
    /*绑定账号*/
    public static final String API_USER_BIND_ACCOUNT = "bindAccount.do";

    // 请求短信验证码
    public static final String API_CODE = "code.do";
    // 登录
    public static final String API_LOGIN = "login.do";
    //注册
    public static final String API_SIGN_UP = "signup.do";
    //重置密码
    public static final String API_RESET_PASSWORD = "reset.do";
    /**
     * Lives under the user/ prefix like the nickname, avatar and password paths below, whereas
     * code, login, signup, reset and logout sit at the host root.
     */
    public static final String API_USER_JGBIND="user/JGbind.do";
    //修改昵称
    public static final String API_NICKNAME="user/nickname.do";
    //修改头像
    public static final String API_SET_AVATAR="user/avatar.do";
    //修改密码
    public static final String API_CHANGE_PASSWORD="user/passwd.do";
    //退出登录
    public static final String API_LOGOUT="logout.do";

    //轮播
    public static final String API_BANNER_LIST="banner/list.do";

    //搜索
    public static final String API_FRAGRANCE_SEARCH="fragrance/search.do";
    //设备在线数量
    public static final String API_DEVICE_ONLINE="fragrance/count.do";

    //智能配网
    public static final String API_FRAGRANCE_SMARTCONFIG="fragrance/smartConfig.do";
    //蓝牙更新定时
    public static final String API_FRAGRANCE_BLEUPDATETIMER="fragrance/bleUpdateTimer.do";
    //蓝牙配网
    public static final String API_FRAGRANCE_BLUETOOTHCONFIG="fragrance/blueToothConfig.do";
    public static final String API_FRAGRANCE_TONEMY_FRAGRANCE="fragrance/tonemyFragrance.do";
    public static final String API_FRAGRANCE_QUERY_BY_SN="fragrance/queryBySn.do";
    public static final String API_FRAGRANCE_BLE_SYNC="fragrance/bleSync.do";
    public static final String API_FRAGRANCE_REMAINING_DEVICEAUTH="fragrance/remainingDeviceAuth.do";
    //解绑
    public static final String API_FRAGRANCE_REMAINING_DEVICE_REMOVE="fragrance/remainingDeviceRemove.do";
    //开启
    public static final String API_FRAGRANCE_REMAINING_OPEN="fragrance/remainingOpen.do";
    //关闭
    public static final String API_FRAGRANCE_REMAINING_CLOSE="fragrance/remainingClose.do";
    //更换精油
    public static final String API_FRAGRANCE_REMAINING_UPDATE_OILNAME="fragrance/remainingUpdateOilName.do";
    //定时
    public static final String API_FRAGRANCE_REMAINING_DEVICESET_TIMER="fragrance/remainingDeviceSetTimer.do";
    //本地定时
    public static final String API_FRAGRANCE_BLEADDTIMER="fragrance/bleAddTimer.do";
    public static final String API_FRAGRANCE_BLEDELTIMER="fragrance/bleDelTimer.do";
    public static final String API_FRAGRANCE_GROUP_TIMER_LIST="fragrance/getGroupTimerList.do";
    //获取定时列表
    public static final String API_FRAGRANCE_REMAINING_TIMER_LIST="fragrance/getRemainingTimerList.do";
    //查询定时器
    public static final String API_FRAGRANCE_TIMERLIST="fragrance/timerList.do";
    //添加定时器
    public static final String API_FRAGRANCE_ADD_TIMER="fragrance/addTimer.do";
    //更改定时器
    public static final String API_FRAGRANCE_UPDATE_TIMER="fragrance/updateTimer.do";
    //删除定时器
    public static final String API_FRAGRANCE_DELTIMER="fragrance/delTimer.do";


    public static final String API_FRAGRANCE_RESET_LIQUIDLEVEL="fragrance/resetLiquidLevel.do";
    public static final String API_FRAGRANCE_AVATAR="fragrance/avatar.do";
    public static final String API_FRAGRANCE_AVATAR_URL="fragrance/avatarURL.do";
    public static final String API_FRAGRANCE_NICKNAME="fragrance/nickname.do";
    public static final String API_FRAGRANCE_REMOVE_DEVICE="fragrance/removeDevice.do";
    public static final String API_FRAGRANCE_OPEN="fragrance/openFragrance.do";
    public static final String API_FRAGRANCE_CLOSE="fragrance/closeFragrance.do";
    /**
     * Lock and unlock are separate endpoints, like open and close above, rather than one path
     * carrying a flag, so the caller picks the constant that matches the wanted state.
     */
    public static final String API_FRAGRANCE_LOCK_DISPLAY = "fragrance/lockDisplay.do";
    public static final String API_FRAGRANCE_UNLOCK_DISPLAY = "fragrance/unlockDisplay.do";
    public static final String API_FRAGRANCE_DEVICE_LOG="fragrance/deviceLog.do";

    public static final String API_TONEMY_FRAGRANCES_MY="fragrance/myTonemyFragrances.do";

    public static final String API_FRAGRANCE_SET_DEVICE_INFO="fragrance/setDeviceInfo.do";
    /**
     * Despite the FRAGRANCE prefix in its name, this path is under tonemyStaff/, sharing that
     * prefix with the staff list, apply and delete entries below.
     */
    public static final String API_FRAGRANCE_STAFF_NICKNAME="tonemyStaff/staffNickname.do";

    public static final String API_FRAGRANCE_SET_FAN="fragrance/setFan.do";

    public static final String API_FRAGRANCE_GROUP_ADD="fragrance/addGroup.do";
    public static final String API_FRAGRANCE_GROUP_GET_REMAIN_DEVICE="fragrance/listRemainingAmosFragrances.do";
    public static final String API_FRAGRANCE_GROUP_GET_DEVICES_IN_GROUP="fragrance/groupAmosFragrances.do";
    public static final String API_FRAGRANCE_GROUP_DEVICE_ADD = "fragrance/groupAddDevice.do";
    public static final String API_FRAGRANCE_GROUP_DEVICE_REMOVE="fragrance/groupRemoveDevice.do";
    public static final String API_FRAGRANCE_GROUP_NAME_SET="fragrance/setGroupName.do";
    public static final String API_FRAGRANCE_GROUP_LIST_GET="fragrance/listGroup.do";
    public static final String API_FRAGRANCE_GROUP_DELETE="fragrance/deleteGroup.do";
    //更换精油
    public static final String API_FRAGRANCE_UPDATE_OILNAME="fragrance/updateOilName.do";
    public static final String API_FRAGRANCE_GROUP_OPEN_FRAGRANCE="fragrance/groupOpenFragrance.do";
    public static final String API_FRAGRANCE_GROUP_CLOSE_FRAGRANCE="fragrance/groupCloseFragrance.do";
    /**
     * Third oil-name path next to updateOilName and remainingUpdateOilName; each is a separate
     * server path, so choosing one constant over another changes which endpoint is hit.
     */
    public static final String API_GROUP_UPDATE_OILNAME = "fragrance/groupUpdateOilName.do";


    public static final String API_CONSUME_LIST_OILNAME = "consume/listOilName.do";
    public static final String API_AUTH_AUTHORIZE = "auth/authorize.do";
    /**
     * Named with SHARE_GROUP but placed under auth/, next to the single-device authorize path.
     */
    public static final String API_SHARE_GROUP_AUTHORIZE = "auth/groupAuthorize.do";
    public static final String API_AUTHORIZE_LIST="auth/list.do";
    public static final String API_AUTHORIZE_ME_LIST="auth/listForMe.do";
    public static final String API_AUTHORIZE_REMOVE="auth/removeAuthorization.do";


    /**
     * SIM卡相关
     */
    public static final String API_SIM_CREATE = "sim/create.do";//激活SIM卡
    public static final String API_SIM_PAYMENT_GET = "sim/getPaymentVO.do";//获取后台配置的支付信息
    public static final String API_SIM_PAYMENT_RECORD_GET = "sim/getPaymentRecord.do";//获取缴费记录
    public static final String API_SIM_TO_BE_RENEWED = "sim/toBeRenewed.do";//续费

    //员工
    public static final String API_STAFF_LIST = "tonemyStaff/list.do";
    public static final String API_STAFF_APPLY_STAFF = "tonemyStaff/applyStaff.do";
    public static final String API_STAFF_DELETE_STAFF = "tonemyStaff/deleteStaff.do";

    /**
     * Unlike every other path, this one ends in a query string, so the group id must be appended
     * straight after it: for gid 12 the result is the host followed by
     * fragrance/setGroupTimer.do?gid=12. Any further query parameter needs an ampersand, not
     * another question mark.
     */
    public static final String API_SHARE_GROUP_TIMER_SET = "fragrance/setGroupTimer.do?gid=";
}
