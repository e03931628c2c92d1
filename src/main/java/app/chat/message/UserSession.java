package app.chat.message;

import app.chat.repository.MessageSender;
import app.chat.repository.PictureRepository;
import app.chat.repository.voice.VoiceRecorder;
import app.thread.model.ThreadItem;
import android.database.Cursor;
import co.chatsdk.core.dao.DaoCore;
import com.lorvavan.chat.App;
import co.chatsdk.core.handlers.ThreadHandler;
import co.chatsdk.core.session.NM;
import com.lorvavan.chat.utility.AudioPlayer;

/**
 * The chat session holder: the thread that the open chat screen shows, whether that screen is in
 * the background, the dispatcher of incoming message rows, the voice player that the chat rows
 * share, the chat SDK's thread lookups, and what the chat screens send with: the message sender,
 * the voice recorder and the store of pictures picked to send.
 */
public final class UserSession {

    public static UserSession instance;

    /** The open chat's thread; set when the chat screen has loaded it, cleared when it closes. */
    public ThreadItem currentThread;

    /** Turns the open chat's stored messages into rows; made by the chat screen on first load. */
    public ChatMessageMapper messagesLoader;

    /** True while the open chat screen is stopped. */
    public boolean inBackground;

    /**
     * False while the home screen shows its messages page: chat notifications then stay off,
     * except the manager's.
     */
    public boolean visible = true;

    private IncomingMessageDispatcher dispatcher;
    private final MessageSender sender = new MessageSender();
    private final app.chat.message.MessageSender callSender = new app.chat.message.MessageSender();
    private final VoiceRecorder voiceRecorder = new VoiceRecorder();
    private final PictureRepository uploader = new PictureRepository();

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    /** What a storage grant starts (the discover tab asks): the chat session syncs with its server. */
    public UserSession getSyncer() {
        return this;
    }

    /** Logs the chat in again, off the main thread, if its connection dropped, so what the server holds comes in. */
    public void sync() {
        util.FileUtils.subscribe(io.reactivex.Completable.fromAction(() -> co.chatsdk.xmpp.XMPPManager.shared().reconnect()), null);
    }

    /** Created on first use, as it subscribes to the chat SDK's events. */
    public synchronized IncomingMessageDispatcher getDispatcher() {
        if (dispatcher == null) {
            dispatcher = new IncomingMessageDispatcher();
        }
        return dispatcher;
    }

    /** Finds or makes the private thread with a jid. */
    public ThreadHandler threads() {
        return NM.thread();
    }

    public AudioPlayer getAudioPlayer() {
        return AudioPlayer.getInstance();
    }

    /** True when the thread is the one the open chat screen shows. */
    public boolean isCurrentThread(co.chatsdk.core.dao.Thread thread) {
        ThreadItem current = currentThread;
        co.chatsdk.core.dao.Thread shown = current == null ? null : current.getThread();
        return thread != null && shown != null && android.text.TextUtils.equals(thread.getEntityID(), shown.getEntityID());
    }

    public MessageSender getSender() {
        return sender;
    }

    /** The call pages' sender (their gifts and texts), which the chat's screens do not use. */
    public app.chat.message.MessageSender getMessageSender() {
        return callSender;
    }

    public VoiceRecorder getVoiceRecorder() {
        return voiceRecorder;
    }

    /** The folder voice clips are recorded into. */
    public String getVoiceDir() {
        return App.instance.getFilesDir().getAbsolutePath();
    }

    public PictureRepository getUploader() {
        return uploader;
    }

    /**
     * The unread messages the peer (jid) sent to the user (myId) in their chat, as one row whose
     * ALLCOUNT column holds the count.
     */
    public Cursor countUnread(String jid, long myId) {
        return DaoCore.daoSession.getDatabase().rawQuery(
                "select count(*) as ALLCOUNT from MESSAGE where THREAD_ID in (select _id from THREAD where ENTITY_ID = ?)"
                        + " and (IS_READ is not 1) and (SENDER_ID is null or SENDER_ID != ?)",
                new String[]{jid, String.valueOf(myId)});
    }
}
