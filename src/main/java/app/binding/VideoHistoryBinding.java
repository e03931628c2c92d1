/*
 * Keeps the empty view and the recycler view of the video history screen as public final fields. A
 * subclass constructor sets them once, and the code here only stores them.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.ui.widgets.EmptyView;

/** The views of layout/fragment_video_history that the code reads. */
public abstract class VideoHistoryBinding extends LayoutBinding {
    public final EmptyView emptyView;
    public final RecyclerView recyclerView;

    protected VideoHistoryBinding(Object bindingComponent, View root, EmptyView emptyView, RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
}
