/*
 * Runs after a video is marked viewed. It reads the RecyclerView.ViewHolder stored as the tapped
 * view's tag and redraws that adapter position, so the tag must hold the row's holder.
 */
package chat.message;

import androidx.recyclerview.widget.RecyclerView;

import rxhelpers.ResultConsumer;

public final class VideoViewedConsumer extends ResultConsumer {
    public final VideoOpenTask task;

    public VideoViewedConsumer(VideoOpenTask task) {
        this.task = task;
    }

    @Override
    public final void accept(Object item) throws Exception {
        VideoOpenTask task = this.task;
        int position = ((RecyclerView.ViewHolder) task.sourceView.getTag()).getAdapterPosition();
        task.fragment.adapter.notifyItemChanged(position);
    }
}
