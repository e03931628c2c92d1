package textlink;

import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import app.main.core.ui.dialog.recycler.multitype.TypeSelector;
import app.message.MessageType;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;

import com.lorvavan.chat.module.live.view.ReceivedTextAdapter;
import com.lorvavan.chat.module.live.view.SentTextAdapter;

/** The call's message list draws a text the user sent on the right, a received one on the left. */
public final class TextTypeLinker implements TypeSelector<ChatTranslation> {
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Class<? extends ItemBinder<ChatTranslation, ?>> select(ChatTranslation item) {
        return item.type == MessageType.SentText ? (Class) SentTextAdapter.class : ReceivedTextAdapter.class;
    }
}
