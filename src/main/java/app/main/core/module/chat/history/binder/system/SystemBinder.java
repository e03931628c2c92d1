package app.main.core.module.chat.history.binder.system;

import com.parau.videochat.R;

import app.chat.history.binder.BaseChatItem;
import app.databinding2.TextItemBinding;
import app.main.core.module.chat.history.binder.message.model.SystemMessage;
import binder.BaseViewHolder;

/**
 * A line of the system in a chat (a relation notice), with no avatar and no actions.
 */
public class SystemBinder extends BaseChatItem<SystemMessage, TextItemBinding> {

    public SystemBinder() {
        super(null);
    }

    @Override
    public void bind(BaseViewHolder<TextItemBinding> holder, SystemMessage message) {
        super.bind(holder, message);
        holder.binding.setText(message.text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_text;
    }
}
