/*
 * Stores and queries push-notification records for the current user through a greenDAO session
 * taken from the application object. insert parses a raw JSON payload into a Jpush row. The count
 * and list queries filter by the application's current uid, and the lists sort newest first by
 * push time. The mark-as-read methods update rows with SQL run on the same database. The two
 * summary lists pick the latest row per type or per sub-type and attach an unread count from the
 * count queries.
 */
package com.dalnevik.tommy.db.manager;

import android.database.Cursor;

import com.dalnevik.tommy.app.AromaIotApplication;
import com.dalnevik.tommy.bean.jpush.Jpush;
import com.dalnevik.tommy.db.gen.DaoSession;
import com.dalnevik.tommy.db.gen.JpushDao;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushManager {

    /**
     * Created lazily by getInstance, which is synchronized so concurrent first calls build only
     * one instance.
     */
    private static JpushManager jpushManager;

    private AromaIotApplication application;
    private DaoSession          daoSession;
    private JpushDao            jpushDao;

    /**
     * Resolves the DAO eagerly, so the application's DAO session must already exist when the first
     * instance is built.
     */
    public JpushManager() {
        application = AromaIotApplication.Companion.get();
        daoSession = application.getDaoSession();
        jpushDao = daoSession.getJpushDao();
    }

    /**
     * 获取单例
     */
    public synchronized static JpushManager getInstance() {
        if (jpushManager == null) {
            jpushManager = new JpushManager();
        }
        return jpushManager;
    }

    /**
     * 插入或更新推送历史记录，若有则更新，没有则插入
     */
    public Jpush insert(String jpush, String push_id) throws JSONException {
        // The payload must hold "type", "data" and a numeric "pTime"; a missing one makes
        // getString or getLong throw JSONException before anything is written. The "data" value is
        // read as a string and parsed a second time only for its optional "cType", which becomes
        // the sub-type, or "" when absent. Rows are keyed by push_id, so a repeated id replaces
        // the old row and resets it to unread.
        JSONObject json = new JSONObject(jpush);

        JSONObject push_data = new JSONObject(json.getString("data"));

        Jpush jpush_obj = new Jpush();
        jpush_obj.setId(push_id);
        jpush_obj.setUid(application.getUid());
        jpush_obj.setType(json.getString("type"));
        jpush_obj.setJpushData(json.getString("data"));
        jpush_obj.setPushType(push_data.has("cType") ? push_data.getString("cType") : "");
        jpush_obj.setPushTime(json.getLong("pTime"));
        jpush_obj.setRead(false);
        jpushDao.insertOrReplace(jpush_obj);
        return jpush_obj;
    }

    /**
     * 获取未读的历史记录总数
     */
    public long getUnReadMsgCount() {
        // Counts the current user's rows whose READ flag is false, across all types.
        return jpushDao.queryBuilder().where(JpushDao.Properties.Uid.eq(application.getUid()), JpushDao.Properties.Read.eq(false)).count();
    }

    //获取某个推送类型下的未读数量
    public long getgetUnReadTypeMsgCount(String type) {
        return jpushDao.queryBuilder().where(JpushDao.Properties.Uid.eq(application.getUid()), JpushDao.Properties.Read.eq(false), JpushDao.Properties.Type.eq(type)).count();
    }

    //获取某个推送类型下，某个子类型的未读数量
    public long getgetUnReadTypeMsgCount(String type, String push_type) {
        return jpushDao.queryBuilder().where(JpushDao.Properties.Uid.eq(application.getUid()), JpushDao.Properties.Read.eq(false), JpushDao.Properties.Type.eq(type), JpushDao.Properties.PushType.eq(push_type)).count();
    }

    /**
     * 获取所有的推送历史记录
     */
    public List<Jpush> getAllJpushs() {
        return jpushDao.queryBuilder().where(JpushDao.Properties.Uid.eq(application.getUid())).orderDesc(JpushDao.Properties.PushTime).list();
    }

    /**
     * 获取某一分页的历史记录，一次20条
     */
    public List<Jpush> getJpushsPage(int page) {
        // Pages are 1-based and 20 rows long: page 1 skips 0 rows, while page 3 skips 40 and
        // returns rows 41 to 60 of the user's history, newest first.
        return jpushDao.queryBuilder().where(JpushDao.Properties.Uid.eq(application.getUid())).offset((page - 1) * 20).limit(20).orderDesc(JpushDao.Properties.PushTime).list();
    }

    //获取某一推送类型下所有未读的推送数据
    public List<Jpush> getUnReadTypeMsgJpushs(String type) {
        return jpushDao.queryBuilder().where(JpushDao.Properties.Uid.eq(application.getUid()), JpushDao.Properties.Read.eq(false), JpushDao.Properties.Type.eq(type)).orderDesc(JpushDao.Properties.PushTime).list();
    }

    //分页获取某一子类型的推送数据
    public List<Jpush> getUnReadTypeMsgJpushPage(String push_type, int page) {
        // Returns read and unread rows alike of the given PUSH_TYPE for the current user, paged
        // the same 1-based, 20-row way as getJpushsPage.
        return application.getDaoSession().getJpushDao().queryBuilder().where(JpushDao.Properties.Uid.eq(application.getUid()), JpushDao.Properties.PushType.eq(push_type)).offset((page - 1) * 20).limit(20).orderDesc(JpushDao.Properties.PushTime).list();
    }

    //将所有未读标记为已读
    public void markAllMsgAsRead() {
        // Sets READ to 1 on every row of the current user, whatever its type or sub-type.
        String sql = "UPDATE jpush set READ = 1 where UID = '" + application.getUid() + "'";
        daoSession.getDatabase().execSQL(sql);
    }

    //将某一子类型下的所有未读标记为已读
    public void markTypeMsgAsRead(String type) {
        // The argument is matched against PUSH_TYPE, the sub-type column, and both values are
        // bound as string parameters.
        String sql = "UPDATE jpush set READ = 1 where UID = ? and PUSH_TYPE = ?";
        daoSession.getDatabase().execSQL(sql, new Object[]{String.valueOf(application.getUid()), String.valueOf(type)});
    }

    /**
     * 获取每个主推送类型下，最新一条数据
     */
    public List<Jpush> getJpushLists() {
        List<Jpush> lists = new ArrayList<>();
        // The subquery finds the newest PUSH_TIME within each TYPE for this user, and the outer
        // query keeps this user's rows whose PUSH_TIME equals any of those times, newest first.
        String sql = "select * from jpush where UID = '" + application.getUid() + "' and PUSH_TIME in (select max(PUSH_TIME) from jpush where UID = '" + application.getUid() + "' group by TYPE) order by PUSH_TIME desc";
        Cursor cursor = daoSession.getDatabase().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            Jpush push = Jpush.getJpush(cursor);
            // Each row's count comes from a separate count query on its TYPE, so building the list
            // runs one extra query per row.
            push.setCount(getgetUnReadTypeMsgCount(push.getType()));
            lists.add(push);
        }
        cursor.close();
        return lists;
    }

    /**
     * 获取单个分类下，每一个再分类下的最新一条数据
     */
    public List<Jpush> getJpushTypeLists(String type) {
        List<Jpush> lists = new ArrayList<>();
        String uid = String.valueOf(application.getUid());
        String typeArg = String.valueOf(type);
        // Uses the same latest-per-group pattern as getJpushLists, but limited to one TYPE and
        // grouped by PUSH_TYPE. The uid and type are bound twice because the subquery repeats the
        // filter.
        String sql = "select * from jpush " + "where UID = ? and TYPE = ? " + "and PUSH_TIME in (select max(PUSH_TIME) from jpush " + "where UID = ? and TYPE = ? group by PUSH_TYPE) " + "order by PUSH_TIME desc";
        Cursor cursor = daoSession.getDatabase().rawQuery(sql, new String[]{uid, typeArg, uid, typeArg});
        while (cursor.moveToNext()) {
            Jpush push = Jpush.getJpush(cursor);
            // The unread count is taken per TYPE and PUSH_TYPE pair, matching this list's
            // grouping.
            push.setCount(getgetUnReadTypeMsgCount(push.getType(), push.getPushType()));
            lists.add(push);
        }
        cursor.close();
        return lists;
    }

    public void deleteJpush(Jpush jpush) {
        // greenDAO deletes the row matching the entity's key.
        jpushDao.delete(jpush);
    }
}
