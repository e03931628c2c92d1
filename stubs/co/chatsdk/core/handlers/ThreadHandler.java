// Stand-in for the chat SDK's thread handler: private threads with a peer, the message history, and
// the sendMessageWith* methods. A send stores the message (status 1, sending), emits it, hands it to
// XMPPManager, and on the far side's receipt stores status 2 (sent) and completes; without a
// connection or a receipt it stores status 3 (failed) and ends with an error. A send's steps come
// on the main thread, where the app's callers touch their views. A file message's local files are
// uploaded first (UploadHandler): the message carries their addresses.
package co.chatsdk.core.handlers;

import android.content.ContentResolver;
import android.net.Uri;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.Message;
import co.chatsdk.core.dao.MessageDao;
import co.chatsdk.core.dao.Thread;
import co.chatsdk.core.dao.ThreadDao;
import co.chatsdk.core.dao.User;
import co.chatsdk.core.dao.UserThreadLinkDao;
import co.chatsdk.core.events.NetworkEvent;
import co.chatsdk.core.session.NM;
import co.chatsdk.core.types.MessageSendProgress;
import co.chatsdk.core.types.ThreadType;
import co.chatsdk.xmpp.XMPPManager;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.greendao.query.QueryBuilder;
import org.joda.time.DateTime;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ThreadHandler {

    public static final int TEXT = 0;
    public static final int IMAGE = 2;
    public static final int AUDIO = 3;
    public static final int STICKER = 6;
    public static final int GIFT = 13;
    public static final int VIDEO = 16;
    public static final int INVITE_VIDEO = 17;
    public static final int DEMAND_GIFT = 19;

    // ---- threads ----

    /** The private thread with this peer, created with both members when there is none. */
    public synchronized Thread privateThreadWith(User peer) {
        User me = NM.currentUser();
        Thread thread = DaoCore.fetchEntityWithProperty(Thread.class, ThreadDao.Properties.EntityID, peer.getEntityID());
        if (thread == null) {
            thread = new Thread(null, peer.getEntityID(), ThreadType.Private1to1, new Date(), me == null ? null : me.getEntityID());
            DaoCore.createEntity(thread);
            thread.addUser(peer);
            if (me != null) {
                thread.addUser(me);
            }
            NM.events().source().onNext(NetworkEvent.threadAdded(thread));
        }
        return thread;
    }

    public Single<Thread> createThread(String name, List<User> users) {
        return Single.fromCallable(() -> {
            for (User user : users) {
                if (!user.isMe()) {
                    return privateThreadWith(user);
                }
            }
            throw new IllegalArgumentException("a private thread needs a peer");
        });
    }

    public Single<Thread> getThread(String jid) {
        return loadThread(jid);
    }

    public Single<Thread> loadThread(String jid) {
        return Single.fromCallable(() -> privateThreadWith(NM.core().loadUserFromJid(jid)));
    }

    public Completable deleteThread(Thread thread) {
        return Completable.fromAction(() -> {
            DaoCore.daoSession.getMessageDao().queryBuilder().where(MessageDao.Properties.ThreadId.eq(thread.getId()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            DaoCore.daoSession.getUserThreadLinkDao().queryBuilder().where(UserThreadLinkDao.Properties.ThreadId.eq(thread.getId()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            DaoCore.daoSession.clear();
            DaoCore.daoSession.getThreadDao().deleteByKey(thread.getId());
            NM.events().source().onNext(new NetworkEvent(co.chatsdk.core.events.EventType.ThreadDeleted, thread, null));
        });
    }

    /** Up to count messages older than fromMessage (the newest when null), oldest first. */
    public Single<List<Message>> loadMoreMessagesForThread(Message fromMessage, int count, Thread thread) {
        return Single.fromCallable(() -> {
            QueryBuilder<Message> query = DaoCore.daoSession.getMessageDao().queryBuilder()
                    .where(MessageDao.Properties.ThreadId.eq(thread.getId()));
            if (fromMessage != null && fromMessage.getDate() != null) {
                query.where(MessageDao.Properties.Date.lt(fromMessage.getDate().getMillis()));
            }
            List<Message> page = new ArrayList<>(query.orderDesc(MessageDao.Properties.Date, MessageDao.Properties.Id)
                    .limit(count).list());
            Collections.reverse(page);
            return page;
        });
    }

    // ---- sending ----

    private Message newOutgoing(Thread thread, String entityId, int type) {
        Message message = null;
        if (entityId != null) {
            message = DaoCore.fetchEntityWithProperty(Message.class, MessageDao.Properties.EntityID, entityId);
        }
        if (message == null) {
            message = new Message();
            message.setEntityID(entityId != null ? entityId : UUID.randomUUID().toString());
        }
        message.setType(type);
        message.setSender(NM.currentUser());
        message.setIsRead(true);
        message.setDelivered(0);
        message.setDate(new DateTime(System.currentTimeMillis()));
        return message;
    }

    private static MessageSendProgress progress(Message message) {
        MessageSendProgress progress = new MessageSendProgress(message.getResourcesPath(), message.getThumbnailResourcesPath());
        progress.message = message;
        return progress;
    }

    /**
     * Stores the message with status sending, emits it, sends it and waits for the receipt; the
     * steps come on the main thread, a failure behind the sending step.
     */
    public Observable<MessageSendProgress> send(Thread thread, Message message) {
        return send(thread, message, null);
    }

    /** As send, with the message's files uploaded first (on an io thread) when upload is given. */
    private Observable<MessageSendProgress> send(Thread thread, Message message, Action upload) {
        return Observable.<MessageSendProgress>create(emitter -> {
            message.setStatus(Message.STATUS_SENDING);
            if (message.getId() == null) {
                thread.addMessage(message);
            } else {
                DaoCore.updateEntity(message);
            }
            NM.events().source().onNext(NetworkEvent.threadDetailsUpdated(thread));
            emitter.onNext(progress(message));
            XMPPManager.SendCallback receipt = error -> {
                message.setStatus(error == null ? Message.STATUS_SENT : Message.STATUS_FAILED);
                DaoCore.updateEntity(message);
                NM.events().source().onNext(NetworkEvent.threadDetailsUpdated(thread));
                if (error == null) {
                    emitter.onNext(progress(message));
                    emitter.onComplete();
                } else {
                    emitter.tryOnError(error);
                }
            };
            if (upload == null) {
                XMPPManager.shared().sendChatMessage(thread.getEntityID(), message, receipt);
            } else {
                Completable.fromAction(upload).subscribeOn(Schedulers.io()).subscribe(
                        () -> XMPPManager.shared().sendChatMessage(thread.getEntityID(), message, receipt),
                        error -> receipt.onResult(error instanceof Exception ? (Exception) error : new Exception(error)));
            }
        }).observeOn(AndroidSchedulers.mainThread(), true);
    }

    private Observable<MessageSendProgress> sendJson(Thread thread, String entityId, int type, int category,
                                                    Map<String, Object> extras, Object... keysAndValues) {
        return send(thread, compose(thread, entityId, type, category, extras, keysAndValues));
    }

    private Message compose(Thread thread, String entityId, int type, int category, Map<String, Object> extras,
                            Object... keysAndValues) {
        Message message = newOutgoing(thread, entityId, type);
        message.setTextString(null);
        message.setCategoryID(category);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                message.setValueForKey(keysAndValues[i + 1], (String) keysAndValues[i]);
            }
        }
        if (extras != null) {
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                message.setValueForKey(entry.getValue(), entry.getKey());
            }
        }
        return message;
    }

    public Observable<MessageSendProgress> sendMessageWithText(String text, Thread thread, String entityId,
                                                              int category, Object sensitiveInfo) {
        return sendJson(thread, entityId, TEXT, category, null, "text", text,
                "sensitive_info", sensitiveInfo == null ? null : new Gson().toJson(sensitiveInfo));
    }

    /** A text stored in the thread without sending: from the peer when received is true. */
    public Observable<MessageSendProgress> createMessageWithText(String text, boolean received, Thread thread) {
        return Observable.fromCallable(() -> {
            Message message = newOutgoing(thread, null, TEXT);
            message.setValueForKey(text, "text");
            message.setStatus(Message.STATUS_SENT);
            if (received) {
                message.setSender(thread.otherUser());
            }
            thread.addMessage(message);
            NM.events().source().onNext(NetworkEvent.messageAdded(thread, message));
            return progress(message);
        });
    }

    public Observable<MessageSendProgress> sendMessageWithImage(String path, String thumbnailPath, Thread thread,
                                                               Map<String, Object> extras, int width, int height, String entityId) {
        return sendFile(thread, entityId, IMAGE, extras, "image-url", path, "thumbnail-url", thumbnailPath,
                "image-width", width, "image-height", height);
    }

    public Observable<MessageSendProgress> sendMessageWithImage(String path, String thumbnailPath, Thread thread,
                                                               Map<String, Object> extras, boolean isPrivate, int price, String entityId) {
        return sendFile(thread, entityId, IMAGE, extras, "image-url", path, "thumbnail-url", thumbnailPath,
                "image-private", isPrivate, "image-price", price);
    }

    public Observable<MessageSendProgress> sendMessageWithCloudImage(String url, String path, Thread thread,
                                                                    boolean isPrivate, int price, String entityId) {
        return sendFile(thread, entityId, IMAGE, null, "image-url", url, "thumbnail-url", path,
                "image-private", isPrivate, "image-price", price);
    }

    public Observable<MessageSendProgress> sendMessageWithVideo(String path, String thumbnailPath, Thread thread,
                                                               Map<String, Object> extras, int width, int height, String entityId) {
        return sendFile(thread, entityId, VIDEO, extras, "video-url", path, "thumbnail-url", thumbnailPath,
                "video-width", width, "video-height", height);
    }

    public Observable<MessageSendProgress> sendMessageWithVideo(String path, String thumbnailPath, Thread thread,
                                                               Map<String, Object> extras, boolean isPrivate, int price, String entityId) {
        return sendFile(thread, entityId, VIDEO, extras, "video-url", path, "thumbnail-url", thumbnailPath,
                "video-private", isPrivate, "video-price", price);
    }

    public Observable<MessageSendProgress> sendMessageWithRecord(String path, long duration, Thread thread,
                                                                Map<String, Object> extras, String entityId) {
        return sendFile(thread, entityId, AUDIO, extras, "audio-url", path, "audio-length", String.valueOf(duration));
    }

    /**
     * A file message: its path (the first value) and thumbnail (the second) are kept as resources,
     * and each of them that is a local file goes up through the upload handler before the message
     * is sent, which then carries the address the server keeps it at.
     */
    private Observable<MessageSendProgress> sendFile(Thread thread, String entityId, int type, Map<String, Object> extras,
                                                    Object... keysAndValues) {
        return Observable.defer(() -> {
            Message message = compose(thread, entityId, type, 0, extras, keysAndValues);
            message.setResourcesPath((String) keysAndValues[1]);
            message.setThumbnailResourcesPath((String) keysAndValues[3]);
            return send(thread, message, () -> {
                // a picture that is its own thumbnail goes up once
                Map<String, String> uploaded = new HashMap<>();
                for (int i = 0; i < 4; i += 2) {
                    String value = keysAndValues[i + 1] == null ? null : keysAndValues[i + 1].toString();
                    if (value == null || !((String) keysAndValues[i]).endsWith("-url")) {
                        continue;
                    }
                    if (!uploaded.containsKey(value)) {
                        File local = localFile(value);
                        uploaded.put(value, local != null && local.isFile()
                                ? NM.upload().uploadFile2(local, null, null).blockingFirst().url : value);
                    }
                    message.setValueForKey(uploaded.get(value), (String) keysAndValues[i]);
                }
            });
        });
    }

    /**
     * The file behind a file message's value: a path, or the address a picker gives (file: or
     * content:, copied into the cache); none for another address, which is the server's already.
     */
    private static File localFile(String value) throws IOException {
        Uri address = Uri.parse(value);
        if (address.getScheme() == null) {
            return new File(value);
        }
        if (ContentResolver.SCHEME_FILE.equals(address.getScheme())) {
            return new File(address.getPath());
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(address.getScheme())) {
            return null;
        }
        File copy = new File(DaoCore.context().getCacheDir(), "upload-" + address.getLastPathSegment());
        try (InputStream in = DaoCore.context().getContentResolver().openInputStream(address)) {
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return copy;
    }

    public Observable<MessageSendProgress> sendMessageWithSticker(String url, String stickerId, String group,
                                                                 Thread thread, String entityId, int category) {
        return sendJson(thread, entityId, STICKER, category, null, "sticker-url", url, "res-id", stickerId, "text", group);
    }

    public Observable<MessageSendProgress> sendMessageWithGift(String name, boolean vipOnly, String giftId, int gems,
                                                              Thread thread, String entityId, String source,
                                                              String sourceType, int category) {
        return sendJson(thread, entityId, GIFT, category, null, "text", name, "gift-vip", vipOnly, "gift-id", giftId,
                "gift-price", gems, "gift_source", source, "gift-type", sourceType, "message-gift-isaskfor", false);
    }

    public Observable<MessageSendProgress> sendMessageWithDemandGift(boolean acceptable, String desc, String giftId,
                                                                    int price, Thread thread, String entityId) {
        return sendJson(thread, entityId, DEMAND_GIFT, 0, null, "text", desc, "gift-id", giftId,
                "gift-price", String.valueOf(price), "is_activity", acceptable, "message-reply", false);
    }

    public Observable<MessageSendProgress> sendInviteVideoMessage(Thread thread, String entityId) {
        return sendJson(thread, entityId, INVITE_VIDEO, 0, null, "text", "");
    }
}
