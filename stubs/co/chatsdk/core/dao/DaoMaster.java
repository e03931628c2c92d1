// Stand-in for the chat SDK's greenDAO DaoMaster, written by hand as greenDAO's generator writes one:
// schema version, table creation and the open helper for the SDK's database.
package co.chatsdk.core.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Registers the five DAO classes under schema version 1, and the helper creates every table when
 * the database file is new.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        UserDao.createTable(db, ifNotExists);
        ThreadDao.createTable(db, ifNotExists);
        UserThreadLinkDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        VideoHistoryInfoDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        UserDao.dropTable(db, ifExists);
        ThreadDao.dropTable(db, ifExists);
        UserThreadLinkDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
        VideoHistoryInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserDao.class);
        registerDaoClass(ThreadDao.class);
        registerDaoClass(UserThreadLinkDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(VideoHistoryInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        /**
         * Drops and recreates every table, losing stored chats, as greenDAO's generated
         * DevOpenHelper does; its plain OpenHelper leaves upgrades to the app.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
