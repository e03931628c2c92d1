/*
 * Picks between the two binders MessageAdapter links for video chat invitation rows.
 */
package app.chat.history.binder;

import app.main.core.module.chat.history.binder.invite.InviteVideoChatBinder;
import app.main.core.module.chat.history.binder.invite.InviteVideoChatFallbackBinder;
import app.message.MessageType;
import app.main.core.module.chat.history.binder.message.model.InviteVideoChatMessage;
import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import app.main.core.ui.dialog.recycler.multitype.TypeSelector;

public class InviteVideoChatTypeSelector implements TypeSelector<InviteVideoChatMessage> {

    public InviteVideoChatTypeSelector(MessageAdapter adapter) {

    }

    @Override
    public Class<? extends ItemBinder<InviteVideoChatMessage, ?>> select(InviteVideoChatMessage item) {
        // Only SentInviteVideoChat gets InviteVideoChatBinder. Any other type gets the fallback
        // binder, which MessageAdapter builds with its chatId-gated listener.
        return item.type == MessageType.SentInviteVideoChat ?
                InviteVideoChatBinder.class :
                InviteVideoChatFallbackBinder.class;
    }
}
