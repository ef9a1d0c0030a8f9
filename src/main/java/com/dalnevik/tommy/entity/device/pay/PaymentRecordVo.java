/*
 * Holds one payment record for a device membership: who paid (appid, uid), the zone and iccids the
 * order covered, the purchased duration, and timestamps for payment, activation and expiry. It
 * also carries the amount, a status code and the order id. It is a plain bean with getters and
 * setters only and does no validation or conversion.
 */
package com.dalnevik.tommy.entity.device.pay;

/**
 * 付款记录实体类
 */
public class PaymentRecordVo {

    /**
     * appid
     * uid
     * zoneName
     * iccids
     * duration	//会员时长
     * posttime	//付款时间
     * activeDate	//激活时间
     * expiryDate	//会员到期时间
     * amount
     * status
     * handleTime
     * orderFinishTime
     * orderId
     */

    private int appid;
    private int uid;
    private String zoneName;
    private String iccids;
    private int duration;
    /**
     * These three times are long. handleTime and orderFinishTime below are int, so their range
     * stops at 2147483647.
     */
    private long posttime;
    private long activeDate;
    private long expiryDate;
    /**
     * The amount is kept as a double exactly as set; no currency rounding happens in this class.
     */
    private double amount;
    private int status;
    private int handleTime;
    private int orderFinishTime;
    private String orderId;

    /**
     * Unlike the numeric ids above, orderId is a String, so the order number keeps whatever text
     * form it arrives in.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getIccids() {
        return iccids;
    }

    public void setIccids(String iccids) {
        this.iccids = iccids;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public long getPosttime() {
        return posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }

    public long getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(long activeDate) {
        this.activeDate = activeDate;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(int handleTime) {
        this.handleTime = handleTime;
    }

    public int getOrderFinishTime() {
        return orderFinishTime;
    }

    public void setOrderFinishTime(int orderFinishTime) {
        this.orderFinishTime = orderFinishTime;
    }
}
