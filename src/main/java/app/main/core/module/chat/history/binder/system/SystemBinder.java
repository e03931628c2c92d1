package app.main.core.module.chat.history.binder.system;

import com.parau.videochat.R;

import app.binding.ItemTextBinding;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.SystemMessage;
import binder.BaseViewHolder;

/**
 * A line of the system in a chat (a relation notice), with no avatar and no actions.
 */
public class SystemBinder extends BaseChatItem<SystemMessage, ItemTextBinding> {

    public SystemBinder() {
        super(null);
    }

    @Override
    public void bind(BaseViewHolder<ItemTextBinding> holder, SystemMessage message) {
        super.bind(holder, message);
        holder.binding.contentText.setText(message.text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_text;
    }
}
