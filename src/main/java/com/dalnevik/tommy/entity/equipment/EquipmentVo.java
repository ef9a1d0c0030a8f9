/*
 * Describes one fragrance device: its id and nickname, connection flags, fragrance type and spray
 * timer list, location, concentration, liquid level, run and atomize times, owner, and a selection
 * flag. Fields are declared next to their accessors throughout the class rather than grouped at
 * the top. It is Serializable, so a whole object graph can be written through Java serialization.
 * That fails at runtime unless the referenced FragranceTypeVo, FragranceTimeVo and OwnerVo objects
 * are serializable too.
 */
package com.dalnevik.tommy.entity.equipment;

import com.dalnevik.tommy.entity.fragrance.FragranceTimeVo;
import com.dalnevik.tommy.entity.fragrance.FragranceTypeVo;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：设备属性实体类
 */
public class EquipmentVo implements Serializable {
    /**
     * The class overrides neither equals nor hashCode, so two instances with the same nid still
     * count as different objects in collections.
     */
    private long nid;//设备唯一id
    /**
     * online, status and the onInternet field further below are separate connection flags. Each is
     * set on its own, and nothing keeps them consistent with one another.
     */
    private boolean online;//gprs在线状态
    private boolean status;//是否在线
    private FragranceTypeVo type;//香氛库
    private String nickname;//设备昵称
    private String avator;//设备头像
    /**
     * The list is null until set. The getter returns the stored list itself, so changes a caller
     * makes to it change this object.
     */
    private List<FragranceTimeVo> timers;//喷香设置详情
    private long runTime;//运行时间
    private String oilName;//产品名称

    /**
     * The only constructor takes just the nickname. Every other field keeps its default of 0,
     * false or null until a setter runs.
     */
    public EquipmentVo(String nickname) {
        this.nickname = nickname;
    }

    public long getNid() {
        return nid;
    }

    public void setNid(long nid) {
        this.nid = nid;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    private String mac;
    /**
     * Location is held as two floats, so each coordinate keeps only about seven significant
     * digits.
     */
    private float longtitude;
    private float latitude;
    private int thickness;//浓度

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public float getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(float longtitude) {
        this.longtitude = longtitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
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

    private int liquidLevel;//当前液位
    private String address;//地址
    private boolean onInternet;//是否联网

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

    private long startUpTime;//开机时间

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

    public FragranceTypeVo getType() {
        return type;
    }

    public void setType(FragranceTypeVo type) {
        this.type = type;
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

    public long getRunTime() {
        return runTime;
    }

    public void setRunTime(long runTime) {
        this.runTime = runTime;
    }

    public List<FragranceTimeVo> getTimers() {
        return timers;
    }

    public void setTimers(List<FragranceTimeVo> timers) {
        this.timers = timers;
    }

    /**
     * run and suspend match the int fields of the same names in BleSyncVo, so values from a
     * Bluetooth snapshot fit here without conversion.
     */
    private int run;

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

    private int suspend;

    private OwnerVo owner;

    public OwnerVo getOwner() {
        return owner;
    }

    public void setOwner(OwnerVo owner) {
        this.owner = owner;
    }

    private long atomizeTime;//雾化时间

    public long getAtomizeTime() {
        return atomizeTime;
    }

    public void setAtomizeTime(long atomizeTime) {
        this.atomizeTime = atomizeTime;
    }

    /**
     * select has no link to any other field; it only holds what a caller last set.
     */
    private boolean select;//是否选中
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getOilName() {
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }
}
