/*
 * Row binder for the edit list. It inflates item_reply_edit, returns view type 33 and wires a tap
 * on each row to report that row's QuickReply to the listener; in EditReplyDialog the listener
 * deletes the reply.
 */
package app.reply;

import android.view.View;

import binder.BaseBinderAdapter;
import binder.BaseViewHolder;
import app.binding.ItemReplyEditBinding;

import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.parau.videochat.R;

public final class EditReplyAdapter extends BaseBinderAdapter<QuickReply, ItemReplyEditBinding> {

    private final OnItemClickListener itemClickListener;

    public EditReplyAdapter(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_reply_edit;
    }

    @Override
    public int getItemViewType() {
        return 33;
    }

    @Override
    public void bindRow(BaseViewHolder<ItemReplyEditBinding> holder, QuickReply item) {
        super.bindRow(holder, item);
        // The lambda captures this row's item, so rebinding a recycled holder replaces the
        // listener.
        holder.binding.setVariable(48, (View.OnClickListener)
                v -> itemClickListener.onItemClick(item)
        );
    }
}
