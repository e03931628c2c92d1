package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views and variables of layout/item_reply_edit that the code reads. */
public abstract class ReplyEditItemBinding extends LayoutBinding {
    public final ImageView ivDelete;
    public final TextView tvReply;
    protected View.OnClickListener mClickHandler;

    protected ReplyEditItemBinding(Object bindingComponent, View root, ImageView ivDelete, TextView tvReply) {
        super(bindingComponent, root);
        this.ivDelete = ivDelete;
        this.tvReply = tvReply;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
