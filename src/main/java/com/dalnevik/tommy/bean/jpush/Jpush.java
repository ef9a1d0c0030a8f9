package com.dalnevik.tommy.bean.jpush;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 推送消息记录，存于表 JPUSH（db/gen/JpushDao），列名与 JpushManager 的原生 SQL 一致：
 * ID, UID, TYPE, PUSH_TYPE, JPUSH_DATA, PUSH_TIME, READ。
 */
@Entity
public class Jpush {

    @Id
    private String id;//推送id
    private long uid;//用户id
    private String type;//类别 ctrl / notify / warning
    private String pushType;//消息推送类型 (data 中的 cType)
    private String jpushData;//消息体 JSON
    private long pushTime;//推送时间
    private boolean read;//是否已读

    /**
     * Unread count filled by JpushManager list queries; not stored.
     */
    @Transient
    private long count = 0;

    public Jpush(String id, long uid, String type, String pushType, String jpushData, long pushTime,
            boolean read) {
        this.id = id;
        this.uid = uid;
        this.type = type;
        this.pushType = pushType;
        this.jpushData = jpushData;
        this.pushTime = pushTime;
        this.read = read;
    }

    public Jpush() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPushType() {
        return this.pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getJpushData() {
        return this.jpushData;
    }

    public void setJpushData(String jpushData) {
        this.jpushData = jpushData;
    }

    public long getPushTime() {
        return this.pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public boolean getRead() {
        return this.read;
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
     * Text shown for the record: the message of ctrl/notify pushes, the alarm name of warning
     * pushes, "" for other types or an unreadable body.
     */
    public String getDetail() {
        if (TextUtils.isEmpty(jpushData)) {
            return "";
        }
        MessageVo messageVo;
        try {
            messageVo = new Gson().fromJson(jpushData, MessageVo.class);
        } catch (Exception e) {
            return "";
        }
        if (messageVo == null) {
            return "";
        }
        String detail = null;
        if (TextUtils.equals(type, "ctrl") || TextUtils.equals(type, "notify")) {
            detail = messageVo.getMessage();
        } else if (TextUtils.equals(type, "warning")) {
            detail = messageVo.getAlarmName();
        }
        return detail == null ? "" : detail;
    }

    /**
     * Reads the row the cursor stands on, by column name (raw queries of JpushManager).
     */
    public static Jpush getJpush(Cursor cursor) {
        Jpush jpush = new Jpush();
        jpush.setId(cursor.getString(cursor.getColumnIndexOrThrow("ID")));
        jpush.setUid(cursor.getLong(cursor.getColumnIndexOrThrow("UID")));
        jpush.setType(cursor.getString(cursor.getColumnIndexOrThrow("TYPE")));
        jpush.setPushType(cursor.getString(cursor.getColumnIndexOrThrow("PUSH_TYPE")));
        jpush.setJpushData(cursor.getString(cursor.getColumnIndexOrThrow("JPUSH_DATA")));
        jpush.setPushTime(cursor.getLong(cursor.getColumnIndexOrThrow("PUSH_TIME")));
        jpush.setRead(cursor.getInt(cursor.getColumnIndexOrThrow("READ")) > 0);
        return jpush;
    }
}
