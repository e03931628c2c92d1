/*
 * Converts one stored chat SDK message into the history row class for its numeric type. Payload
 * fields come through valueForKey and are coerced by the string, number and digits helpers. The
 * switch picks the row class, its type-specific fields, and a Sent or Received row type from
 * whether the sender is the current user. After the switch, the common fields (id, cached message,
 * date, category, played, read, sync flag, status) and any story extra are set on whichever row
 * was chosen. isMarked is public for callers that only need the sync flag.
 */
package app.chat.message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONArray;

import app.core.model.MessageRestriction;
import app.chat.repository.story.StoryLineMessage;
import app.main.core.module.chat.history.binder.message.CallEvent;
import app.main.core.module.chat.history.binder.message.model.CardMessage;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.module.chat.history.binder.message.model.DemandGiftMessage;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import app.main.core.module.chat.history.binder.message.model.InviteVideoChatMessage;
import app.main.core.module.chat.history.binder.message.model.LinkMessage;
import app.main.core.module.chat.history.binder.message.model.PictureMessage;
import app.main.core.module.chat.history.binder.message.model.ProfileMessage;
import app.main.core.module.chat.history.binder.message.model.ShareMessage;
import app.main.core.module.chat.history.binder.message.model.ShortVideoMessage;
import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import app.main.core.module.chat.history.binder.message.model.SystemMessage;
import app.main.core.module.chat.history.binder.message.model.TranslationState;
import app.main.core.module.chat.history.binder.message.model.VideoCallMessage;
import app.main.core.module.chat.history.binder.message.model.VoiceMessage;
import app.message.MessageStatus;
import app.message.MessageType;
import app.video.chat.module.message.data.extra.story.StoryExtra;
import co.chatsdk.core.dao.Message;
import com.parau.videochat.R;
import common.AppContextHolder;

/**
 * Turns a stored SDK message into its history row by its type, reading the payload keys of its
 * JSON text; unknown types become text rows.
 */
public final class MessageMapper {

