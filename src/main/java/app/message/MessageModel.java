/*
 * Holds a chat message's entity id, type, status and flags, and loads its stored Message row on
 * demand by entity id. Equality and hashing use only entityId and type, so two models with the
 * same id and type are equal even when status, sequence or flags differ.
 */
package app.message;

import app.chat.message2.MessageListener;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.Message;
import co.chatsdk.core.dao.MessageDao;

public class MessageModel {

    public String entityId = null;
    public MessageType type = MessageType.Nil;
    public MessageStatus status = MessageStatus.Nil;
    /**
     * -1 marks a sequence that has not been assigned.
     */
    public long sequence = -1;
    public boolean sent = false;
    public boolean read = false;

    public Object extra;

    // Loaded lazily from the database by entity id
    public Message cachedMessage = null;
    /**
     * A null entityId returns null without a query; a query that finds nothing leaves the cache
     * null, so the next call queries again.
     */
    public final Message fetchMessage() {
        if (cachedMessage != null || entityId == null) {
            return cachedMessage;
        }
        cachedMessage = DaoCore.fetchEntityWithProperty(Message.class, MessageDao.Properties.EntityID, entityId);
        return cachedMessage;
    }

    public long extraType = 0;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a MessageDetail never equals a plain MessageModel, even
        // with the same id and type.
        if (o == null || getClass() != o.getClass()) return false;

        MessageModel model = (MessageModel) o;

        if (entityId != null ? !entityId.equals(model.entityId) : model.entityId != null) return false;
        return type == model.type;

    }

    @Override
    public final int hashCode() {
        int result = entityId != null ? entityId.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }
}
