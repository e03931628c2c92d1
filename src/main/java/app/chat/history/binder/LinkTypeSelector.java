/*
 * Type selector for link rows: every link item maps to LinkBinder, the only binder MessageAdapter
 * links for LinkMessage.
 */
package app.chat.history.binder;

import app.main.core.module.chat.history.binder.link.LinkBinder;
import app.main.core.module.chat.history.binder.message.model.LinkMessage;
import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import app.main.core.ui.dialog.recycler.multitype.TypeSelector;

public class LinkTypeSelector implements TypeSelector<LinkMessage> {

    public LinkTypeSelector(MessageAdapter adapter) {

    }

    @Override
    public Class<? extends ItemBinder<LinkMessage, ?>> select(LinkMessage item) {
        return LinkBinder.class;
    }
}