    public static CallEvent toModel(Message message) {
        // A null type counts as 0, which lands in the default text branch, the only branch that
        // also reads text-action and text-jid.
        int type = message.getType() == null ? 0 : message.getType();
        // A message with no sender counts as received, so it gets a Received row type and the
        // ReceiveSuccess status further down.
        boolean sent = message.getSender() != null && message.getSender().isMe();
        CallEvent row;
        switch (type) {
            case 2: {
                PictureMessage picture = new PictureMessage();
                picture.type = sent ? MessageType.SentPicture : MessageType.ReceivedPicture;
                picture.imageUrl = string(message, "image-url");
                picture.thumbnailUrl = string(message, "thumbnail-url");
                picture.thumbnailPath = message.getThumbnailResourcesPath();
                picture.resourcesPath = message.getResourcesPath();
                // Boolean.parseBoolean gives false for a missing key (null) and for anything but
                // "true" in any case, so absent flags read as false throughout.
                picture.isPrivate = Boolean.parseBoolean(string(message, "image-private"));
                picture.price = number(message, "image-price");
                picture.messageId = message.getEntityID();
                picture.ownerJid = message.getSender() == null ? null : message.getSender().getEntityID();
                // The unlock price and media key mirror the price and image URL, while the lock
                // state comes from the SDK's need-pay flag rather than from the payload.
                picture.unlockPrice = picture.price;
                picture.mediaKey = picture.imageUrl;
                picture.locked = message.isNeedPay();
                row = picture;
                break;
            }
            case 3: {
                VoiceMessage voice = new VoiceMessage();
                voice.type = sent ? MessageType.SentVoice : MessageType.ReceivedVoice;
                voice.audioUrl = string(message, "audio-url");
                // A missing or non-numeric audio-length gives 0 through digits.
                voice.duration = number(message, "audio-length");
                voice.resourcesPath = message.getResourcesPath();
                row = voice;
                break;
            }
            case 6: {
                StickerMessage sticker = new StickerMessage();
                sticker.type = sent ? MessageType.SentSticker : MessageType.ReceivedSticker;
                sticker.url = string(message, "sticker-url");
                sticker.resId = string(message, "res-id");
                sticker.text = string(message, "text");
                row = sticker;
                break;
            }
            case 10:
            case 11:
            case 12: {
                VideoCallMessage call = new VideoCallMessage();
                call.type = sent ? MessageType.SentVideoCall : MessageType.ReceivedVideoCall;
                // Type 10 takes only a duration; types 11 and 12 leave the duration unset and take
                // a call result instead.
                if (type == 10) {
                    // a finished call keeps its duration as plain digits in TEXT
                    call.duration = digits(message.getTextString());
                } else {
                    // Type 11 gives 1; type 12 gives 3 when "rejected" is "true" and 2 otherwise.
                    // For example, a type 12 message whose rejected value is "false" or missing
                    // yields 2.
                    call.callResult = type == 11 ? 1 : Boolean.parseBoolean(string(message, "rejected")) ? 3 : 2;
                }
                row = call;
                break;
            }
            case 13: {
                GiftMessage gift = new GiftMessage();
                gift.type = sent ? MessageType.SentGift : MessageType.ReceivedGift;
                gift.propId = string(message, "gift-id");
                gift.price = number(message, "gift-price");
                gift.vip = Boolean.parseBoolean(string(message, "gift-vip"));
                gift.askFor = Boolean.parseBoolean(string(message, "message-gift-isaskfor"));
                gift.source = string(message, "gift_source");
                gift.sid = string(message, "sid");
                gift.giftTitle = string(message, "text");
                gift.giftType = string(message, "gift-type");
                row = gift;
                break;
            }
            case 16: {
                ShortVideoMessage video = new ShortVideoMessage();
                video.type = sent ? MessageType.SentShortVideo : MessageType.ReceivedShortVideo;
                video.videoUrl = string(message, "video-url");
                video.thumbnailUrl = string(message, "thumbnail-url");
                video.thumbnailPath = message.getThumbnailResourcesPath();
                video.resourcesPath = message.getResourcesPath();
                video.price = number(message, "video-price");
                video.messageId = message.getEntityID();
                video.ownerJid = message.getSender() == null ? null : message.getSender().getEntityID();
                video.unlockPrice = video.price;
                video.mediaKey = video.videoUrl;
                // a paid video of the other side stays locked until its unlock (which stores it as not private)
                video.locked = !sent && Boolean.parseBoolean(string(message, "video-private")) && video.price > 0;
                row = video;
                break;
            }
            case 17: {
                InviteVideoChatMessage invite = new InviteVideoChatMessage();
                invite.type = sent ? MessageType.SentInviteVideoChat : MessageType.ReceivedInviteVideoChat;
                // The invite text is a fixed string resource, not payload text; with no app
                // context held it stays unset.
                if (AppContextHolder.context != null) {
                    invite.text = AppContextHolder.context.getString(R.string.invite_video_chat_message);
                }
                row = invite;
                break;
            }
            case 18: {
                CardMessage card = new CardMessage();
                // Card rows ignore direction and always use the manager row type.
                card.type = MessageType.ManagerMsg;
                card.text = string(message, "text");
                card.title = string(message, "message-title");
                card.action = string(message, "text-action");
                card.showDialog = Boolean.parseBoolean(string(message, "message-pop"));
                row = card;
                break;
            }
            case 19: {
                DemandGiftMessage demand = new DemandGiftMessage();
                demand.type = sent ? MessageType.SendDemandGift : MessageType.ReceivedDemandGift;
                demand.giftId = string(message, "gift-id");
                demand.text = string(message, "text");
                demand.fromActivity = Boolean.parseBoolean(string(message, "is_activity"));
                demand.replied = Boolean.parseBoolean(string(message, "message-reply"));
                demand.price = number(message, "gift-price");
                row = demand;
                break;
            }
            case 36: {
                // Type 36 builds a StoryLineMessage row, and like types 46, 300 and 301 it takes a
                // fixed row type whatever the direction.
                ProfileMessage question = new StoryLineMessage();
                question.type = MessageType.StoryQuestion;
                question.text = string(message, "text");
                row = question;
                break;
            }
            case 46:
                // A story call row reads nothing from the payload; it only gets its type and the
                // common fields below.
                row = new ShareMessage();
                row.type = MessageType.StoryCall;
                break;
            case 300: {
                LinkMessage link = new LinkMessage();
                link.type = MessageType.LorvaVanRelation;
                link.text = string(message, "text");
                // The translation comes from the SDK's stored column, not the payload; a null or
                // empty one marks the row as not translated.
                link.translatedText = message.getTranslateText_sns();
                link.translationState = translationState(link.translatedText);
                link.action = string(message, "text-action");
                link.jid = string(message, "jid");
                link.title = string(message, "message-title");
                link.popup = Boolean.parseBoolean(string(message, "message-pop"));
                row = link;
                break;
            }
            case 301: {
                SystemMessage system = new SystemMessage();
                system.type = MessageType.LorvaVanRelationEX;
                system.text = string(message, "text");
                system.username = string(message, "username");
                row = system;
                break;
            }
            // Reached by type 0, a null type, and every type number the cases above don't list.
            default: {
                ChatTranslation text = new ChatTranslation();
                text.type = sent ? MessageType.SentText : MessageType.ReceivedText;
                text.text = string(message, "text");
                text.translatedText = message.getTranslateText_sns();
                text.translationState = translationState(text.translatedText);
                if (type == 0) {
                    text.action = string(message, "text-action");
                    text.jid = string(message, "text-jid");
                }
                // Malformed or missing sensitive_info leaves this null instead of failing the
                // whole mapping.
                text.sensitiveInfo = sensitiveInfo(message);
                row = text;
                break;
            }
        }
        // The story extra is checked after the switch, so a row of any type gets it whenever the
        // payload has a story_id key.
        if (message.valueForKey("story_id") != null) {
            // a message of a story line carries the story it belongs to
            row.extraType = 1;
            row.extra = storyExtra(message);
        }
        row.entityId = message.getEntityID();
        row.cachedMessage = message;
        // A null date or category becomes 0.
        row.date = message.getDate() == null ? 0 : message.getDate().getMillis();
        row.categoryId = message.getCategoryID() == null ? 0 : message.getCategoryID();
        // Played is true only when the column holds exactly 1; null or any other value gives
        // false.
        row.played = message.getIsPlayed_sns() != null && message.getIsPlayed_sns() == 1;
        row.syncedFromServer = isMarked(message);
        row.read = message.wasRead();
        // Received rows report ReceiveSuccess whatever their stored send status.
        row.status = !sent ? MessageStatus.ReceiveSuccess : status(message.getStatus());
        return row;
    }

