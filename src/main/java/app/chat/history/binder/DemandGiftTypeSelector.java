/*
 * Picks the sent or received binder for demand-gift rows, matching the two binders MessageAdapter
 * links for DemandGiftMessage.
 */
package app.chat.history.binder;

import app.main.core.module.chat.history.binder.gift.DemandGiftReceivedBinder;
import app.main.core.module.chat.history.binder.gift.DemandGiftSentBinder;
import app.message.MessageType;
import app.main.core.module.chat.history.binder.message.model.DemandGiftMessage;
import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import app.main.core.ui.dialog.recycler.multitype.TypeSelector;

public class DemandGiftTypeSelector implements TypeSelector<DemandGiftMessage> {

    public DemandGiftTypeSelector(MessageAdapter adapter) {

    }

    @Override
    public Class<? extends ItemBinder<DemandGiftMessage, ?>> select(DemandGiftMessage item) {
        // Only SendDemandGift maps to DemandGiftSentBinder; every other type value falls to
        // DemandGiftReceivedBinder.
        return item.type == MessageType.SendDemandGift ?
                DemandGiftSentBinder.class :
                DemandGiftReceivedBinder.class;
    }
}
