/*
 * Scroll listener that records the first visible position on each scroll. When a scroll state
 * change finds position 0 while more items can be loaded, it calls onEndReached once.
 */
package app.ui.chat.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VisibilityScrollListener extends RecyclerView.OnScrollListener {

    public int firstVisiblePosition;
    /**
     * Nothing here resets this flag, so a later load needs the owner to set it false again.
     */
    public boolean loadTriggered = false;
    public Listener listener;
    public boolean canLoadMore = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Notify only once, when the first item is visible and more items can be loaded.
        if (firstVisiblePosition == 0 && !loadTriggered && listener != null && canLoadMore) {
            loadTriggered = true;
            listener.onEndReached();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The list must use a LinearLayoutManager; any other manager fails this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
    }

    public interface Listener {
        void onEndReached();
    }
}