    /** True for a message the server synced in rather than one that came or went live. */
    public static boolean isMarked(Message message) {
        return Boolean.parseBoolean(string(message, "message-sync-from-Server"));
    }

    // STATUS 0 (older rows) and 2 are both a finished send
    private static MessageStatus status(Integer status) {
        // The null check comes first, because comparing a null Integer with an int would throw
        // when it unboxes. Codes that match none of the known statuses map to Nil.
        if (status == null || status == 0 || status == Message.STATUS_SENT) {
            return MessageStatus.SendSuccess;
        }
        if (status == Message.STATUS_SENDING) {
            return MessageStatus.Sending;
        }
        return status == Message.STATUS_FAILED ? MessageStatus.SendFailed : MessageStatus.Nil;
    }

    private static MessageRestriction sensitiveInfo(Message message) {
        String json = string(message, "sensitive_info");
        try {
            // Gson turns the stored JSON text into the restriction object; a JsonSyntaxException
            // yields null.
            return json == null ? null : new Gson().fromJson(json, MessageRestriction.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    private static StoryExtra storyExtra(Message message) {
        StoryExtra story = new StoryExtra();
        story.storyId = number(message, "story_id");
        String tag = string(message, "story_tag");
        // The tag is assigned only when present, so a missing story_tag keeps whatever StoryExtra
        // starts with.
        if (tag != null) {
            story.tag = tag;
        }
        Object options = message.valueForKey("story_options");
        // Options are read only when the stored value is a JSONArray; any other form leaves the
        // list as it was.
        if (options instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) options).length(); i++) {
                // optString turns each element into its string form, so numeric options become
                // their digits.
                story.options.add(((JSONArray) options).optString(i));
            }
        }
        story.answered = Boolean.parseBoolean(string(message, "story_answered"));
        return story;
    }

    private static TranslationState translationState(String translatedText) {
        return translatedText == null || translatedText.isEmpty() ? TranslationState.NoTranslate : TranslationState.TranslateSuccess;
    }

    private static String string(Message message, String key) {
        Object value = message.valueForKey(key);
        // String.valueOf makes a JSON number 5 and a string "5" read the same, and likewise a
        // Boolean true and the string "true", so either stored form parses alike.
        return value == null ? null : String.valueOf(value);
    }

    // numbers are stored as JSON numbers or as numeric strings, depending on the sender
    private static int number(Message message, String key) {
        // The cast keeps the low 32 bits of the long; for example, "4294967297" parses to
        // 4294967297 and becomes 1.
        return (int) digits(string(message, key));
    }

    private static long digits(String text) {
        try {
            // The trim lets " 42 " parse as 42; decimals such as "4.5", empty text and non-digits
            // throw NumberFormatException, which gives 0.
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
