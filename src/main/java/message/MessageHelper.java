/*
 * Maps a chat message to the one line of text a notification shows. Seven text-bearing kinds give
 * their own text field, and a null field becomes "". Six media kinds give a fixed localized label
 * read through App.instance. Any other message, and null, gives "".
 */
package message;

import com.lorvavan.chat.App;
import com.parau.videochat.R;

import app.main.core.module.chat.history.binder.message.CallEvent;
import app.main.core.module.chat.history.binder.message.model.CardMessage;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.module.chat.history.binder.message.model.DemandGiftMessage;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import app.main.core.module.chat.history.binder.message.model.InviteVideoChatMessage;
import app.main.core.module.chat.history.binder.message.model.LinkMessage;
import app.main.core.module.chat.history.binder.message.model.PictureMessage;
import app.main.core.module.chat.history.binder.message.model.ProfileMessage;
import app.main.core.module.chat.history.binder.message.model.ShortVideoMessage;
import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import app.main.core.module.chat.history.binder.message.model.SystemMessage;
import app.main.core.module.chat.history.binder.message.model.VideoCallMessage;
import app.main.core.module.chat.history.binder.message.model.VoiceMessage;

/**
 * What a notification says of a chat message: its text, or the kind of its content. Null or a
 * message with nothing to show gives "".
 */
public final class MessageHelper {
    private MessageHelper() {
    }

    /**
     * Branches are tested from the top and the first match wins, so a type that extends another
     * listed type must be tested before it to get its own summary. A null message fails every
     * instanceof test and falls through to "".
     */
    public static String buildSummary(CallEvent message) {
        if (message instanceof ChatTranslation) {
            return text(((ChatTranslation) message).text);
        } else if (message instanceof CardMessage) {
            return text(((CardMessage) message).text);
        } else if (message instanceof LinkMessage) {
            return text(((LinkMessage) message).text);
        } else if (message instanceof SystemMessage) {
            return text(((SystemMessage) message).text);
        } else if (message instanceof ProfileMessage) {
            return text(((ProfileMessage) message).text);
        } else if (message instanceof InviteVideoChatMessage) {
            return text(((InviteVideoChatMessage) message).text);
        } else if (message instanceof DemandGiftMessage) {
            return text(((DemandGiftMessage) message).text);
        } else if (message instanceof StickerMessage) {
            // The label kinds ignore the message's content and read strings from App.instance, so
            // that instance must already be set when a summary is built.
            return App.instance.getString(R.string.summary_sticker);
        } else if (message instanceof PictureMessage) {
            return App.instance.getString(R.string.summary_picture);
        } else if (message instanceof VoiceMessage) {
            return App.instance.getString(R.string.summary_voice);
        } else if (message instanceof ShortVideoMessage) {
            return App.instance.getString(R.string.summary_video);
        } else if (message instanceof VideoCallMessage) {
            return App.instance.getString(R.string.summary_video_call);
        } else if (message instanceof GiftMessage) {
            return App.instance.getString(R.string.summary_gift);
        }
        // Unknown kinds give "" and never null, so callers can use the result directly.
        return "";
    }

    /**
     * For example, a SystemMessage whose text is null summarises as "" and not as null.
     */
    private static String text(String text) {
        return text == null ? "" : text;
    }
}
