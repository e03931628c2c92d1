/*
 * Type selector for card rows: every card item maps to CardBinder, the only binder MessageAdapter
 * links for CardMessage.
 */
package app.chat.history.binder;

import app.main.core.module.chat.history.binder.card.CardBinder;
import app.main.core.module.chat.history.binder.message.model.CardMessage;
import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import app.main.core.ui.dialog.recycler.multitype.TypeSelector;

public class CallCardTypeSelector implements TypeSelector<CardMessage> {

    public CallCardTypeSelector(MessageAdapter adapter) {

    }

    @Override
    public Class<? extends ItemBinder<CardMessage, ?>> select(CardMessage item) {
        return CardBinder.class;
    }
}
