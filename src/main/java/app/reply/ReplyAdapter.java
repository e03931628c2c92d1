/*
 * Binds a quick reply row with a tap listener and a review label chosen by the reply's status.
 * Status 2 hides the label, 1 shows the in-review text, and 0 and -1 show the rejected text.
 */
package app.reply;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import binder.BaseBinderAdapter;
import binder.BaseViewHolder;
import app.binding.ItemReplyBinding;

import com.lorvavan.chat.App;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.parau.videochat.R;

public final class ReplyAdapter extends BaseBinderAdapter<QuickReply, ItemReplyBinding> {

    private final OnItemClickListener itemClickListener;

    public ReplyAdapter(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_reply;
    }

    @Override
    public int getItemViewType() {
        // The same view type value as EditReplyAdapter.
        return 33;
    }

    @Override
    public void bindRow(BaseViewHolder<ItemReplyBinding> holder, QuickReply item) {
        super.bindRow(holder, item);

        final ItemReplyBinding binding = holder.binding;
        // Each tap hands this row's QuickReply to the listener given at construction.
        binding.setVariable(48, (View.OnClickListener)
                v -> itemClickListener.onItemClick(item)
        );

        final int status = item.status;
        final TextView replyReview = binding.tvReview;
        // Rows are recycled, so each handled status sets visibility itself; for any other status
        // the label keeps whatever the reused row last showed.
        switch (status) {
            case 2:
                replyReview.setVisibility(View.GONE);
                break;

            case 1:
                replyReview.setText(App.instance.getResources().getString(R.string.reply_review_on_progress));
                replyReview.setTextColor(Color.parseColor("#FFFF772F"));
                replyReview.setVisibility(View.VISIBLE);
                break;

            case -1:
            case 0:
                replyReview.setText(App.instance.getResources().getString(R.string.reply_review_rejected));
                replyReview.setTextColor(Color.parseColor("#FFFE2A3A"));
                replyReview.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }
}
