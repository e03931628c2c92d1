package app.main.core.module.chat.history.binder.date;

import com.parau.videochat.R;

import app.binding.ItemMessageDiviceBinding;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.DateMessage;
import binder.BaseViewHolder;

/**
 * The date line the chat puts between messages sent at different times, with the time it gave.
 */
public class DateBinder extends BaseChatItem<DateMessage, ItemMessageDiviceBinding> {

    public DateBinder() {
        super(null);
    }

    @Override
    public void bind(BaseViewHolder<ItemMessageDiviceBinding> holder, DateMessage message) {
        super.bind(holder, message);
        holder.binding.dateText.setText(message.time);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message_divice;
    }
}
