/*
 * Runs after a picture is marked viewed. It reads the RecyclerView.ViewHolder stored as itemView's
 * tag and redraws that adapter position, so the tag must hold the row's holder.
 */
package chat.message;

import androidx.recyclerview.widget.RecyclerView;

import rxhelpers.ResultConsumer;

public final class PictureViewedConsumer extends ResultConsumer {
    public final PictureOpenTask task;

    public PictureViewedConsumer(PictureOpenTask task) {
        this.task = task;
    }

    @Override
    public final void accept(Object item) throws Exception {
        PictureOpenTask task = this.task;
        int position = ((RecyclerView.ViewHolder) task.itemView.getTag()).getAdapterPosition();
        task.fragment.adapter.notifyItemChanged(position);
    }
}
