/*
 * Carries one snapshot of a device's real-time state read over Bluetooth: an id, status and fan
 * values, run and suspend values, liquid level, pump run time and total device run time. It has
 * plain getters and setters plus a toString that prints every field for logging.
 */
package com.dalnevik.tommy.entity.device.blu;

/**
 * 蓝牙实时数据实体类
 */
public class BleSyncVo {

    /**
     * nid : 125
     * status : 1
     * fanStatus : 0
     * run : 0
     * suspend : 0
     * liquidLevel : 65
     * pumpRunTime : 6
     * deviceTotalRunTime : 126	//设备运行总时长
     */

    private long nid;
    /**
     * status, fanStatus, run and suspend are kept as raw ints exactly as received; no value range
     * is checked here.
     */
    private int status;
    private int fanStatus;
    private int run;
    private int suspend;
    /**
     * The sample above shows 65 for this field, but the setter accepts any int and applies no
     * bounds.
     */
    private int liquidLevel;
    private int pumpRunTime;
    private int deviceTotalRunTime;

    public long getNid() {
        return nid;
    }

    public void setNid(long nid) {
        this.nid = nid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFanStatus() {
        return fanStatus;
    }

    public void setFanStatus(int fanStatus) {
        this.fanStatus = fanStatus;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getSuspend() {
        return suspend;
    }

    public void setSuspend(int suspend) {
        this.suspend = suspend;
    }

    public int getPumpRunTime() {
        return pumpRunTime;
    }

    public void setPumpRunTime(int pumpRunTime) {
        this.pumpRunTime = pumpRunTime;
    }

    public int getDeviceTotalRunTime() {
        return deviceTotalRunTime;
    }

    public void setDeviceTotalRunTime(int deviceTotalRunTime) {
        this.deviceTotalRunTime = deviceTotalRunTime;
    }

    public int getLiquidLevel() {
        return liquidLevel;
    }

    public void setLiquidLevel(int liquidLevel) {
        this.liquidLevel = liquidLevel;
    }

    @Override
    public String toString() {
        // Prints all eight fields on one line in declaration order, so a logged snapshot can be
        // compared field by field.
        return "BleSyncVo{" +
                "nid=" + nid +
                ", status=" + status +
                ", fanStatus=" + fanStatus +
                ", run=" + run +
                ", suspend=" + suspend +
                ", liquidLevel=" + liquidLevel +
                ", pumpRunTime=" + pumpRunTime +
                ", deviceTotalRunTime=" + deviceTotalRunTime +
                '}';
    }
}
