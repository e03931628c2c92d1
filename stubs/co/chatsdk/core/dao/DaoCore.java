// Stand-in for the chat SDK's DaoCore: opens the SDK's greenDAO database and keeps its session in
// the static field the app reads (DaoCore.daoSession), with the entity helpers the app calls. Each
// account keeps its own chats: signing in opens that account's database.
package co.chatsdk.core.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.List;

public class DaoCore {

    public static final int ORDER_ASC = 0;
    public static final int ORDER_DESC = 1;
    /** Name of the SQLite file under the app's databases folder. */
    public static String databaseName = "chat-sdk-database";

    public static DaoSession daoSession;
    private static DaoMaster.OpenHelper helper;
    private static Context context;
    private static String openName;

    /** Opens (or reopens, for a new context) the database and a fresh session. */
    public static synchronized void init(Context context) {
        DaoCore.context = context.getApplicationContext();
        open(databaseName);
    }

    /** The application the SDK was activated with. */
    public static Context context() {
        return context;
    }

    /** Opens the account's own database (its threads, messages and users), unless it is open. */
    public static synchronized void openForAccount(String account) {
        if (!(databaseName + "-" + account).equals(openName)) {
            open(databaseName + "-" + account);
        }
    }

    private static void open(String name) {
        if (helper != null) {
            helper.close();
        }
        helper = new DaoMaster.OpenHelper(context, name);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        openName = name;
    }

    @SuppressWarnings("unchecked")
    private static <T> AbstractDao<T, Object> dao(Class<T> c) {
        return (AbstractDao<T, Object>) daoSession.getDao(c);
    }

    /** A new, unsaved entity of the class. */
    public static <T> T getEntityForClass(Class<T> c) {
        try {
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(c.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T createEntity(T entity) {
        if (entity != null) {
            dao((Class<T>) entity.getClass()).insert(entity);
        }
        return entity;
    }

    @SuppressWarnings("unchecked")
    public static <T> T updateEntity(T entity) {
        if (entity != null) {
            dao((Class<T>) entity.getClass()).update(entity);
        }
        return entity;
    }

    @SuppressWarnings("unchecked")
    public static <T> void deleteEntity(T entity) {
        if (entity != null) {
            dao((Class<T>) entity.getClass()).delete(entity);
        }
    }

    public static <T> T fetchEntityWithProperty(Class<T> c, Property property, Object value) {
        List<T> list = fetchEntitiesWithProperty(c, property, value);
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> List<T> fetchEntitiesWithProperty(Class<T> c, Property property, Object value) {
        return daoSession.queryBuilder(c).where(property.eq(value)).list();
    }
}
