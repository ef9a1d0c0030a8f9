/*
 * Holds process-wide state: a static instance for global access, account preferences created
 * lazily, a language flag read from them, and a database session. onCreate sets the instance
 * before calling init. Until then getInstance returns null, and getDaoSession stays null until
 * init has run.
 */
package com.dalnevik.tommy.app;

import android.os.StrictMode;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.vallato.frame.VallatoApplication;
import com.dalnevik.tommy.db.gen.DaoMaster;
import com.dalnevik.tommy.db.gen.DaoSession;
import com.dalnevik.tommy.db.helper.HMROpenHelper;
import com.dalnevik.tommy.preference.AccountPreferences;

public class TommyApplication extends VallatoApplication {

    private static TommyApplication instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private AccountPreferences account;
    private boolean isCn;

    public static TommyApplication getInstance() {
        return instance;
    }

    public AccountPreferences getAccount() {
        // Created on first use; init goes through here to read the language before anything else
        // touches the account.
        if (account == null) {
            account = new AccountPreferences(this);
        }
        return account;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        init();
    }

    public void init() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // No penalties are added to the builder, so this installs an empty VM policy.
        StrictMode.setVmPolicy(builder.build());
        // Only the exact value "CN" selects Chinese; any other value, including null, leaves isCn
        // false.
        isCn = TextUtils.equals(getAccount().getLanguage(), "CN");
        // The database is opened writable here, so the session is ready as soon as onCreate
        // returns.
        initDatabase();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    private void initDatabase() {
        HMROpenHelper helper = new HMROpenHelper(this, "intelligence-db", null);
        daoMaster = new DaoMaster(helper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    public boolean isCn() {
        return isCn;
    }

    public void setCn(boolean cn) {
        isCn = cn;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public long getUid() {
        return getAccount().getUid();
    }
}
