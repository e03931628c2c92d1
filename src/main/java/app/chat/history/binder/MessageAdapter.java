/*
 * Chat history adapter: it holds one list of mixed message rows and, for each message class, the
 * binder or binders that draw it. Dates, recalls, images, gift entries and system lines get one
 * binder each. The other classes are linked to a pair of binders, or a single binder, plus a type
 * selector that picks sent or received from the item's type. Callers fill items and call the
 * notifier, and use the position helpers to find, refresh or remove rows. Clicks reach the
 * caller's listener either directly or through a wrapper that drops long clicks and resends while
 * chatId is empty.
 */
package app.chat.history.binder;

import android.view.View;

import app.chat.util.ChatUtils;
import app.chat.action.MessageActionListener;
import app.main.core.module.chat.history.binder.card.CardBinder;
import app.main.core.module.chat.history.binder.date.DateBinder;
import app.main.core.module.chat.history.binder.gift.DemandGiftReceivedBinder;
import app.main.core.module.chat.history.binder.gift.DemandGiftSentBinder;
import app.main.core.module.chat.history.binder.gift.GiftReceivedBinder;
import app.main.core.module.chat.history.binder.gift.GiftSentBinder;
import app.main.core.module.chat.history.binder.image.ImageBinder;
import app.main.core.module.chat.history.binder.invite.GiftEntryBinder;
import app.main.core.module.chat.history.binder.invite.InviteVideoChatBinder;
import app.main.core.module.chat.history.binder.invite.InviteVideoChatFallbackBinder;
import app.main.core.module.chat.history.binder.link.LinkBinder;
import app.main.core.module.chat.history.binder.message.CallEvent;
import app.main.core.module.chat.history.binder.message.model.CardMessage;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.module.chat.history.binder.message.model.DateMessage;
import app.main.core.module.chat.history.binder.message.model.DemandGiftMessage;
import app.main.core.module.chat.history.binder.message.model.GiftEntryMessage;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import app.main.core.module.chat.history.binder.message.model.ImageMessage;
import app.main.core.module.chat.history.binder.message.model.InviteVideoChatMessage;
import app.main.core.module.chat.history.binder.message.model.LinkMessage;
import app.main.core.module.chat.history.binder.message.model.PictureMessage;
import app.main.core.module.chat.history.binder.message.model.ProfileMessage;
import app.main.core.module.chat.history.binder.message.model.RecallMessage;
import app.main.core.module.chat.history.binder.message.model.ShareMessage;
import app.main.core.module.chat.history.binder.message.model.ShortVideoMessage;
import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import app.main.core.module.chat.history.binder.message.model.SystemMessage;
import app.main.core.module.chat.history.binder.message.model.VideoCallMessage;
import app.main.core.module.chat.history.binder.message.model.VoiceMessage;
import app.main.core.module.chat.history.binder.picture.PictureReceivedBinder;
import app.main.core.module.chat.history.binder.picture.PictureSentBinder;
import app.main.core.module.chat.history.binder.recall.RecallBinder;
import app.main.core.module.chat.history.binder.shortvideo.ShortVideoReceivedBinder;
import app.main.core.module.chat.history.binder.shortvideo.ShortVideoSentBinder;
import sticker.ReceiverStickerItem;
import sticker.SendStickerItem;
import welrivel.ReceiverMissedCallItem;
import welrivel.ReceiverWelriVelItem;
import app.main.core.module.chat.history.binder.system.SystemBinder;
import text.ReceiverTextItem;
import text.SendTextItem;
import app.main.core.module.chat.history.binder.videocall.VideoCallReceivedBinder;
import app.main.core.module.chat.history.binder.videocall.VideoCallSentBinder;
import app.main.core.module.chat.history.binder.voice.VoiceReceivedBinder;
import app.main.core.module.chat.history.binder.voice.VoiceSentBinder;
import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import app.main.core.ui.dialog.recycler.multitype.ItemLinker;
import app.main.core.ui.dialog.recycler.multitype.TypedItemAdapter;

import java.util.ArrayList;

public class MessageAdapter extends TypedItemAdapter {

