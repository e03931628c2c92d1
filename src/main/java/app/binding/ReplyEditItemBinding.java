package app.binding;

import android.view.View;
import android.widget.TextView;

import app.reply.QuickReply;

/** The views and variables of layout/item_reply_edit that the code reads. */
public abstract class ReplyEditItemBinding extends LayoutBinding {
    public final TextView tvReply;
    protected View.OnClickListener mClickHandler;
    protected QuickReply mItem;

    protected ReplyEditItemBinding(Object bindingComponent, View root, TextView tvReply) {
        super(bindingComponent, root);
        this.tvReply = tvReply;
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
