package app.chat.repository;

import app.chat.message.MessageMapper;
import app.main.core.module.chat.history.binder.message.CallEvent;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.module.chat.history.binder.message.model.PictureMessage;
import app.main.core.module.chat.history.binder.message.model.ShortVideoMessage;
import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import app.main.core.module.chat.history.binder.message.model.VoiceMessage;
import app.thread.model.ThreadItem;
import co.chatsdk.core.dao.Thread;
import co.chatsdk.core.handlers.ThreadHandler;
import co.chatsdk.core.session.NM;
import co.chatsdk.core.types.MessageSendProgress;
import com.lorvavan.chat.protocol.nano.VCProto;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The chat session's sender: sends each kind of message to a thread through the chat SDK and
 * gives the message's row at each step of the send (stored as sending, then sent or failed). A
 * resend reuses the stored message's entity id, so its row is updated in place.
 */
public class MessageSender {

    private static ThreadHandler threads() {
        return NM.thread();
    }

    private static String entityId(CallEvent row) {
        return row.fetchMessage() == null ? null : row.fetchMessage().getEntityID();
    }

    /** A send step's message as its row. */
    public CallEvent toRow(MessageSendProgress step) {
        return MessageMapper.toModel(step.message);
    }

    /**
     * The rows come on the main thread, where the chat screens show them; a failure waits behind
     * the sending row, so a send that fails at once still shows its row (marked failed).
     */
    private Observable<CallEvent> toRows(Observable<MessageSendProgress> progress) {
        return progress.map(this::toRow).observeOn(AndroidSchedulers.mainThread(), true);
    }

    public Observable<CallEvent> sendText(Thread thread, String text, int category) {
        return toRows(threads().sendMessageWithText(text, thread, null, category, null));
    }

    public Observable<CallEvent> sendTranslation(Thread thread, ChatTranslation row) {
        return toRows(threads().sendMessageWithText(row.text, thread, entityId(row), row.categoryId, row.sensitiveInfo));
    }

    public Observable<CallEvent> sendVoice(ThreadItem holder, String path, long duration) {
        return toRows(threads().sendMessageWithRecord(path, duration, holder.getThread(), null, null));
    }

    public Observable<CallEvent> sendVoice(ThreadItem holder, VoiceMessage row) {
        String path = row.resourcesPath != null ? row.resourcesPath : row.audioUrl;
        return toRows(threads().sendMessageWithRecord(path, row.duration, holder.getThread(), null, entityId(row)));
    }

    public Observable<CallEvent> sendPicture(ThreadItem holder, PictureMessage row) {
        String path = row.resourcesPath != null ? row.resourcesPath : row.imageUrl;
        String thumbnail = row.thumbnailPath != null ? row.thumbnailPath : row.thumbnailUrl;
        return toRows(threads().sendMessageWithImage(path, thumbnail, holder.getThread(), null,
                row.isPrivate, row.price, entityId(row)));
    }

    public Observable<CallEvent> sendShortVideo(ThreadItem holder, ShortVideoMessage row) {
        String path = row.resourcesPath != null ? row.resourcesPath : row.videoUrl;
        String thumbnail = row.thumbnailPath != null ? row.thumbnailPath : row.thumbnailUrl;
        return toRows(threads().sendMessageWithVideo(path, thumbnail, holder.getThread(), null,
                row.locked, row.price, entityId(row)));
    }

    public Observable<CallEvent> sendSticker(ThreadItem holder, StickerMessage row) {
        return toRows(threads().sendMessageWithSticker(row.url, row.resId, row.text, holder.getThread(), entityId(row), row.categoryId));
    }

    /** A sticker of the sticker panel: its name goes as the sticker's group text. */
    public Observable<CallEvent> sendMaterial(ThreadItem holder, String name, String id, String url, int category) {
        return toRows(threads().sendMessageWithSticker(url, id, name, holder.getThread(), null, category));
    }

    public Observable<CallEvent> sendGemGift(ThreadItem holder, VCProto.VPBProp gift, int price, String source,
                                             String sourceType, int category) {
        return sendGift(holder, gift, false, price, source, sourceType, category);
    }

    /** A gift of the call page at its gems price; vip marks a VIP-only gift. */
    public Observable<CallEvent> sendGift(ThreadItem holder, VCProto.VPBProp gift, boolean vip, String source,
                                          String sourceType, int category) {
        return sendGift(holder, gift, vip, gift.gemsPrice, source, sourceType, category);
    }

    private Observable<CallEvent> sendGift(ThreadItem holder, VCProto.VPBProp gift, boolean vip, int price, String source,
                                           String sourceType, int category) {
        return toRows(threads().sendMessageWithGift(gift.title, vip, gift.id, price, holder.getThread(), null,
                source, sourceType, category));
    }

    /** The call page's text, under the name the call page sends it by. */
    public Observable<CallEvent> sendTextToThread(Thread thread, String text, int category) {
        return sendText(thread, text, category);
    }
}
