/*
 * Holds the device details shown on the payment screen: id, nickname, iccid and avatar, activation
 * and expiry times already held as strings, and three prices. The prices are the current total
 * plus the charges for a second and a third year. It has plain getters and setters and does no
 * calculation.
 */
package com.dalnevik.tommy.entity.device.pay;

/**
 * 付款界面设备信息实体类
 */
public class PaymentVo {
    private int nid;
    private String nickname;
    private String iccid;
    private String avator;
    /**
     * Both dates are strings here, unlike the long timestamps in PaymentRecordVo, so they are kept
     * as received without parsing.
     */
    private String activateTime;//激活时间
    private String expiryDate;//到期时间
    /**
     * The three amounts are independent values as set; this class does not derive one from
     * another.
     */
    private double amount;//当前状态合计
    private double twoAmount;//第二年的计费
    private double threeAmount;//第三年计费

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getActivateTime() {
        return activateTime;
    }

    public void setActivateTime(String activateTime) {
        this.activateTime = activateTime;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getTwoAmount() {
        return twoAmount;
    }

    public void setTwoAmount(double twoAmount) {
        this.twoAmount = twoAmount;
    }

    public double getThreeAmount() {
        return threeAmount;
    }

    public void setThreeAmount(double threeAmount) {
        this.threeAmount = threeAmount;
    }
}
