/*
 * Binds each ThreadItem into a row whose five views Holder finds once per inflation. bind takes
 * the name from the profile, or the official string for the service account, or else the jid. It
 * sets both listeners on every bind, so a reused row reports the item it now shows.
 */
package app.messages.conversation;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.utility.TimeUtils;
import com.parau.videochat.R;

import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import app.notify.ImageLoader;
import app.thread.model.ThreadItem;
import app.ui.click.ItemActionListener;
import co.chatsdk.xmpp.ServiceConfigurator;

/**
 * One conversation of the list: the other user's avatar and name, the last message's text and
 * time, and the unread count. A tap and a long press go to the list.
 */
public class ConversationBinder extends ItemBinder<ThreadItem, ConversationBinder.Holder> {
    public final ItemActionListener listener;

    public ConversationBinder(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public void bind(Holder holder, ThreadItem item) {
        // profile may be null, which leaves the name null until the jid fallback below.
        String name = item.profile == null ? null : item.profile.getName();
        // the service account's row reads as the chat screen names it, with its bundled avatar
        if (TextUtils.equals(item.jid, ServiceConfigurator.getServiceJid())) {
            name = holder.itemView.getContext().getString(R.string.official);
        }
        // An empty name falls back to the jid: a row with no profile that is not the service
        // account shows its jid.
        holder.nameText.setText(TextUtils.isEmpty(name) ? item.jid : name);
        if (item.profile != null) {
            BaseChatItem.setAvatar(holder.avatarView, item.profile);
        } else {
            ImageLoader.load(holder.avatarView, null);
        }
        // Only a ChatTranslation presence has text to show; any other kind, or none, clears the
        // message the reused row held.
        holder.messageText.setText(item.presence instanceof ChatTranslation
                ? ((ChatTranslation) item.presence).text : "");
        // A missing presence or a date of zero or less leaves the time blank instead of formatting
        // that value.
        holder.timeText.setText(item.presence == null || item.presence.date <= 0 ? ""
                : TimeUtils.formatTime(item.presence.date, TimeUtils.DATE_FORMAT));
        holder.unreadText.setText(String.valueOf(item.unread));
        // The count text is set even at zero and then hidden, so only a positive count shows.
        holder.unreadText.setVisibility(item.unread > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(item, v);
            // Returning true consumes the press, so no click follows the long press.
            return true;
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView avatarView;
        public final TextView nameText;
        public final TextView messageText;
        public final TextView timeText;
        public final TextView unreadText;

        public Holder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameText = itemView.findViewById(R.id.tv_name);
            messageText = itemView.findViewById(R.id.tv_message);
            timeText = itemView.findViewById(R.id.tv_time);
            unreadText = itemView.findViewById(R.id.tv_unread);
        }
    }
}
