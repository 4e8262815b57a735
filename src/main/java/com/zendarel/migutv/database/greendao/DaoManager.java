/*
 * Process-wide holder of the one greenDAO session over the "cba_team.db" file. Callers must call
 * init with a context before getDaoSession, which returns null until then.
 */
package com.zendarel.migutv.database.greendao;

import android.content.Context;

/**
 * greendao单例：打开数据库并持有DaoSession
 */
public class DaoManager {
    private static final String DB_NAME = "cba_team.db";
    private static DaoManager instance;
    private DaoSession daoSession;

    public static synchronized DaoManager getInstance() {
        if (instance == null) {
            instance = new DaoManager();
        }
        return instance;
    }

    /**
     * Opens the database once; later calls keep the session already made.
     */
    public synchronized void init(Context context) {
        if (daoSession == null) {
            // Passing the application context keeps the helper from holding on to an activity.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            // getWritableDb opens or creates the file, and on a new file DevOpenHelper.onCreate
            // builds the table.
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
