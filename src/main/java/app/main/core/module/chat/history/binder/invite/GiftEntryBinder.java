/*
 * Shows the invitation entry as a fixed line of text and routes its taps through listenToRow; no
 * field of the message is read here, and the message is only passed on.
 */
package app.main.core.module.chat.history.binder.invite;

import com.parau.videochat.R;

import app.binding.FreeInviteMessageItemBinding;
import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.GiftEntryMessage;
import binder.BaseViewHolder;

/**
 * The anchor's entry that invites the user to a video chat; a tap sends the invitation.
 */
public class GiftEntryBinder extends BaseChatItem<GiftEntryMessage, FreeInviteMessageItemBinding> {

    public GiftEntryBinder(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<FreeInviteMessageItemBinding> holder, GiftEntryMessage message) {
        super.bind(holder, message);
        // The text is a fixed string resource, the same for every entry, and it is set again on
        // each bind.
        holder.binding.inviteText.setText(R.string.star_invite_video);
        // Only the text view, not the whole message layout, is given to listenToRow as the touch
        // target.
        listenToRow(holder.binding.inviteText, message, holder.itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.free_invite_message_item;
    }
}
