package app.messages.conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.thread.eventbus.PinnedFirstComparator;
import app.thread.eventbus.SharedThreadComponents;
import app.thread.eventbus.ThreadListSubscriber;
import app.thread.model.PinnedThread;
import app.thread.model.ThreadItem;
import co.chatsdk.xmpp.XMPPManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import multitype.MultiTypeAdapter;

/**
 * The messages tab's conversations: the stored threads, pinned ones first and the rest by their
 * order (ChatUtils.compareThreadOrder), kept up to date by the thread events. A tap opens the
 * chat; a long press offers to delete the conversation.
 */
public class MessageListFragment extends ConversationListFragment {

    @Override
    public MultiTypeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter(new ArrayList<>());
            ConversationBinder binder = new ConversationBinder(this);
            adapter.register(ThreadItem.class, binder);
            adapter.register(PinnedThread.class, binder);
        }
        return adapter;
    }

    @Override
    public void reloadThreads() {
        Observable.create(new ThreadListSubscriber(SharedThreadComponents.getInstance().listSource))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(threads -> {
                    List<Object> items = new ArrayList<>(threads);
                    sort(items);
                    getAdapter().setItems(items);
                    refreshList();
                    loadConversations();
                }, throwable -> {
                });
    }

    /** Puts the thread in the list, replacing the row of the same conversation. */
    @Override
    public void showThread(ThreadItem item) {
        List<Object> items = new ArrayList<>(getAdapter().items);
        items.remove(item);
        items.add(item);
        sort(items);
        getAdapter().setItems(items);
        refreshList();
    }

    private void sort(List<Object> items) {
        Collections.sort(items, new PinnedFirstComparator(XMPPManager.shared().getServiceName()));
    }

    @Override
    public void onItemClick(Object obj) {
        if (obj instanceof ThreadItem && getContext() != null) {
            MessageChatActivity.start(getContext(), ((ThreadItem) obj).jid, "message_list", "message_list");
        }
    }

    /** Shows the delete action under the pressed row; the row stays disabled while it shows. */
    @Override
    public void onItemLongClick(Object obj, View view) {
        if (!(obj instanceof ThreadItem) || getContext() == null) {
            return;
        }
        View content = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_delete_conversation, null);
        content.setOnClickListener(new DeleteClickListener(this, (ThreadItem) obj));
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new DismissEnabler(this, view));
        view.setEnabled(false);
        popupWindow.showAsDropDown(view, view.getWidth() / 2, -view.getHeight() / 2);
    }
}
