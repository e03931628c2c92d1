// Stand-in for the chat SDK's greenDAO entity Thread (table THREAD: _id, ENTITY_ID, TYPE,
// CREATION_DATE, CREATOR_ENTITY_ID), written as greenDAO's generator writes an entity with a
// to-many relation to Message and members through USER_THREAD_LINK. ENTITY_ID is the peer's jid for
// a private thread.
package co.chatsdk.core.dao;

import org.greenrobot.greendao.DaoException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class Thread {

    private Long id;
    private String entityID;
    private Integer type;
    private Date creationDate;
    private String creatorEntityId;

    private transient DaoSession daoSession;
    private transient ThreadDao myDao;

    public Thread() {
    }

    public Thread(Long id, String entityID, Integer type, Date creationDate, String creatorEntityId) {
        this.id = id;
        this.entityID = entityID;
        this.type = type;
        this.creationDate = creationDate;
        this.creatorEntityId = creatorEntityId;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getThreadDao() : null;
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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getCreatorEntityId() {
        return creatorEntityId;
    }

    public void setCreatorEntityId(String creatorEntityId) {
        this.creatorEntityId = creatorEntityId;
    }

    private DaoSession session() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return daoSession;
    }

    /** The thread's messages, oldest first. */
    public List<Message> getMessages() {
        // Runs a fresh query on every call, ordered by date and then id. A getter that greenDAO
        // generates for a to-many relation instead loads the list once and keeps returning that
        // cached list until it is reset.
        return session().getMessageDao().queryBuilder()
                .where(MessageDao.Properties.ThreadId.eq(id))
                .orderAsc(MessageDao.Properties.Date, MessageDao.Properties.Id)
                .list();
    }

    /** Messages ordered by date: DaoCore.ORDER_DESC (1) gives the newest first. */
    public List<Message> getMessagesWithOrder(int order) {
        List<Message> messages = new ArrayList<>(getMessages());
        if (order == DaoCore.ORDER_DESC) {
            Collections.reverse(messages);
        }
        return messages;
    }

    public void addMessage(Message message) {
        message.setThreadId(id);
        if (message.getId() == null) {
            session().getMessageDao().insert(message);
        } else {
            session().getMessageDao().update(message);
        }
    }

    public List<User> getUsers() {
        List<User> users = new ArrayList<>();
        // Likewise queries the links and loads each user on every call, skipping any link whose
        // user row is missing, rather than caching the member list as a greenDAO-generated to-many
        // getter does.
        for (UserThreadLink link : session().getUserThreadLinkDao().queryBuilder()
                .where(UserThreadLinkDao.Properties.ThreadId.eq(id)).list()) {
            User user = session().getUserDao().load(link.getUserId());
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    public boolean hasUser(User user) {
        for (User member : getUsers()) {
            if (member.getId().equals(user.getId())) {
                return true;
            }
        }
        return false;
    }

    public void addUser(User user) {
        if (!hasUser(user)) {
            session().getUserThreadLinkDao().insert(new UserThreadLink(null, user.getId(), id));
        }
    }

    public void addUsers(List<User> users) {
        for (User user : users) {
            addUser(user);
        }
    }

    /** The member who is not the signed-in user (the peer of a private thread). */
    public User otherUser() {
        for (User user : getUsers()) {
            if (!user.isMe()) {
                return user;
            }
        }
        return null;
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
