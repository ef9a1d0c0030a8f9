/*
 * Callbacks through which a provisioning run reports its start, an error code, a progress
 * percentage and, on success, the device id.
 */
package com.dalnevik.tommy.linker;

public interface OnLinkerListener {
    void onStartLinker();

    /**
     * 设置wifi错误提示
     */
    void onLinkerError(int error);

    /**
     * 配网进度
     */
    void onLinkerSchedule(int percent);

    /**
     * 配网完毕，获取设备id
     */
    void onLinkerSuccess(String deviceId);
}
