// Stand-in for the chat SDK's greenDAO entity Message (table MESSAGE: _id, ENTITY_ID, DATE, IS_READ,
// DELIVERED, STATUS, TYPE, TEXT, CATEGORY_ID, TRANSLATE_TEXT_SNS, RESOURCES_PATH,
// THUMBNAIL_RESOURCES_PATH, IS_PLAYED_SNS, SENDER_ID, THREAD_ID), written as greenDAO's generator
// writes an entity with to-one relations to its sender and thread. TEXT holds the message's JSON
// (valueForKey/setValueForKey); DATE holds epoch milliseconds. STATUS: 1 sending, 2 sent, 3 failed.
package co.chatsdk.core.dao;

import org.greenrobot.greendao.DaoException;
import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one stored row. The sender and thread getters load their entity through the attached
 * session on first use, or when the id has changed since, and throw when the entity was never
 * attached. The JSON helpers parse TEXT again on every call, so a value set is kept only because
 * it is written back into TEXT.
 */
public class Message {

    public static final int STATUS_SENDING = 1;
    public static final int STATUS_SENT = 2;
    public static final int STATUS_FAILED = 3;

    private Long id;
    private String entityID;
    private DateTime date;
    private Boolean isRead;
    private Integer delivered;
    private Integer status;
    private Integer type;
    private String text;
    private Integer categoryID;
    private String translateText_sns;
    private String resourcesPath;
    private String thumbnailResourcesPath;
    private Integer isPlayed_sns;
    private Long senderId;
    private Long threadId;

    private transient DaoSession daoSession;
    private transient MessageDao myDao;
    private User sender;
    private transient Long sender__resolvedKey;
    private Thread thread;
    private transient Long thread__resolvedKey;

    public Message() {
    }

    public Message(Long id, String entityID, DateTime date, Boolean isRead, Integer delivered, Integer status,
                   Integer type, String text, Integer categoryID, String translateText_sns, String resourcesPath,
                   String thumbnailResourcesPath, Integer isPlayed_sns, Long senderId, Long threadId) {
        this.id = id;
        this.entityID = entityID;
        this.date = date;
        this.isRead = isRead;
        this.delivered = delivered;
        this.status = status;
        this.type = type;
        this.text = text;
        this.categoryID = categoryID;
        this.translateText_sns = translateText_sns;
        this.resourcesPath = resourcesPath;
        this.thumbnailResourcesPath = thumbnailResourcesPath;
        this.isPlayed_sns = isPlayed_sns;
        this.senderId = senderId;
        this.threadId = threadId;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMessageDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public boolean wasRead() {
        return Boolean.TRUE.equals(isRead);
    }

    public Integer getDelivered() {
        return delivered;
    }

    public void setDelivered(Integer delivered) {
        this.delivered = delivered;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTextString() {
        return text;
    }

    public void setTextString(String text) {
        this.text = text;
    }

    public Integer getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(Integer categoryID) {
        this.categoryID = categoryID;
    }

    public String getTranslateText_sns() {
        return translateText_sns;
    }

    public void setTranslateText_sns(String translateText_sns) {
        this.translateText_sns = translateText_sns;
    }

    public String getResourcesPath() {
        return resourcesPath;
    }

    public void setResourcesPath(String resourcesPath) {
        this.resourcesPath = resourcesPath;
    }

    public String getThumbnailResourcesPath() {
        return thumbnailResourcesPath;
    }

    public void setThumbnailResourcesPath(String thumbnailResourcesPath) {
        this.thumbnailResourcesPath = thumbnailResourcesPath;
    }

    public Integer getIsPlayed_sns() {
        return isPlayed_sns;
    }

    public void setIsPlayed_sns(Integer isPlayed_sns) {
        this.isPlayed_sns = isPlayed_sns;
    }

    public Long getSenderId() {
        return senderId;
    }

    public void setSenderId(Long senderId) {
        this.senderId = senderId;
    }

    public Long getThreadId() {
        return threadId;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }

    public User getSender() {
        Long key = senderId;
        if (sender__resolvedKey == null || !sender__resolvedKey.equals(key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            User found = daoSession.getUserDao().load(key);
            synchronized (this) {
                sender = found;
                sender__resolvedKey = key;
            }
        }
        return sender;
    }

    public void setSender(User sender) {
        synchronized (this) {
            this.sender = sender;
            senderId = sender == null ? null : sender.getId();
            sender__resolvedKey = senderId;
        }
    }

    public Thread getThread() {
        Long key = threadId;
        if (thread__resolvedKey == null || !thread__resolvedKey.equals(key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Thread found = daoSession.getThreadDao().load(key);
            synchronized (this) {
                thread = found;
                thread__resolvedKey = key;
            }
        }
        return thread;
    }

    public void setThread(Thread thread) {
        synchronized (this) {
            this.thread = thread;
            threadId = thread == null ? null : thread.getId();
            thread__resolvedKey = threadId;
        }
    }

    private JSONObject json() {
        if (text != null && !text.isEmpty()) {
            try {
                return new JSONObject(text);
            } catch (JSONException ignored) {
                // TEXT of a plain call record holds digits, not JSON
            }
        }
        return new JSONObject();
    }

    /** A value of the message's JSON, or null when it has none. */
    public Object valueForKey(String key) {
        JSONObject json = json();
        return json.isNull(key) ? null : json.opt(key);
    }

    public void setValueForKey(Object value, String key) {
        JSONObject json = json();
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        text = json.toString();
    }

    /** A picture sent as private with a price, not yet unlocked by this user. */
    public boolean isNeedPay() {
        Object locked = valueForKey("image-private");
        Object price = valueForKey("image-price");
        return Boolean.parseBoolean(String.valueOf(locked)) && price != null
                && Integer.parseInt(String.valueOf(price)) > 0 && !getSender().isMe();
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
