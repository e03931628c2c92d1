/*
 * Click handler for a received picture. It forwards the message and the row's item view to the
 * binder's listener.
 */
package chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binder.BaseViewHolder;

import ed.ChatActions;

import od.ChatMessage;

public final class ItemClickListener implements View.OnClickListener {
    public final ReceiverPictureBinder binder;
    public final BaseViewHolder holder;
    public final ChatMessage message;

    public ItemClickListener(ReceiverPictureBinder binder, BaseViewHolder holder, ChatMessage message) {
        this.binder = binder;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        ChatActions chatActions = this.binder;
        // Does nothing when no listener is attached to the binder.
        if (chatActions.listener != null) {
            RecyclerView.ViewHolder viewHolder = holder;
            // Tagging the item view with its own holder lets code that receives the view read the
            // ViewHolder back with getTag().
            viewHolder.itemView.setTag(viewHolder);
            chatActions.listener.onMessageClick(message, viewHolder.itemView);
        }
    }
}
