/*
 * Binds a missed-call row from a ShareMessage. After the base bind, it sets the title from the
 * missed_calls string and wires three handlers: the avatar to the partner page, a tap to the
 * listener's onLongClick and a long press to its onClick.
 */
package welrivel;

import com.parau.videochat.R;

import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.ShareMessage;
import app.binding.ReceiverBaseBinding;
import binder.BaseViewHolder;

public class ReceiverMissedCallItem extends BaseChatItem<ShareMessage, ReceiverBaseBinding> {

    public ReceiverMissedCallItem(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ReceiverBaseBinding> holder, ShareMessage message) {
        super.bind(holder, message);
        holder.binding.titleText.setText(holder.itemView.getContext().getResources().getString(R.string.missed_calls));
        // Unlike the other received rows, this item sets no avatar image itself; only the avatar's
        // tap is wired.
        holder.binding.avatarImage.setOnClickListener(new MissedCallProfileClickListener(this));
        holder.binding.messageLayout.setOnClickListener(new MissedCallClickListener(this, message));
        holder.binding.messageLayout.setOnLongClickListener(new MissedCallLongClickListener(this, message));
    }

    @Override
    public int getVariableId() {
        return 40;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_video_call;
    }

}
