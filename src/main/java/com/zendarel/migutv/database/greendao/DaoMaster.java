/*
 * Entry point of the greenDAO schema at version 1, which has a single table, the one of
 * TeamDetailBeanDao. The constructor registers that DAO so sessions made by newSession can hand it
 * out. DevOpenHelper creates the table on a new file and drops and recreates it on a version
 * change.
 */
package com.zendarel.migutv.database.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greendao入口：建表并创建DaoSession
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes existing installs run onUpgrade, which deletes every stored row.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        TeamDetailBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        TeamDetailBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(TeamDetailBeanDao.class);
    }

    public DaoSession newSession() {
        // With the session identity scope, a row loaded twice in one session comes back as the
        // same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * 升级时删除所有表再重建
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Nothing is migrated: every row is lost, then onCreate builds an empty table again.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
