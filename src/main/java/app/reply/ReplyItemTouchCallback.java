package app.reply;

/**
 * The dialog passed to the constructor is not stored.
 */
public final class ReplyItemTouchCallback extends androidx.recyclerview.widget.k_2.b_2 {

    public ReplyItemTouchCallback(EditReplyDialog editReplyDialog) {
    }

}
