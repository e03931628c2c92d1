package app.chat.history.binder;

import app.main.core.module.chat.history.binder.message.model.ShareMessage;
import welrivel.ReceiverMissedCallItem;
import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import app.main.core.ui.dialog.recycler.multitype.TypeSelector;

/**
 * Type selector for share rows: every share item maps to ReceiverMissedCallItem, the only binder
 * MessageAdapter links for ShareMessage.
 */
public class ShareTypeSelector implements TypeSelector<ShareMessage> {
    public ShareTypeSelector(MessageAdapter adapter) {

    }

    @Override
    public Class<? extends ItemBinder<ShareMessage, ?>> select(ShareMessage item) {

        return ReceiverMissedCallItem.class;
    }
}
