/*
 * Builds send and lookup streams for the chat screens. Each send method starts the matching
 * NM.thread() send call and maps every MessageSendProgress it emits to a message model through its
 * own converter, and each converter calls MessageMapper.toModel. The model-based methods pass the
 * existing message's entity ID, so those models must have a stored message.
 */
package app.chat.message;

import co.chatsdk.core.session.NM;
import app.main.core.module.chat.history.binder.message.model.PictureMessage;
import app.main.core.module.chat.history.binder.message.model.VoiceMessage;
import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.module.chat.history.binder.message.model.ShortVideoMessage;
import io.reactivex.Single;
import co.chatsdk.core.dao.Thread;
import com.lorvavan.chat.protocol.nano.VCProto;
import app.thread.model.ThreadItem;
import handlers.SingleStepHandler;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.single.SingleCreate;

public final class MessageSender {

    /**
     * Sends plain text with no entity ID or extra info; the int is passed through to the thread
     * API unchanged.
     */
    public static ObservableMap sendTextToThread(final Thread thread, String str, int i) {
        return new ObservableMap<>(NM.thread().sendMessageWithText(str, thread, null, i, null), new TextThreadMessageConverter());
    }

    /**
     * Looks up a user by jid with UserLoader in mode 0, then flat-maps the result through
     * SingleStepHandler(1).
     */
    public static Single loadUser(String str) {
        return new io.reactivex.internal.operators.single.SingleFlatMap<>(new SingleCreate<>(new UserLoader(str, 0)), new SingleStepHandler(1));
    }

    public static ObservableMap sendText(Thread thread, ChatTranslation textMessage) {
        // Unlike sendTextToThread, this passes the model's sensitive info and a fixed 0 for the
        // int argument.
        return new ObservableMap<>(NM.thread().sendMessageWithText(textMessage.text, thread, textMessage.fetchMessage().getEntityID(), 0, textMessage.sensitiveInfo), new TextMessageConverter());
    }

    public static ObservableMap sendImage(ThreadItem callbackEvent, PictureMessage imageMessage) {
        // The image's isPrivate flag fills the same argument slot that sendVideo fills with its
        // locked field.
        return new ObservableMap<>(NM.thread().sendMessageWithImage(imageMessage.resourcesPath, imageMessage.thumbnailPath, callbackEvent.getThread(), null, imageMessage.isPrivate, imageMessage.price, imageMessage.fetchMessage().getEntityID()), new ThreadMessageConverter());
    }

    public static ObservableMap sendVideo(ThreadItem callbackEvent, ShortVideoMessage videoMessage) {
        return new ObservableMap<>(NM.thread().sendMessageWithVideo(videoMessage.resourcesPath, videoMessage.thumbnailPath, callbackEvent.getThread(), null, videoMessage.locked, videoMessage.price, videoMessage.fetchMessage().getEntityID()), new VideoMessageConverter());
    }

    public static ObservableMap sendSticker(ThreadItem callbackEvent, StickerMessage stickerMessage) {
        // Sticker sends pass the url, resource id and text, with a fixed 0 as the last argument.
        return new ObservableMap<>(NM.thread().sendMessageWithSticker(stickerMessage.url, stickerMessage.resId, stickerMessage.text, callbackEvent.getThread(), stickerMessage.fetchMessage().getEntityID(), 0), new StickerMessageConverter());
    }

    public static ObservableMap sendRecord(ThreadItem callbackEvent, VoiceMessage recordMessage) {
        // Record sends pass the file path and duration; no thumbnail is involved.
        return new ObservableMap<>(NM.thread().sendMessageWithRecord(recordMessage.resourcesPath, recordMessage.duration, callbackEvent.getThread(), null, recordMessage.fetchMessage().getEntityID()), new RecordMessageConverter());
    }

    public static ObservableMap sendGift(ThreadItem callbackEvent, VCProto.VPBProp vPBProp, boolean z, String str, String str2, int i) {
        // The private flag goes as the gift's vip flag, as the chat screens send it.
        return new ObservableMap<>(NM.thread().sendMessageWithGift(vPBProp.title, z, vPBProp.id, vPBProp.gemsPrice, callbackEvent.getThread(), null, str, str2, i), new GiftMessageConverter());
    }
}