    /**
     * Read on every long click and resend rather than captured, so assigning it after construction
     * turns those actions on or off.
     */
    public String chatId;
    /**
     * The chatId-gated wrapper. Only GiftEntryBinder, VideoCallSentBinder and
     * InviteVideoChatFallbackBinder receive it; every other binder that takes a listener gets the
     * caller's listener directly and is not gated.
     */
    public MessageActionListener actionListener;

    public MessageAdapter(final MessageActionListener listener,
                          String chatId,
                          String userId) {
        // The backing list starts empty; rows arrive later through items.
        super(new ArrayList());
        this.chatId = chatId;
        // Long clicks and resends are passed on only while a chat id is set
        this.actionListener = new MessageActionListener() {
            @Override
            public void onClick(CallEvent message, View view) {
                // Taps are never gated, even while chatId is empty.
                listener.onClick(message, view);
            }

            @Override
            public void onLongClick(CallEvent message, View view) {
                if (ChatUtils.isEmpty(MessageAdapter.this.chatId)) {
                    return;
                }
                listener.onLongClick(message, view);
            }

            @Override
            public void onResend(CallEvent message) {
                if (ChatUtils.isEmpty(MessageAdapter.this.chatId)) {
                    return;
                }
                listener.onResend(message);
            }
        };

        // A class registered with one binder always uses that binder, and no selector is involved.
        register(DateMessage.class, new DateBinder());
        register(RecallMessage.class, new RecallBinder());
        register(ImageMessage.class, new ImageBinder(userId));
        register(GiftEntryMessage.class, new GiftEntryBinder(this.actionListener));

        // Registering the class alone and then linking it attaches several binders. The selector
        // must return the class of one of the binders in the array, here SendTextItem for SentText
        // and ReceiverTextItem otherwise.
        register(ChatTranslation.class);
        ItemLinker<ChatTranslation> textLinker = new ItemLinker<>(this, ChatTranslation.class);
        // The array order matches the selector's two choices, and both binders get the raw
        // listener.
        textLinker.binders = new ItemBinder[]{new SendTextItem(listener), new ReceiverTextItem(listener)};
        textLinker.withTypeSelector(new TextTypeSelector(this));

        register(VoiceMessage.class);
        ItemLinker<VoiceMessage> voiceLinker = new ItemLinker<>(this, VoiceMessage.class);
        voiceLinker.binders = new ItemBinder[]{new VoiceSentBinder(listener), new VoiceReceivedBinder(listener)};
        voiceLinker.withTypeSelector(new VoiceTypeSelector(this));

        register(PictureMessage.class);
        ItemLinker<PictureMessage> pictureLinker = new ItemLinker<>(this, PictureMessage.class);
        pictureLinker.binders = new ItemBinder[]{new PictureSentBinder(listener), new PictureReceivedBinder(listener)};
        pictureLinker.withTypeSelector(new PictureTypeSelector(this));

        register(StickerMessage.class);
        ItemLinker<StickerMessage> stickerLinker = new ItemLinker<>(this, StickerMessage.class);
        stickerLinker.binders = new ItemBinder[]{new SendStickerItem(listener), new ReceiverStickerItem(listener)};
        stickerLinker.withTypeSelector(new StickerTypeSelector(this));

        register(VideoCallMessage.class);
        ItemLinker<VideoCallMessage> videoCallLinker = new ItemLinker<>(this, VideoCallMessage.class);
        // Unlike the received binder, the sent video call binder gets the gated wrapper, so any
        // long click or resend it forwards is dropped while chatId is empty.
        videoCallLinker.binders = new ItemBinder[]{new VideoCallSentBinder(actionListener), new VideoCallReceivedBinder(listener)};
        videoCallLinker.withTypeSelector(new VideoCallTypeSelector(this));

        register(GiftMessage.class);
        ItemLinker<GiftMessage> giftLinker = new ItemLinker<>(this, GiftMessage.class);
        giftLinker.binders = new ItemBinder[]{new GiftSentBinder(listener), new GiftReceivedBinder(listener)};
        giftLinker.withTypeSelector(new GiftTypeSelector(this));

        register(DemandGiftMessage.class);
        ItemLinker<DemandGiftMessage> demandGiftLinker = new ItemLinker<>(this, DemandGiftMessage.class);
        demandGiftLinker.binders = new ItemBinder[]{new DemandGiftSentBinder(listener), new DemandGiftReceivedBinder(listener)};
        demandGiftLinker.withTypeSelector(new DemandGiftTypeSelector(this));

        register(InviteVideoChatMessage.class);
        ItemLinker<InviteVideoChatMessage> inviteLinker = new ItemLinker<>(this, InviteVideoChatMessage.class);
        // Here the roles swap: the main invite binder gets the raw listener, and the fallback
        // binder gets the gated wrapper.
        inviteLinker.binders = new ItemBinder[]{new InviteVideoChatBinder(listener), new InviteVideoChatFallbackBinder(actionListener)};
        inviteLinker.withTypeSelector(new InviteVideoChatTypeSelector(this));

        register(ShortVideoMessage.class);
        ItemLinker<ShortVideoMessage> shortVideoLinker = new ItemLinker<>(this, ShortVideoMessage.class);
        shortVideoLinker.binders = new ItemBinder[]{new ShortVideoSentBinder(listener), new ShortVideoReceivedBinder(listener)};
        shortVideoLinker.withTypeSelector(new ShortVideoTypeSelector(this));

        register(CardMessage.class);
        ItemLinker<CardMessage> cardLinker = new ItemLinker<>(this, CardMessage.class);
        // Card, link, share and profile rows each link exactly one binder, and their selectors
        // return that class for every item.
        cardLinker.binders = new ItemBinder[]{new CardBinder(listener)};
        cardLinker.withTypeSelector(new CallCardTypeSelector(this));

        register(LinkMessage.class);
        ItemLinker<LinkMessage> linkLinker = new ItemLinker<>(this, LinkMessage.class);
        linkLinker.binders = new ItemBinder[]{new LinkBinder(listener)};
        linkLinker.withTypeSelector(new LinkTypeSelector(this));

        // System rows are drawn by a single binder with no listener, like date and recall rows.
        register(SystemMessage.class, new SystemBinder());

        register(ShareMessage.class);
        ItemLinker<ShareMessage> shareLinker = new ItemLinker<>(this, ShareMessage.class);
        shareLinker.binders = new ItemBinder[]{new ReceiverMissedCallItem(listener)};
        shareLinker.withTypeSelector(new ShareTypeSelector(this));


        register(ProfileMessage.class);
        ItemLinker<ProfileMessage> profileLinker = new ItemLinker<>(this, ProfileMessage.class);
        profileLinker.binders = new ItemBinder[]{new ReceiverWelriVelItem(listener)};
        profileLinker.withTypeSelector(new ProfileTypeSelector(this));

    }

