package app.chat.history.binder;

import app.main.core.module.chat.history.binder.message.model.ProfileMessage;
import welrivel.ReceiverWelriVelItem;
import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import app.main.core.ui.dialog.recycler.multitype.TypeSelector;

/**
 * Type selector for profile rows: every profile item maps to ReceiverWelriVelItem, the only binder
 * MessageAdapter links for ProfileMessage.
 */
public class ProfileTypeSelector implements TypeSelector<ProfileMessage> {
    public ProfileTypeSelector(MessageAdapter adapter) {

    }

    @Override
    public Class<? extends ItemBinder<ProfileMessage, ?>> select(ProfileMessage item) {

        return ReceiverWelriVelItem.class;
    }
}
