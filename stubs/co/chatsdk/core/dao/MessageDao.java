// Stand-in for the chat SDK's greenDAO DAO of Message, written by hand as greenDAO's generator
// writes one (table MESSAGE; DATE in epoch milliseconds, TEXT the message's JSON).
package co.chatsdk.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.joda.time.DateTime;

/**
 * Maps each Message to the fifteen MESSAGE columns in one fixed order: both bindValues write
 * positions 1 to 15, and both readEntity read from offset to offset plus 14. A column added must
 * therefore move in all four methods, in Properties and in CREATE TABLE. Null fields stay unbound
 * and read back as null, and DATE round-trips through epoch milliseconds. attachEntity gives each
 * loaded or inserted entity the session that its relation getters need.
 */
public class MessageDao extends AbstractDao<Message, Long> {

    public static final String TABLENAME = "MESSAGE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EntityID = new Property(1, String.class, "entityID", false, "ENTITY_ID");
        public final static Property Date = new Property(2, Long.class, "date", false, "DATE");
        public final static Property IsRead = new Property(3, Boolean.class, "isRead", false, "IS_READ");
        public final static Property Delivered = new Property(4, Integer.class, "delivered", false, "DELIVERED");
        public final static Property Status = new Property(5, Integer.class, "status", false, "STATUS");
        public final static Property Type = new Property(6, Integer.class, "type", false, "TYPE");
        public final static Property Text = new Property(7, String.class, "text", false, "TEXT");
        public final static Property CategoryID = new Property(8, Integer.class, "categoryID", false, "CATEGORY_ID");
        public final static Property TranslateText_sns = new Property(9, String.class, "translateText_sns", false, "TRANSLATE_TEXT_SNS");
        public final static Property ResourcesPath = new Property(10, String.class, "resourcesPath", false, "RESOURCES_PATH");
        public final static Property ThumbnailResourcesPath = new Property(11, String.class, "thumbnailResourcesPath", false, "THUMBNAIL_RESOURCES_PATH");
        public final static Property IsPlayed_sns = new Property(12, Integer.class, "isPlayed_sns", false, "IS_PLAYED_SNS");
        public final static Property SenderId = new Property(13, Long.class, "senderId", false, "SENDER_ID");
        public final static Property ThreadId = new Property(14, Long.class, "threadId", false, "THREAD_ID");
    }

    private final DaoSession daoSession;

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ENTITY_ID\" TEXT ," +
                "\"DATE\" INTEGER ," +
                "\"IS_READ\" INTEGER ," +
                "\"DELIVERED\" INTEGER ," +
                "\"STATUS\" INTEGER ," +
                "\"TYPE\" INTEGER ," +
                "\"TEXT\" TEXT ," +
                "\"CATEGORY_ID\" INTEGER ," +
                "\"TRANSLATE_TEXT_SNS\" TEXT ," +
                "\"RESOURCES_PATH\" TEXT ," +
                "\"THUMBNAIL_RESOURCES_PATH\" TEXT ," +
                "\"IS_PLAYED_SNS\" INTEGER ," +
                "\"SENDER_ID\" INTEGER ," +
                "\"THREAD_ID\" INTEGER);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_MESSAGE_THREAD_ID ON \"MESSAGE\" (\"THREAD_ID\" ASC);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }
        Long date = entity.getDate() == null ? null : entity.getDate().getMillis();
        if (date != null) {
            stmt.bindLong(3, date);
        }
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(4, isRead ? 1L : 0L);
        }
        Integer delivered = entity.getDelivered();
        if (delivered != null) {
            stmt.bindLong(5, delivered);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(6, status);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(7, type);
        }
        String text = entity.getTextString();
        if (text != null) {
            stmt.bindString(8, text);
        }
        Integer categoryID = entity.getCategoryID();
        if (categoryID != null) {
            stmt.bindLong(9, categoryID);
        }
        String translateText_sns = entity.getTranslateText_sns();
        if (translateText_sns != null) {
            stmt.bindString(10, translateText_sns);
        }
        String resourcesPath = entity.getResourcesPath();
        if (resourcesPath != null) {
            stmt.bindString(11, resourcesPath);
        }
        String thumbnailResourcesPath = entity.getThumbnailResourcesPath();
        if (thumbnailResourcesPath != null) {
            stmt.bindString(12, thumbnailResourcesPath);
        }
        Integer isPlayed_sns = entity.getIsPlayed_sns();
        if (isPlayed_sns != null) {
            stmt.bindLong(13, isPlayed_sns);
        }
        Long senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindLong(14, senderId);
        }
        Long threadId = entity.getThreadId();
        if (threadId != null) {
            stmt.bindLong(15, threadId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }
        Long date = entity.getDate() == null ? null : entity.getDate().getMillis();
        if (date != null) {
            stmt.bindLong(3, date);
        }
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(4, isRead ? 1L : 0L);
        }
        Integer delivered = entity.getDelivered();
        if (delivered != null) {
            stmt.bindLong(5, delivered);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(6, status);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(7, type);
        }
        String text = entity.getTextString();
        if (text != null) {
            stmt.bindString(8, text);
        }
        Integer categoryID = entity.getCategoryID();
        if (categoryID != null) {
            stmt.bindLong(9, categoryID);
        }
        String translateText_sns = entity.getTranslateText_sns();
        if (translateText_sns != null) {
            stmt.bindString(10, translateText_sns);
        }
        String resourcesPath = entity.getResourcesPath();
        if (resourcesPath != null) {
            stmt.bindString(11, resourcesPath);
        }
        String thumbnailResourcesPath = entity.getThumbnailResourcesPath();
        if (thumbnailResourcesPath != null) {
            stmt.bindString(12, thumbnailResourcesPath);
        }
        Integer isPlayed_sns = entity.getIsPlayed_sns();
        if (isPlayed_sns != null) {
            stmt.bindLong(13, isPlayed_sns);
        }
        Long senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindLong(14, senderId);
        }
        Long threadId = entity.getThreadId();
        if (threadId != null) {
            stmt.bindLong(15, threadId);
        }
    }

    @Override
    protected final void attachEntity(Message entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Message readEntity(Cursor cursor, int offset) {
        return new Message(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : new DateTime(cursor.getLong(offset + 2)),
                cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0,
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
    }

    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setEntityID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : new DateTime(cursor.getLong(offset + 2)));
        entity.setIsRead(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setDelivered(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTextString(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCategoryID(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setTranslateText_sns(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setResourcesPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setThumbnailResourcesPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsPlayed_sns(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setSenderId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setThreadId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Message entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Message entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
