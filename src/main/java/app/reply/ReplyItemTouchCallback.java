package app.reply;

/**
 * The dialog passed to the constructor is not stored.
 */
public final class ReplyItemTouchCallback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {

    public ReplyItemTouchCallback(EditReplyDialog editReplyDialog) {
    }

}
