/*
 * Lists the runtime permissions to request, plus the request codes that match results back to the
 * permission dialog or the settings page.
 */
package com.dalnevik.tommy.config;

import android.Manifest;

public class PermissionsConfig {

    /*需要申请的运行时权限*/
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,// 读写sd卡
            Manifest.permission.CAMERA,// 摄像头
            Manifest.permission.READ_PHONE_STATE,//读取手机状态
    };

    public static final int PERMISSIONS_CONTACTS_PERM = 1;//权限请求码
    /**
     * Differs from the permission code so a result handler can tell the two returns apart.
     */
    public static final int PERMISSION_SETTING = 145;//权限设置页面请求码
}
