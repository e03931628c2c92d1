package app.main.core.module.chat.history.binder.recall;

import com.parau.videochat.R;

import app.binding.ItemMessageLoadBinding;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.RecallMessage;

/**
 * The spinner row at the top of the chat while older messages load.
 */
public class RecallBinder extends BaseChatItem<RecallMessage, ItemMessageLoadBinding> {

    public RecallBinder() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message_load;
    }
}
