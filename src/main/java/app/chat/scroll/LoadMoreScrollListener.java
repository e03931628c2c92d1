/*
 * Starts loading older messages when a scroll state change arrives while the first visible item is
 * at position 0. onScrolled keeps firstVisiblePosition current for onScrollStateChanged to read.
 * The loading and hasMore flags and a non-null host must all allow the load. A load inserts the
 * fragment's reused loading row at index 0, scrolls there and calls loadHistory; host must be an
 * AbsMessageFragment, since it is cast to one.
 */
package app.chat.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.chat.content.AbsMessageFragment;

import app.chat.adapter.MessageAdapter;

import app.message.MessageType;

import app.chat.item.MessageItem;

/**
 * 消息列表翻到最顶部时自动加载更多历史消息的监听器
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public interface Listener {
    }

    /**
     * Set true when a load starts and blocks later triggers; no code here sets it back.
     */
    public boolean loading = false;
    public boolean hasMore = false;
    public int firstVisiblePosition;
    public Listener host;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (firstVisiblePosition == 0) {
            if (loading) {
                return;
            }
            if (host == null) {
                return;
            }
            if (!hasMore) {
                return;
            }
            loading = true;
            AbsMessageFragment fragment = (AbsMessageFragment) host;
            MessageAdapter adapter = fragment.messageAdapter;
            if (fragment.loadingItem == null) {
                fragment.loadingItem = new MessageItem();
                fragment.loadingItem.type = MessageType.Load;
            }
            MessageItem loadingItem = fragment.loadingItem;
            // 在列表顶部插入加载中条目
            adapter.items.add(0, loadingItem);
            adapter.notifyItemInserted(0);
            fragment.recyclerView.smoothScrollToPosition(0);
            fragment.loadHistory();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Needs a LinearLayoutManager; on an empty list this is -1, which never triggers a load.
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
    }
}
