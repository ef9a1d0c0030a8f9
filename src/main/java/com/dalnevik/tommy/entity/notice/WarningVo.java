/*
 * Holds one alarm definition: identifiers, a standard code, and lower and upper thresholds. It
 * also carries text for the alarm name, reason, resolution and remark, plus a cType string. It is
 * a plain bean with getters and setters and no logic.
 */
package com.dalnevik.tommy.entity.notice;

/**
 * 功能：报警异常信息实体类
 */
public class WarningVo {
    private long appid;
    private long acId;
    private int standard;
    /**
     * The two thresholds are stored as given; nothing checks that downThreshold is below
     * upThreshold.
     */
    private double downThreshold;
    private double upThreshold;
    private String alarmName;
    private String alarmReason;
    private String alarmResolve;
    private String remark;
    private String cType;


    public long getAppid() {
        return appid;
    }

    public void setAppid(long appid) {
        this.appid = appid;
    }

    public long getAcId() {
        return acId;
    }

    public void setAcId(long acId) {
        this.acId = acId;
    }

    public int getStandard() {
        return standard;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }

    public double getDownThreshold() {
        return downThreshold;
    }

    public void setDownThreshold(double downThreshold) {
        this.downThreshold = downThreshold;
    }

    public double getUpThreshold() {
        return upThreshold;
    }

    public void setUpThreshold(double upThreshold) {
        this.upThreshold = upThreshold;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public String getAlarmReason() {
        return alarmReason;
    }

    public void setAlarmReason(String alarmReason) {
        this.alarmReason = alarmReason;
    }

    public String getAlarmResolve() {
        return alarmResolve;
    }

    public void setAlarmResolve(String alarmResolve) {
        this.alarmResolve = alarmResolve;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The accessor name keeps the field's lower-case first letter, as in getcType, so renaming it
     * changes the property name that bean-based tools derive.
     */
    public String getcType() {
        return cType;
    }

    public void setcType(String cType) {
        this.cType = cType;
    }
}
