package app.chat.history.binder;

import app.message.MessageType;
import app.main.core.module.chat.history.binder.message.model.PictureMessage;
import app.main.core.module.chat.history.binder.picture.PictureReceivedBinder;
import app.main.core.module.chat.history.binder.picture.PictureSentBinder;
import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import app.main.core.ui.dialog.recycler.multitype.TypeSelector;

/**
 * Picks the sent or received binder for picture rows, matching the pair MessageAdapter links for
 * PictureMessage.
 */
public class PictureTypeSelector implements TypeSelector<PictureMessage> {

    public PictureTypeSelector(MessageAdapter adapter) {

    }

    @Override
    public Class<? extends ItemBinder<PictureMessage, ?>> select(PictureMessage item) {
        // Only SentPicture maps to PictureSentBinder; every other type value gets
        // PictureReceivedBinder.
        return item.type == MessageType.SentPicture ?
                PictureSentBinder.class :
                PictureReceivedBinder.class;
    }
}
