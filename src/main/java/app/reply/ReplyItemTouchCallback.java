/*
 * Touch callback for the edit-reply list that allows no gestures: no drag or swipe directions,
 * moves refused, swipes ignored.
 */
package app.reply;

public final class ReplyItemTouchCallback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {

    /**
     * The dialog argument is accepted but not stored.
     */
    public ReplyItemTouchCallback(EditReplyDialog editReplyDialog) {
    }

    /** The rows are neither dragged nor swiped. */
    @Override
    public int getMovementFlags(androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, 0);
    }

    @Override
    public boolean onMove(androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder,
            androidx.recyclerview.widget.RecyclerView.ViewHolder target) {
        // Returning false reports that no move took place.
        return false;
    }

    @Override
    public void onSwiped(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int direction) {
    }

}
