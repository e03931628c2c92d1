package app.binding;

import android.view.View;
import android.widget.TextView;

/** The views of layout/item_reply that the reply list reads: the reply and its review state. */
public abstract class ReplyItemBinding extends QuickReplyItemBinding {
    public final TextView tvReview;

    protected ReplyItemBinding(Object bindingComponent, View root, TextView tvReply, TextView tvReview) {
        super(bindingComponent, root, tvReply);
        this.tvReview = tvReview;
    }
}
