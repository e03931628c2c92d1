package app.messages.conversation;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BindingFragment;
import com.lorvavan.chat.module.live.VideoHistoryNotifier;
import app.chat.util.ChatUtils;
import app.binding.ConversationListBinding;
import app.databinding2.PopwindowDeleteBinding;
import app.session.SessionManager;
import app.messages.MessagesFragment.UnreadCountListener;
import multitype.MultiTypeAdapter;
import app.ui.status.OnlineStatusItem;
import app.thread.eventbus.SharedThreadComponents;
import app.thread.eventbus.ThreadEventDispatcher;
import app.thread.eventbus.ThreadListener;
import app.thread.model.PinnedThread;
import app.thread.model.ThreadItem;
import app.ui.click.ItemActionListener;

import co.chatsdk.core.dao.VideoHistoryInfo;
import co.chatsdk.xmpp.XMPPManager;

import com.lorvavan.chat.module.home.HomeViewPager;
import com.parau.videochat.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import co.chatsdk.xmpp.ServiceConfigurator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Base list of conversation threads; create() always returns a MessageListFragment. initViews
 * registers with the thread dispatcher and the video history observers, and onDestroy removes
 * both.
 */
public abstract class ConversationListFragment extends BindingFragment<ConversationListBinding>
        implements ItemActionListener, ThreadListener, ConversationView,
        VideoHistoryNotifier.VideoHistoryListener {

    public static ConversationListFragment create() {
        return new MessageListFragment();
    }

    public long lastLoadTime = 0L;

    public PopupWindow popupWindow;
    public RecyclerView.OnScrollListener scrollListener;
    public PopwindowDeleteBinding deletePopupBinding;
    public MultiTypeAdapter adapter;
    public UnreadCountListener unreadListener;
    public Disposable loadDisposable;

    @Override
    public void initViews() {
        // register for listening new message
        SharedThreadComponents components = SharedThreadComponents.getInstance();
        // The dispatcher is built on demand so its listener list exists before this fragment adds
        // itself.
        if (components.dispatcher == null) {
            components.dispatcher = new ThreadEventDispatcher();
        }
        components.dispatcher.listeners.add(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(getAdapter());

        // scrollListener is read on every event, so it may be assigned after the views are set up.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });

        binding.emptyView.hideRetry();
        binding.emptyView.setEmptyText(getString(R.string.reward_sms_empty));
        binding.emptyView.setEmptyImageRes(R.drawable.load_no_data_message);

        final String serviceJid = ServiceConfigurator.getServiceJid();
        // The service thread is fetched only when a service jid is set. Success and failure both
        // call reloadThreads, so the list loads either way.
        if (!TextUtils.isEmpty(serviceJid)) {
            app.chat.message.UserSession.getInstance().threads().getThread(serviceJid).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ConversationLoadCallback(ConversationListFragment.this),
                            new ConversationErrorCallback(ConversationListFragment.this));
        }

        // listen for video history changes
        VideoHistoryNotifier observers = VideoHistoryNotifier.INSTANCE;
        List<VideoHistoryNotifier.VideoHistoryListener> observerList = observers.listeners;
        // The contains check keeps the fragment from being added twice when views are rebuilt.
        if (observerList != null && !observerList.contains(this)) {
            observers.listeners.add(this);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            onRefreshTick();
        }
    }

    public void onRefreshTick() {
        // abs keeps a clock set backwards from blocking reloads. For example, 12,500 ms since the
        // last load gives 12 s and reloads, while 9,999 ms gives 9 and skips. lastLoadTime starts
        // at 0, so the first tick always tries.
        long second = TimeUnit.MILLISECONDS.toSeconds(Math.abs(System.currentTimeMillis() - lastLoadTime));
        if (second >= 10) {
            loadConversations();
        }

    }

    @Override
    public void onThreadAdded(ThreadItem thread) {
        // Threads of the manager jid are never shown in this list.
        if (thread != null
                && !TextUtils.equals(thread.jid, SessionManager.getInstance().getManagerJid())) {
            showThread(thread);
        }
    }

    @Override
    public void onThreadUpdated(ThreadItem thread) {
        if (thread != null
                && !TextUtils.equals(thread.jid, SessionManager.getInstance().getManagerJid())) {
            showThread(thread);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            updateUnreadCount(adapter.items);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SharedThreadComponents components = SharedThreadComponents.getInstance();
        if (components.dispatcher == null) {
            components.dispatcher = new ThreadEventDispatcher();
        }
        components.dispatcher.listeners.remove(this);
        VideoHistoryNotifier observers = VideoHistoryNotifier.INSTANCE;
        List<VideoHistoryNotifier.VideoHistoryListener> observerList = observers.listeners;
        if (observerList != null && observerList.contains(this)) {
            observers.listeners.remove(this);
        }
        // Disposes a pending online-status lookup so it cannot touch the adapter after
        // destruction.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    public void refreshList() {
        // isAdded is checked first so getActivity is not null when isFinishing is called.
        if (isAdded() && !getActivity().isFinishing()) {
            adapter.notifyDataSetChanged();
            updateEmptyView();
            updateUnreadCount(adapter.items);
        }
    }

    public final void updateEmptyView() {
        if (getAdapter().items.isEmpty()) {
            binding.emptyView.showEmptyData();
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    public void scrollToFirstItem() {
        if (adapter != null && !adapter.items.isEmpty()) {
            // index of the first pinned item, or the list size if there is none
            int threadMsgIndex = 0;
            for (Object object : adapter.items) {
                if (object instanceof PinnedThread) {
                    break;
                }
                threadMsgIndex++;
            }

            // With no pinned item the index equals the size, and this range check skips the
            // update.
            if (threadMsgIndex >= 0 && threadMsgIndex < adapter.items.size()) {
                adapter.notifyItemChanged(threadMsgIndex);
            }
        }
    }

    public void loadConversations() {
        // These early returns leave lastLoadTime unchanged, so the next tick tries again.
        if (binding == null) {
            return;
        }

        if (getAdapter() == null
                || getAdapter().items.isEmpty()) {
            return;
        }

        lastLoadTime = System.currentTimeMillis();

        // The previous lookup is disposed so only the latest result redraws the list.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }

        // Keeps anchor conversations with a non-empty jid, except the pay-help service and the
        // configured service jid. Their online status is fetched, and the list is redrawn when the
        // fetch reports true.
        loadDisposable = ((Observable) Observable.just(getAdapter().items))
                .map(new Function<List<Object>, List<OnlineStatusItem>>() {
                    @Override
                    public List<OnlineStatusItem> apply(List<Object> items) throws Exception {
                        List<OnlineStatusItem> threadItemList = new ArrayList<>();
                        for (Object object : items) {
                            if (object instanceof OnlineStatusItem) {
                                OnlineStatusItem item = (OnlineStatusItem) object;
                                String jid = item.getJid();
                                if (!TextUtils.isEmpty(jid)) {
                                    if (SessionManager.isAnchorJid(jid)) {
                                        // pay help service
                                        if (!TextUtils.equals(jid, XMPPManager.shared().getPayHelpServiceName())) {
                                            if (!TextUtils.equals(jid, ServiceConfigurator.getServiceJid())) {
                                                threadItemList.add(item);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        return threadItemList;
                    }
                })
                .flatMap(new Function<List<OnlineStatusItem>, ObservableSource>() {
                    @Override
                    public ObservableSource apply(List<OnlineStatusItem> threadItemList) throws Exception {
                        return ChatUtils.fetchOnlineStatuses(threadItemList, bindToLifecycle());
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (binding == null) {
                                return;
                            }

                            if (getAdapter() != null) {
                                getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored. lastLoadTime is already set, so the next attempt waits
                    // at least 10 seconds.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * The total is always delivered under HomeViewPager.INDEX_MESSAGE, whichever tab holds this
     * list.
     */
    public void updateUnreadCount(List<Object> items) {
        Observable.just(items).map(new Function<List<Object>, Integer>() {
            @Override
            public Integer apply(List<Object> objects) throws Exception {
                return countUnread(ConversationListFragment.this, items);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (unreadListener != null) {
                            unreadListener.onUnreadMessageCountUpdate(integer, HomeViewPager.INDEX_MESSAGE);
                        }
                    }
                });

    }

    /**
     * Sums unread counts of ThreadItem entries; other items and null entries add 0. For example,
     * threads with 3 and 2 unread plus a header give 5. An exception mid-loop returns the partial
     * sum.
     */
    public static int countUnread(ConversationListFragment fragment, List<Object> items) {
        if (fragment == null) {
            throw null;
        }
        int unread = 0;
        try {
            for (int i = 0; i < items.size(); ++i) {
                if (items.get(i) instanceof ThreadItem) {
                    ThreadItem item = (ThreadItem) items.get(i);
                    unread = unread + (item == null ? 0 : item.unread);
                }
            }
            return unread;
        } catch (Exception ignored) {
            return unread;
        }
    }

    /**
     * History changes only refresh the first pinned row rather than reloading the list.
     */
    @Override
    public void onHistorySaved(VideoHistoryInfo info) {
        scrollToFirstItem();
    }

    @Override
    public void onHistoryDeleted() {
        scrollToFirstItem();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }
}
