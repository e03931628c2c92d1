/*
 * Picks the sent or received binder for text rows, matching the pair MessageAdapter links for
 * ChatTranslation.
 */
package app.chat.history.binder;

import app.message.MessageType;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import text.ReceiverTextItem;
import text.SendTextItem;
import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import app.main.core.ui.dialog.recycler.multitype.TypeSelector;

public class TextTypeSelector implements TypeSelector<ChatTranslation> {

    public TextTypeSelector(MessageAdapter adapter) {

    }

    @Override
    public Class<? extends ItemBinder<ChatTranslation, ?>> select(ChatTranslation item) {
        // Only SentText gets SendTextItem; all other type values get ReceiverTextItem.
        return item.type == MessageType.SentText ?
                SendTextItem.class :
                ReceiverTextItem.class;
    }
}
