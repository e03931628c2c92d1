/*
 * Picks the sent or received binder for short video rows, matching the pair MessageAdapter links
 * for ShortVideoMessage.
 */
package app.chat.history.binder;

import app.message.MessageType;
import app.main.core.module.chat.history.binder.message.model.ShortVideoMessage;
import app.main.core.module.chat.history.binder.shortvideo.ShortVideoReceivedBinder;
import app.main.core.module.chat.history.binder.shortvideo.ShortVideoSentBinder;
import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import app.main.core.ui.dialog.recycler.multitype.TypeSelector;

public class ShortVideoTypeSelector implements TypeSelector<ShortVideoMessage> {

    public ShortVideoTypeSelector(MessageAdapter adapter) {

    }

    @Override
    public Class<? extends ItemBinder<ShortVideoMessage, ?>> select(ShortVideoMessage item) {
        // Only SentShortVideo maps to ShortVideoSentBinder; every other type value gets
        // ShortVideoReceivedBinder.
        return item.type == MessageType.SentShortVideo ?
                ShortVideoSentBinder.class :
                ShortVideoReceivedBinder.class;
    }
}