    /**
     * Uses List.indexOf, so it matches by equals, returns the first match and gives -1 when the
     * message is absent.
     */
    public int indexOfMessage(CallEvent message) {
        return items.indexOf(message);
    }

    /**
     * Returns -1 on an empty list; LoadMessagesConsumer scrolls the recycler to this position
     * after a full reload.
     */
    public int lastPosition() {
        return items.size() - 1;
    }

    /**
     * Counts every row, dividers included; compare messageCount.
     */
    public int size() {
        return items.size();
    }

    /** The rows that are messages: date lines, the load row and the invite entry left out. */
    public int messageCount() {
        // For example, rows Date, Text, Voice, Date, Recall give 2.
        int count = 0;
        for (Object item : items) {
            if (!(item instanceof DateMessage || item instanceof RecallMessage || item instanceof GiftEntryMessage)) {
                count++;
            }
        }
        return count;
    }

    /** The item at a position, whatever its class. */
    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus one.
        return items.get(position);
    }

    /** Binds the row at that position again. */
    public void refreshMessage(int position) {
        // Only notifies: the row must already hold its changed data, and the position is not
        // checked here.
        notifier.notifyItemChanged(position);
    }

    public CallEvent getMessage(int position) {
        // The cast throws ClassCastException when the row at that position is not a CallEvent.
        return (CallEvent) items.get(position);
    }

    public void removeMessage(int position) {
        // The int argument picks List.remove by index, not by object. The notify call follows, so
        // the view sees a count that has already dropped by one. PrependMessagesTask uses this on
        // row 0.
        items.remove(position);
        notifier.notifyItemRangeRemoved(position, 1);
    }
}
