/*
 * Carries one device's state as a Serializable bean: identifiers, location, level and status
 * values, owner and config-user records, type, timers and group data. It holds no logic beyond
 * accessors; every getter returns the stored value or reference unchanged and every setter
 * overwrites it. Fields start at Java defaults (0, false, null) except fan and screen, which start
 * at -1 so that an unset value reads as absent. Serializing an instance requires TypeVo, OwnerVo,
 * ConfigUserVo, TimerVo and the list holding the timers to be serializable too, otherwise writing
 * fails with NotSerializableException.
 */
package com.dalnevik.tommy.entity.device;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it, and copies serialized earlier then fail to load with
 * InvalidClassException.
 */
public class DeviceVo implements Serializable {

    /**
     * 设备编号ID
     */
    private long nid;

    /**
     * HSN码
     */
    private String hsn;

    /**
     *mac
     */
    private String mac;

    /**
     * 经度
     */
    private double longtitude;

    /**
     * 纬度
     */
    private double latitude;

    /**
     * 浓度等级
     */
    private int thickness;

    /**
     * 液量
     */
    private int liquidLevel;

    /**
     * 地址
     */
    private String address;

    /**
     * 是否已建立连接
     */
    private boolean onInternet;

    /**
     * 初始启动时间
     */
    private long startUpTime;

    /**
     * 开启状态
     */
    private boolean status;

    /**
     * 设备属性
     */
    private int property;

    /**
     * work is one of several status-like fields (status, run, suspend, online, onInternet);
     * nothing in this class keeps them consistent with each other.
     */
    private boolean work;

    /**
     * 是否允许使用
     */
    private int run;

    /**
     * 开启与关闭
     */
    private int suspend;

    /**
     * sn is stored apart from hsn and mac; no field here is derived from another.
     */
    private String sn;

    /**
     * 设备类型
     */
    private TypeVo type;

    /**
     * 是否联网
     */
    private boolean online;

    /**
     * 设备昵称
     */
    private String nickname;

    /**
     * 头像
     */
    private String avator;

    /**
     * 已使用运行时间
     */
    private int runTime;

    /**
     * 时区
     */
    private String timezone;

    /**
     * 精油名字
     */
    private String oilName;

    /**
     * 设备所属用户
     */
    private OwnerVo owner;

    /**
     * 配置(绑定)用户
     */
    private ConfigUserVo configUser;

    /**
     *
     * 多云所用服务地域
     */
    private String region;

    /**
     * summerTime is not applied to timezone or to any time field here; it is held exactly as
     * given.
     */
    private boolean summerTime;
    /**
     * 定时器列表
     */
    private List<TimerVo> timers;

    /**
     * 分组名称
     */
    private String groupName;

    /**
     * gid is an int while nid is a long, so a group id and a device id do not share the same
     * range.
     */
    private int gid;

    /**
     * 联网模式
     */
    private int netMode;

    /**
     * csq starts at 0, so an unset value and a reported 0 look the same.
     */
    private int csq;

    /**
     * remainingTime is a long while runTime is an int; both are stored without any unit
     * conversion.
     */
    private long remainingTime;


    /**
     * 风扇状态，-1 表示无
     */
    private int fan = -1;

    /**
     * 屏幕状态，-1 表示无
     */
    private int screen = -1;


    private String masterSecret;

    public long getNid() {
        return nid;
    }

    public void setNid(long nid) {
        this.nid = nid;
    }

    public String getHsn() {
        return hsn;
    }

    public void setHsn(String hsn) {
        this.hsn = hsn;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getThickness() {
        return thickness;
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
    }

    public int getLiquidLevel() {
        return liquidLevel;
    }

    public void setLiquidLevel(int liquidLevel) {
        this.liquidLevel = liquidLevel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isOnInternet() {
        return onInternet;
    }

    public void setOnInternet(boolean onInternet) {
        this.onInternet = onInternet;
    }

    public long getStartUpTime() {
        return startUpTime;
    }

    public void setStartUpTime(long startUpTime) {
        this.startUpTime = startUpTime;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public OwnerVo getOwner() {
        return owner;
    }

    public void setOwner(OwnerVo owner) {
        this.owner = owner;
    }

    public int getProperty() {
        return property;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public boolean isWork() {
        return work;
    }

    public void setWork(boolean work) {
        this.work = work;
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

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public TypeVo getType() {
        return type;
    }

    public void setType(TypeVo type) {
        this.type = type;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public int getRunTime() {
        return runTime;
    }

    public void setRunTime(int runTime) {
        this.runTime = runTime;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getOilName() {
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public ConfigUserVo getConfigUser() {
        return configUser;
    }

    public void setConfigUser(ConfigUserVo configUser) {
        this.configUser = configUser;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Returns the list held by this object, not a copy, so a caller adding or removing timers
     * changes this device's list; null until setTimers is called.
     */
    public List<TimerVo> getTimers() {
        return timers;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getTimers.
     */
    public void setTimers(List<TimerVo> timers) {
        this.timers = timers;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getNetMode() {
        return netMode;
    }

    public void setNetMode(int netMode) {
        this.netMode = netMode;
    }

    public int getCsq() {
        return csq;
    }

    public void setCsq(int csq) {
        this.csq = csq;
    }

    public boolean isSummerTime() {
        return summerTime;
    }

    public void setSummerTime(boolean summerTime) {
        this.summerTime = summerTime;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    /**
     * Returns -1 when setFan was never called, from the field's initial value; any other value was
     * set explicitly.
     */
    public int getFan() {
        return fan;
    }

    public void setFan(int fan) {
        this.fan = fan;
    }

    /**
     * Same -1 default as the fan, so screen and fan can each be absent independently.
     */
    public int getScreen() {
        return screen;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public String getMasterSecret() {
        return masterSecret;
    }

    public void setMasterSecret(String masterSecret) {
        this.masterSecret = masterSecret;
    }
}
