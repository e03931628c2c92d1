package app.binding;

import android.view.View;
import android.widget.TextView;

import app.reply.QuickReply;

/** The views and variables of layout/item_reply that the code reads. */
public abstract class ReplyItemBinding extends LayoutBinding {
    public final TextView tvReply;
    public final TextView tvReview;
    protected View.OnClickListener mClickHandler;
    protected QuickReply mItem;

    protected ReplyItemBinding(Object bindingComponent, View root, TextView tvReply, TextView tvReview) {
        super(bindingComponent, root);
        this.tvReply = tvReply;
        this.tvReview = tvReview;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    public abstract void setItem(QuickReply item);

    public QuickReply getItem() {
        return mItem;
    }
}
