/*
 * Holds one push message stored locally through greenDAO: the id, owning user, category, push
 * type, raw JSON payload, push time and read flag are persisted, while the unread count lives only
 * in memory. Objects come back either through greenDAO or through getJpush, which copies a raw
 * Cursor row column by column. getDetail then parses the stored JSON to pick the text shown for
 * the message's category.
 */
package com.dalnevik.tommy.bean.jpush;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 功能：消息实体类
 */

@Entity
public class Jpush {

    /**
     * The string id is the greenDAO primary key, so each stored message needs a distinct id.
     */
    @Id
    private String id;//id
    private long uid;//用户id
    private String type;//类别
    private String pushType;//消息推送类型
    private String jpushData;//消息体
    private long pushTime;//推送时间
    private boolean read;//是否已读
    @Transient
    private long count=0;//未读消息数量

    public Jpush(){}

    /**
     * 构造函数
     */
    public Jpush(String id, long uid, String type, String pushType, String jpushData, long pushTime, boolean read) {

        this.id = id;
        this.uid = uid;
        this.type = type;
        this.pushType = pushType;
        this.jpushData = jpushData;
        this.pushTime = pushTime;
        this.read = read;
    }

    /**
     * 类成员变量 属性封装
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getJpushData() {
        return jpushData;
    }

    public void setJpushData(String jpushData) {
        this.jpushData = jpushData;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public boolean getRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    /**
     * 功能：消息内容，ctrl、notify 取 message，warning 取 alarmName，其他类别为空
     */
    public String getDetail() {
        // Gson parses the whole payload again on each call. A type matching none of the three
        // categories, including a null type, returns this empty string.
        String content = "";
        if (TextUtils.equals(type, "ctrl") || TextUtils.equals(type, "notify")) {
            content = new Gson().fromJson(jpushData, MessageVo.class).getMessage();
        } else if (TextUtils.equals(type, "warning")) {
            content = new Gson().fromJson(jpushData, MessageVo.class).getAlarmName();
        }
        return content;
    }

    /**
     * 功能：获取消息实体类信息
     * 参数：数据库数据游标
     * 返回：消息实体类
     */

    public static Jpush getJpush(Cursor cursor) {
        // The cursor must already sit on a row. Each column is looked up by its upper-case
        // underscored name, so these names must match the table's columns.
        Jpush jpush = new Jpush();
        jpush.setId(cursor.getString(cursor.getColumnIndex("ID")));//获取消息id
        jpush.setUid(cursor.getLong(cursor.getColumnIndex("UID")));//获取用户id
        jpush.setType(cursor.getString(cursor.getColumnIndex("TYPE")));//获取类别
        jpush.setPushType(cursor.getString(cursor.getColumnIndex("PUSH_TYPE")));//获取消息推送类型
        jpush.setJpushData(cursor.getString(cursor.getColumnIndex("JPUSH_DATA")));//获取消息体
        jpush.setPushTime(cursor.getLong(cursor.getColumnIndex("PUSH_TIME")));//获取推送时间
        // READ stores the boolean as an integer: any value above zero reads as true, and 0 or
        // below as false.
        jpush.setRead(cursor.getInt(cursor.getColumnIndex("READ")) > 0);//是否读取
        return jpush;
    }

}
