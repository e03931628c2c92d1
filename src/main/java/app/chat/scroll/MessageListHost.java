/*
 * Callbacks a message list screen exposes: history availability, loading indicator, refresh, empty
 * hint, scrolling to the newest message, message insertion and its list view.
 */
package app.chat.scroll;

import android.widget.ImageView;

import app.message.MessageModel;

/**
 * 消息列表的宿主
 */
public interface MessageListHost {

    boolean hasMoreHistory();

    void showLoading();

    void hideLoading();

    void refresh();

    void dismissEmptyHint();

    void scrollToLatest();

    void onMessageInserted(MessageModel storyMessageModel, boolean isRead);

    ImageView getListView();
}
