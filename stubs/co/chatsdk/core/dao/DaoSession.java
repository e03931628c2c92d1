// Stand-in for the chat SDK's greenDAO DaoSession, written by hand as greenDAO's generator writes
// one: the DAO of each entity, sharing one identity scope.
package co.chatsdk.core.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Clones each DAO's config from the master's map and gives the clone its own identity scope, so
 * two sessions share no cached entities. Each entity class is registered to its DAO, which the
 * generic session calls use.
 */
public class DaoSession extends AbstractDaoSession {

    private final UserDao userDao;
    private final ThreadDao threadDao;
    private final UserThreadLinkDao userThreadLinkDao;
    private final MessageDao messageDao;
    private final VideoHistoryInfoDao videoHistoryInfoDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        userDao = new UserDao(config(daoConfigMap, UserDao.class, type), this);
        threadDao = new ThreadDao(config(daoConfigMap, ThreadDao.class, type), this);
        userThreadLinkDao = new UserThreadLinkDao(config(daoConfigMap, UserThreadLinkDao.class, type), this);
        messageDao = new MessageDao(config(daoConfigMap, MessageDao.class, type), this);
        videoHistoryInfoDao = new VideoHistoryInfoDao(config(daoConfigMap, VideoHistoryInfoDao.class, type), this);
        registerDao(User.class, userDao);
        registerDao(Thread.class, threadDao);
        registerDao(UserThreadLink.class, userThreadLinkDao);
        registerDao(Message.class, messageDao);
        registerDao(VideoHistoryInfo.class, videoHistoryInfoDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = map.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    /** Forgets the cached entities of every DAO. */
    public void clear() {
        userDao.detachAll();
        threadDao.detachAll();
        userThreadLinkDao.detachAll();
        messageDao.detachAll();
        videoHistoryInfoDao.detachAll();
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public ThreadDao getThreadDao() {
        return threadDao;
    }

    public UserThreadLinkDao getUserThreadLinkDao() {
        return userThreadLinkDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public VideoHistoryInfoDao getVideoHistoryInfoDao() {
        return videoHistoryInfoDao;
    }
}
