/*
 * Runs a one-to-one chat screen. It reads the peer and self jids from the host intent and the
 * session, loads the chat thread, then loads its message history into a RecyclerView adapter, and
 * keeps that list current as messages are sent or arrive. onInitView starts the chain: loadData
 * calls loadThread, and its result goes to finishLoad, which calls onViewReady or onViewRestored
 * and then showContent and requestRewardSms, or calls showError on failure. loadMessages brings in
 * history pages: the first page replaces the list and later pages go to PrependMessagesTask. A
 * SendObserver follows each send, updating the row's status and logging an analytics event, while
 * leaving the page (home key, recent apps, onStop) calls syncSms.
 */
package com.lorvavan.chat.module.chat.content;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.chatsdk.core.dao.Message;
import co.chatsdk.core.types.AnchorVideoInfo;
import co.chatsdk.xmpp.XMPPManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.display.DisplayPictureActivity;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.mine.VideoActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.ui.message.helper.MessageViewHelper;
import app.base.BindingFragment;
import app.session.AccountInfoListener;
import app.session.SessionManager;
import app.session.SessionManager;
import app.analytics.EventLogger;
import com.lorvavan.chat.module.live.CloudAnchorDialogManager;
import app.chat.util.ChatUtils;
import app.chat.util.MaterialManager;
import app.ingress.entry.callback.CountProvider;
import app.video.chat.module.message.MessageReceiveListener;
import app.chat.history.LoadMessagesConsumer;
import app.chat.history.PermissionResultListener;
import app.chat.history.PrependMessagesTask;
import app.chat.history.binder.MessageAdapter;
import app.main.core.module.chat.history.binder.message.CallEvent;
import app.message.MessageType;
import app.message.MessageStatus;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.module.chat.history.binder.message.model.TranslationState;
import app.main.core.module.chat.history.binder.message.model.DateMessage;
import app.main.core.module.chat.history.binder.message.model.DemandGiftMessage;
import app.main.core.module.chat.history.binder.message.model.GiftEntryMessage;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import app.main.core.module.chat.history.binder.message.model.ImageMessage;
import app.main.core.module.chat.history.binder.message.model.PictureMessage;
import app.main.core.module.chat.history.binder.message.model.RecallMessage;
import app.main.core.module.chat.history.binder.message.model.ShareMessage;
import app.main.core.module.chat.history.binder.message.model.ShortVideoMessage;
import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import app.main.core.module.chat.history.binder.message.model.VideoCallMessage;
import app.chat.anchor.reward.AnchorMessageFragment;
import app.chat.action.MessageActionListener;
import app.ui.chat.scroll.VisibilityScrollListener;
import app.chat.message.content.MessageContentFragment;
import app.video.chat.module.message.data.ChatDataListener;
import app.chat.message.UserSession;
import app.chat.message.SendingAwareHistoryLoader;
import app.chat.message.HistoryLoader;
import app.chat.message.ChatMessageMapper;
import app.video.chat.module.message.data.ReadThreadSource;
import app.video.chat.module.message.data.extra.story.StoryExtra;
import app.video.chat.module.message.menu.ChatData;
import app.video.chat.module.message.menu.CopyMenuItem;
import app.video.chat.module.message.menu.DeleteMenuItem;
import app.video.chat.module.message.menu.SaveMenuItem;
import app.video.chat.module.message.send.SendContent;
import app.chat.model.ChatMessage;
import util.FileUtils;
import app.notify.NotifyManager;
import app.thread.model.ThreadItem;
import com.lorvavan.chat.utility.BirthdayUtils;
import app.util.gift.GiftNameFormatter;
import co.chatsdk.xmpp.ServiceConfigurator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The type parameter is the subclass layout's data binding, passed on to BindingFragment. The
 * fragment itself is the listener for message actions, list scroll visibility, received messages,
 * chat data changes and account info changes.
 */
public abstract class AbsMessageFragment<T extends ViewDataBinding> extends BindingFragment<T> implements
        MessageActionListener, VisibilityScrollListener.Listener, MessageReceiveListener, ChatDataListener,
        AccountInfoListener {

    /**
     * A copy of the session's user info, taken in onInitView.
     */
    public VCProto.UserInfo userInfo;
    /**
     * Set in onInitView from ServiceConfigurator.getServiceJid().
     */
    public String userJid;
    /**
     * The signed-in user's jid, from the session copy in onInitView; stays null when the session
     * has no user info. Passed to the history loader and to every message event.
     */
    public String selfJid;
    /**
     * The peer's jid, from the TARGET_JID intent extra; it keys the thread load, the adapter and
     * the calls started from this screen.
     */
    public String targetJid;
    /**
     * Either "yes" or "no"; onInitView sets it from the account's isVip and leaves "no" when
     * account info is missing. Logged with every send event.
     */
    public String vipState = "no";
    public long userValue = 0L;
    /**
     * Handed to the MessageAdapter in setupRecyclerView; not assigned in this class.
     */
    public String chatRoot;
    public int statusBarHeight;

    /**
     * Created in setupRecyclerView, which must run before loadMessages, addMessage or the send
     * callbacks use it. Its items hold messages mixed with helper rows: date dividers, the
     * load-more row and the star invite row.
     */
    public MessageAdapter adapter;
    /**
     * Gets permission results first; when it returns true, the default handling is skipped.
     */
    public PermissionResultListener permissionListener;

    /**
     * The latest history subscription, replaced by loadMessages and onResume and disposed in
     * onDestroy.
     */
    public io.reactivex.disposables.Disposable disposable;

    /**
     * The load-more row put at the top by onEndReached, built once and reused.
     */
    public RecallMessage loadItem;
    public VisibilityScrollListener scrollListener;
    public RecyclerView recyclerView;
    /**
     * Set by startVideoChat so that onResume reloads the history when the user comes back.
     */
    public boolean videoChatPending;

    /**
     * True until the first history page arrives; it decides between replacing the list and
     * prepending to it.
     */
    public boolean firstLoad = true;
    /**
     * Delays the prepending of older pages.
     */
    public Handler handler = new Handler();

    /**
     * Filled by loadThread and published as UserSession.currentThread; isCurrentThread compares
     * incoming threads against it.
     */
    public ThreadItem threadHolder = new ThreadItem();

    /**
     * From the SOURCE intent extra; null when the intent lacks that extra.
     */
    public String source = "";


    /**
     * Becomes "story" when updateStoryInfo finds a story message in the first page; long clicks
     * pass it as the call source.
     */
    public String sourceType = "chatroom"; // default
    public int storyId = -1; // default
    public String storyTag = "";


    /**
     * Registered in onInitView and unregistered in onDestroy. A CLOSE_SYSTEM_DIALOGS broadcast
     * whose reason is "homekey" or "recentapps" counts as leaving the page; any other reason is
     * ignored.
     */
    public final BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason)) {
                    onLeavePage();
                } else if ("recentapps".equals(reason)) {
                    onLeavePage();
                }
            }
        }
    };


    /**
     * The service or pay-help service jid always gets AnchorMessageFragment. For any other jid, a
     * signed-in user whose role is 1 also gets AnchorMessageFragment, and everyone else, including
     * callers with no user info, gets MessageContentFragment.
     */
    public static Fragment createChatFragment(String jid) {
        boolean isService = TextUtils.equals(ServiceConfigurator.getServiceJid(), jid)
                || TextUtils.equals(XMPPManager.shared().getPayHelpServiceName(), jid);
        if (isService) {
            return new AnchorMessageFragment();
        } else {
            VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfoCopy();
            if (userInfo != null && userInfo.role == 1) {
                return new AnchorMessageFragment();
            } else {
                return new MessageContentFragment();
            }
        }
    }

    /**
     * Loads the thread for targetJid on the io scheduler and handles the result on the main
     * thread. Either outcome goes through finishLoad, so the loading view is hidden in both cases.
     */
    @SuppressLint("CheckResult")
    public void loadThread() {
        app.chat.message.UserSession.getInstance().threads()
                .loadThread(targetJid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // On success the thread fills the shared holder and is published through
                        // UserSession, so other code can read it until onDestroy clears it.
                        co.chatsdk.core.dao.Thread thread = (co.chatsdk.core.dao.Thread) o;
                        ChatUtils.updateConversationFromThread(thread, threadHolder);
                        app.chat.message.UserSession.getInstance().currentThread = threadHolder;
                        finishLoad(AbsMessageFragment.this, true);
                        FileUtils.run(io.reactivex.Observable.create(new ReadThreadSource(thread)));
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A failed load reaches showError, which by default closes the screen.
                        finishLoad(AbsMessageFragment.this, false);
                    }
                });
    }

    public abstract CountProvider createInputPresenter();

    public abstract ViewGroup getInputContainer();

    /**
     * adjustLayoutForKeyboard reads this value three times, so an override should return the same
     * number each time.
     */
    public int getKeyboardHeight() {
        return UIHelper.ensureKeyboardHeight("default");
    }


    /**
     * Fetches one page of history older than what is listed. It reuses the ChatMessageMapper kept
     * in UserSession and creates one only when none exists yet.
     */
    public void loadMessages() {
        UserSession repository = UserSession.getInstance();
        if (repository.messagesLoader == null) {
            repository.messagesLoader = new ChatMessageMapper();
        }
        ChatMessageMapper mMessagesLoader = repository.messagesLoader;

        // the oldest real message currently shown, skipping dividers and helper items
        Message afterMessage = null;
        // The anchor is the first row from the top that is not a divider, load row (also a
        // RecallMessage), star invite or ImageMessage. For rows [divider, load row, text A, text
        // B] it is A's Message; it stays null for an empty list or one holding only helper rows.
        if (adapter.size() > 0) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                CallEvent message = adapter.getMessage(i);
                if (message instanceof DateMessage || message instanceof RecallMessage
                        || message instanceof GiftEntryMessage || message instanceof ImageMessage) {
                    continue;
                }
                afterMessage = message.fetchMessage();
                break;
            }
        }

        co.chatsdk.core.dao.Thread thread = threadHolder.getThread();
        String selfJid = this.selfJid;
        disposable = FileUtils.subscribe(io.reactivex.Observable.create(
                new SendingAwareHistoryLoader(mMessagesLoader, afterMessage, thread, selfJid)
        ), new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                List<CallEvent> list = (List<CallEvent>) o;
                // A page that arrives after the host activity is gone or closing is dropped.
                if (getActivity() == null
                        || getActivity().isDestroyed()
                        || getActivity().isFinishing()) {
                    return;
                }

                // 有可能还会有更多的数据
                scrollListener.canLoadMore = list.size() >= 30;

                // Only the first page replaces the list. Later pages go to PrependMessagesTask 400
                // ms later, with the raw rows and no dividers added here.
                if (firstLoad) {
                    firstLoad = false;
                    updateStoryInfo(list);
                    List dividedList = buildListWithDividers(AbsMessageFragment.this, list);
                    // A message listed while the history loaded (it came in, or went out) that the
                    // history's read missed stays listed after it.
                    List<CallEvent> listedMeanwhile = new ArrayList<>();
                    for (Object row : adapter.items) {
                        if (row instanceof CallEvent && ((CallEvent) row).entityId != null && !list.contains(row)) {
                            listedMeanwhile.add((CallEvent) row);
                        }
                    }
                    // The rows collected above are read from the old items before they are cleared
                    // here.
                    adapter.items.clear();
                    adapter.items.addAll(dividedList);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(adapter.lastPosition());
                    // The rows are re-added through addMessage so they land after the history and
                    // get a time divider where addMessage's gap rule calls for one.
                    for (CallEvent row : listedMeanwhile) {
                        addMessage(row);
                    }
                    // firstLoad was set to false above, so this call always passes false.
                    onLoadStateChanged(firstLoad);
                } else {
                    handler.postDelayed(new PrependMessagesTask(AbsMessageFragment.this, list), 400);
                }
            }
        });
    }

    /**
     * Formats the time with BirthdayUtils.DATE_FORMAT and marks the row as a Divider.
     */
    public final DateMessage createDateDivider(long time) {
        String timeStr = BirthdayUtils.format(time, BirthdayUtils.DATE_FORMAT);
        DateMessage dateMessage = new DateMessage(timeStr);
        dateMessage.type = MessageType.Divider;
        return dateMessage;
    }

    /**
     * The loading view is hidden before the checks, so it also goes away when the fragment is
     * detached or its activity is finishing; in those two cases nothing else happens. On success,
     * a null saved state means a fresh screen and onViewReady runs; otherwise onViewRestored runs,
     * which by default also ends in onViewReady.
     */
    public static void finishLoad(AbsMessageFragment fragment, boolean success) {
        fragment.hideLoading();
        if (!fragment.isAdded()) {
            return;
        }
        if (fragment.getActivity().isFinishing()) {
            return;
        }

        if (success) {
            if (fragment.savedInstanceState == null) {
                fragment.onViewReady();
            } else {
                fragment.onViewRestored();
            }
            fragment.showContent();
            fragment.requestRewardSms();
        } else {
            fragment.showError();
        }
    }

    @Override
    public void deleteMessage(CallEvent message) {
        // A message that is not listed gives -1 here, so both removals below are skipped.
        int index = adapter.items.indexOf(message);

        // 删除消息的同时，如果上一条是时间提示，也删除掉
        int preIndex = index - 1;
        // For [A, divider, B], deleting B removes the divider at index 1 first. B then sits at
        // index 1, so its index is looked up again before it is removed, leaving [A].
        if (preIndex >= 0) {
            if (adapter.getMessage(preIndex) instanceof DateMessage) {
                adapter.removeMessage(preIndex);
            }
        }
        // 删除掉消息
        if (index != -1) {
            adapter.removeMessage(adapter.items.indexOf(message));
        }
    }

    /**
     * Redraws the single row of a listed message and does nothing when the message is not listed.
     */
    @Override
    public void refreshMessage(CallEvent message) {
        int index = adapter.items.indexOf(message);
        if (!adapter.items.contains(message)) {
            return;
        }

        if (index != -1) {
            adapter.notifyItemRangeChanged(adapter.items.indexOf(message), 1);
        }
    }

    /**
     * Logs the click with the root name, then starts the call to targetJid with the given source.
     * The pending flag makes onResume reload the history after the call.
     */
    public void startVideoChat(String source) {
        videoChatPending = true;
        String root = getRootName();
        Map<String, Object> params = EventLogger.newParams();
        params.put("root", root);
        EventLogger.sendEvent("event_user_click_video_chat", params);
        LiveActivity.startCall(getContext(), targetJid, source, getChildFragmentManager(), getRootName(), false, -1);
    }

    /**
     * Wires the list, adapter and scroll listener that the loading and sending code all use.
     * Setting the item animator to null turns off RecyclerView's row animations.
     */
    public void setupRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        adapter = new MessageAdapter(this, targetJid, chatRoot);
        scrollListener = new VisibilityScrollListener();
        scrollListener.listener = this;

        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Shows the load row at the top, scrolls to it and asks for the next older page.
     */
    @Override
    public void onEndReached() {
        // Load More Callback
        if (loadItem == null) {
            loadItem = new RecallMessage();
            loadItem.type = MessageType.Load;
        }

        // 加个Load View
        adapter.items.add(0, loadItem);
        adapter.notifyItemRangeInserted(0, 1);
        recyclerView.smoothScrollToPosition(0);

        loadMessages();
    }

    public void onLoadStateChanged(boolean firstLoad) {
    }

    /** Fixes the screen's top bar under the status bar; run once the view is set up. */
    public void initStatusBar() {
    }

    /** Loads what the screen shows, first of all the chat's thread. */
    public void loadData() {
        loadThread();
    }

    /** The thread has loaded into a new screen: the screen builds its chat views. */
    public void onViewReady() {
    }

    /** The thread has loaded into a screen the system had saved: the screen rebuilds its chat views. */
    public void onViewRestored() {
        onViewReady();
    }

    /** The thread has loaded; a screen that shows more than the list overrides this. */
    public void showContent() {
    }

    /** The thread could not be loaded: the chat can't be shown, so the screen closes. */
    public void showError() {
        finishActivitySafely();
    }

    /** The back key: true lets the host close the chat, false means the screen used it itself. */
    public boolean handleBackPressed() {
        return true;
    }

    /** The view behind the message list that shows the chat's background picture. */
    public android.widget.ImageView getBackgroundView() {
        return null;
    }

    /** The view that shows a gift big over the chat (prop_view in the chat layouts). */
    public View getPropView() {
        // Returns null while the fragment has no view.
        return getView() == null ? null : getView().findViewById(R.id.prop_view);
    }

    /** The peer's video chat price in coins, -1 while the screen does not know it. */
    public int getVideoChatPrice() {
        return -1;
    }

    /** Asks the backend once for the reward messages of this chat; run when the chat has loaded. */
    public void requestRewardSms() {
    }

    /** Hands the chat's reward-message state to the backend; run when the user leaves the chat. */
    public void syncSms() {
    }

    /**
     * Called from the home-key receiver and from onStop, so one exit by the home key can reach
     * syncSms from both.
     */
    @Override
    public void onLeavePage() {
        syncSms();
    }

    /** The gift button (or a gift that needs coins first): the gift panel opens. */
    public void onGiftClick() {
    }

    /** Sends what the footer asks for (a text, voice, sticker, gift, picture or video). */
    public void sendMessage(ChatMessage message) {
    }

    /** A send ended (sent or failed, see its status); isFree says it used a free message. */
    public void onMessageSentCallback(CallEvent message, boolean isFree) {
    }

    /** A message was sent. */
    public void onMessageSent(CallEvent message) {
    }

    /** A sent message's row has its send state now; hasLink says its text holds a web link. */
    public void updateSendView(CallEvent message, boolean hasLink) {
    }

    /** A row whose translation changed is drawn again. */
    @Override
    public void onMessageChanged(CallEvent item) {
        refreshMessage(item);
    }

    /**
     * Copies the rows and puts a date divider before the first row and before each row more than
     * 60,000 ms after the row preceding it. For times 0 s, 30 s and 2 min the result is [divider,
     * 0 s, 30 s, divider, 2 min]. indexOf finds each row's position in the copy as it grows.
     */
    public static List buildListWithDividers(AbsMessageFragment fragment, List<CallEvent> items) {
        List<CallEvent> list = new ArrayList<>();
        list.addAll(items);

        long pre = 0L;
        for (int i = 0; i < items.size(); i++) {
            if (i == 0) {
                pre = items.get(i).fetchMessage().getDate().getMillis();
                int index = list.indexOf(items.get(i));
                list.add(index, fragment.createDateDivider(pre));
            } else {
                long next = items.get(i).fetchMessage().getDate().getMillis();
                // more than a minute apart: insert a time divider
                if (Math.abs(pre - next) > 60000L) {
                    int index = list.indexOf(items.get(i));
                    list.add(index, fragment.createDateDivider(next));
                }
                pre = next;
            }
        }

        // A star invite row goes at the very top, above the first divider, only when the fragment
        // allows it, the invite count is above zero and no invite row was made before. Because
        // starInviteItem is then set, each fragment gets at most one invite row.
        int coins = SessionManager.getInstance().getInviteCount();
        if (fragment.canShowStarInvite() && coins > 0 && fragment.starInviteItem == null) {
            fragment.starInviteItem = new GiftEntryMessage();
            list.add(0, fragment.starInviteItem);

            EventLogger.logEvent("event_star_invite_video_show");
        }

        fragment.canShowStarInvite();

        return list;
    }


    /**
     * The base class never shows the star invite; only subclasses that override this do.
     */
    public boolean canShowStarInvite() {
        return false;
    }

    public GiftEntryMessage starInviteItem;

    /**
     * 增加event record日志
     */
    public static void reportMessageSent(final AbsMessageFragment fragment,
                                  String result, String msg, CallEvent item, boolean isResend) {
        // Chooses the event by type index: 12 text, 22 voice, 42 image with its price, 72 gift,
        // 502 gift request, 111 video chat invite with the current invite count, 62 emoji with the
        // sticker text, 52 short video with its price. Any other index logs nothing. Each cast
        // relies on the index matching the row's class.
        switch (item.type.index) {
            case 12: {
                EventLogger.logMessageEvent("text", fragment.vipState, "", "", "", result,
                        msg, fragment.userValue, fragment.selfJid, fragment.targetJid, 0, 0);
                break;
            }
            case 22: {
                EventLogger.logMessageEvent("voice", fragment.vipState, "", "", "", result,
                        msg, fragment.userValue, fragment.selfJid, fragment.targetJid, 0, 0);
                break;
            }
            case 42: {
                PictureMessage pictureItem = (PictureMessage) item;
                EventLogger.logMessageEvent("image", fragment.vipState, "", "", "", result, msg,
                        fragment.userValue, fragment.selfJid, fragment.targetJid,
                        pictureItem.price, 0);
                break;
            }
            case 72: {
                GiftMessage sentPropItem = (GiftMessage) item;
                String source = "gift_button";
                // A resend is always logged as "resend"; otherwise a gift with askFor set is
                // logged as "star_ask_for_gifts", and any other gift as "gift_button".
                if (isResend) {
                    source = "resend";
                } else {
                    if (sentPropItem.askFor) {
                        source = "star_ask_for_gifts";
                    }
                }
                EventLogger.logGiftEvent("gift", fragment.vipState, "", sentPropItem.giftTitle,
                        sentPropItem.propId, result, msg,
                        fragment.userValue, fragment.selfJid, fragment.targetJid,
                        sentPropItem.price, 0, source);
                break;
            }

            case 502: {
                DemandGiftMessage demandGiftItem = (DemandGiftMessage) item;
                EventLogger.logMessageEvent("star_ask_for_gifts", fragment.vipState, "", demandGiftItem.title,
                        demandGiftItem.giftId, result, msg, fragment.userValue,
                        fragment.selfJid, fragment.targetJid, demandGiftItem.price, 0);
                break;
            }

            case 111: {
                EventLogger.logMessageEvent("invite_video_chat", fragment.vipState, "", "", "", result,
                        msg, fragment.userValue, fragment.selfJid, fragment.targetJid,
                        0, SessionManager.getInstance().getInviteCount());
                break;
            }

            case 62: {
                StickerMessage stickerMsgItem = (StickerMessage) item;
                EventLogger.logMessageEvent("emoji", fragment.vipState, stickerMsgItem.text, "",
                        "", result, msg, fragment.userValue,
                        fragment.selfJid, fragment.targetJid, 0, 0);
                break;
            }
            case 52: {
                ShortVideoMessage videoItem = (ShortVideoMessage) item;
                EventLogger.logMessageEvent("short_video", fragment.vipState, "", "", "", result,
                        msg, fragment.userValue, fragment.selfJid, fragment.targetJid, videoItem.price, 0);
                break;
            }
        }
    }

    /**
     * 增加event record日志
     */
    public static void reportGiftSent(final AbsMessageFragment fragment,
                               String result, String msg, GiftMessage item,
                               String source) {
        // SendObserver passes its messageKey as the source here.
        EventLogger.logGiftEvent("gift", fragment.vipState, "", item.giftTitle, item.propId, result, msg,
                fragment.userValue, fragment.selfJid, fragment.targetJid, item.price, 0, source);
    }

    /**
     * Returns the last adapter row, or null when there is no adapter or items, when items hold one
     * row or none, or when the lookup throws.
     */
    public static CallEvent getLastMessage(final AbsMessageFragment fragment) {
        CallEvent last = null;

        try {
            if (fragment.adapter != null) {
                if (fragment.adapter.items != null) {
                    if (fragment.adapter.items.size() > 1) {
                        last = fragment.adapter.getMessage(fragment.adapter.items.size() - 1);
                    }
                }
            }
        } catch (Exception e) {
            // Just Safety
        }

        return last;
    }

    /**
     * One is made per send. The instance block runs before each constructor body, so
     * isStoryMessage records whether the chat's last row, at the moment the observer was made,
     * carried a story extra (extraType 1 with a StoryExtra). A non-empty messageKey makes a
     * first-time gift send log through reportGiftSent with the key as its source.
     */
    public class SendObserver implements io.reactivex.Observer {
        public boolean isResend = false;
        public boolean hasLink = false;
        /** The message went out on a free message (refunded if the send fails). */
        public boolean isFree = false;

        public String messageKey;
        public CallEvent pendingMessage;

        public CallEvent lastMessage;
        public boolean isStoryMessage;

        {
            lastMessage = getLastMessage(AbsMessageFragment.this);
            isStoryMessage = (lastMessage != null &&
                    (lastMessage.extraType == 1L) && (lastMessage.extra instanceof StoryExtra));
        }

        public SendObserver() {

        }

        public SendObserver(boolean isResend) {
            this.isResend = isResend;
        }

        public SendObserver(String value) {
            this.messageKey = value;
        }

        public SendObserver(SendContent msg) {
            if(null != msg) {
                this.hasLink = msg.hasLink();
                this.isFree = msg.isFreeMessage();
            }
        }

        public SendObserver(boolean isResend, SendContent msg) {
            this(msg);
            this.isResend = isResend;
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        }

        @Override
        public void onNext(Object item) {
            CallEvent message = (CallEvent) item;
            // This is the message that updateSendStatus looks up later.
            pendingMessage = message;

            CallEvent msg = null;
            AbsMessageFragment<T> absFragment = AbsMessageFragment.this;

            // A row with the same entityId means the message is already listed, so only its status
            // is updated; otherwise the message is appended with addMessage.
            for (int i = 0; i < absFragment.adapter.size(); i++) {
                CallEvent candidate = absFragment.adapter.getMessage(i);
                if (TextUtils.equals(candidate.entityId, message.entityId)) {
                    msg = candidate;
                    break;
                }
            }

            if (msg == null) {
                AbsMessageFragment.this.addMessage(message);
            } else {
                updateSendStatus(message.status, null);
            }
        }

        @Override
        public void onError(Throwable e) {
            updateSendStatus(MessageStatus.SendFailed, e);
        }

        /**
         * The status update runs first, and with it the isFree callback and the success event. The
         * four hooks then run in this order, followed by the story event and the sensitive-word
         * event.
         */
        @Override
        public void onComplete() {
            updateSendStatus(MessageStatus.SendSuccess, null);
            AbsMessageFragment.this.onMessageCompleted();
            AbsMessageFragment.this.onMessageSentCallback(pendingMessage);
            AbsMessageFragment.this.onMessageSent();
            AbsMessageFragment.this.onMessageSent(pendingMessage);

            if(isStoryMessage) {
                StoryExtra storyExtra = (StoryExtra) lastMessage.extra;

                EventLogger.logStoryEvent(targetJid, storyExtra.tag, storyExtra.storyId,
                    "true_news");
            }


            // Sexy words are checked before trade words, so a text flagged as both logs only the
            // sexy-word event.
            if (pendingMessage instanceof ChatTranslation) {
                if (((ChatTranslation)pendingMessage).sensitiveInfo != null) {
                    if (((ChatTranslation)pendingMessage).sensitiveInfo.isSexyWord()) {
                        String text = ((ChatTranslation)pendingMessage).text;
                        String target = targetJid;

                        Map<String, Object> params = EventLogger.newParams();
                        params.put("user_jid", SessionManager.getCurrentJid());
                        params.put("target_jid", target);
                        params.put("text", text);
                        EventLogger.sendEvent("event_send_sexyword_show", params);
                    } else if (((ChatTranslation)pendingMessage).sensitiveInfo.isTradeWord()) {
                        String text = ((ChatTranslation)pendingMessage).text;
                        String target = targetJid;

                        Map<String, Object> params = EventLogger.newParams();
                        params.put("user_jid", SessionManager.getCurrentJid());
                        params.put("target_jid", target);
                        params.put("text", text);
                        EventLogger.sendEvent("event_send_tradeword_show", params);
                    }
                }
            }
        }

        /**
         * Does nothing when there is no adapter or when the pending message is not listed, and in
         * those cases no event is logged either. Only final states (failed or sent) call
         * onMessageSentCallback with isFree and log an event, carrying the error's message on
         * failure.
         */
        public final void updateSendStatus(MessageStatus sendState, Throwable e) {
            if (adapter == null) {
                return;
            }
            int index = adapter.indexOfMessage(pendingMessage);

            if (index != -1) {
                CallEvent message = adapter.getMessage(index);
                message.status = sendState;

                adapter.notifyItemRangeChanged(index, 1);

                AbsMessageFragment.this.updateSendView(message, hasLink);
                if (sendState == MessageStatus.SendFailed || sendState == MessageStatus.SendSuccess) {
                    AbsMessageFragment.this.onMessageSentCallback(message, isFree);
                }

                if(sendState == MessageStatus.SendFailed) {
                    // The gift event with messageKey as its source is used only for a first-time
                    // send of type 72 that has a key; every other case goes through
                    // reportMessageSent.
                    if(!TextUtils.isEmpty(messageKey) && !isResend && (message.type.index == 72)) {
                        AbsMessageFragment.reportGiftSent(AbsMessageFragment.this,
                                "Failure", (e != null) ? e.getMessage() : null, (GiftMessage)message, messageKey);
                    } else {
                        AbsMessageFragment.reportMessageSent(AbsMessageFragment.this, "Failure",
                                (e != null) ? e.getMessage() : null, message, isResend);
                    }

                } else if(sendState == MessageStatus.SendSuccess) {
                    if(!TextUtils.isEmpty(messageKey) && !isResend && (message.type.index == 72)) {
                        AbsMessageFragment.reportGiftSent(AbsMessageFragment.this,
                                "Success", null, (GiftMessage)message, messageKey);
                    } else {
                        AbsMessageFragment.reportMessageSent(AbsMessageFragment.this, "Success", null, message, isResend);
                    }
                }
            }
        }

    }

    public void addMessage(CallEvent message) {
        // The new message must carry a date, since it is read here without a check.
        long currentTime = message.fetchMessage().getDate().getMillis();

        // 如果没有数据,添加吧视图的时候,添加时间分割
        if (adapter.size() == 0) {
            adapter.items.add(createDateDivider(currentTime));
            adapter.notifyDataSetChanged();
        } else {
            int index = adapter.size() - 1;
            boolean showDateMessage = false;
            // The gap check only runs when at least three rows are listed. With 5 rows, index 4 is
            // compared, and a 90 s gap (above 60 s) adds a divider; with 2 rows, index - 1 is 0
            // and no divider is added.
            if (index - 1 > 0) {
                CallEvent preMessage = adapter.getMessage(index);
                if (preMessage.fetchMessage() != null
                        && preMessage.fetchMessage().getDate() != null) {
                    showDateMessage = Math.abs(preMessage.fetchMessage().getDate().getMillis() - currentTime) > 60000L;
                }
            }

            if (showDateMessage) {
                adapter.items.add(createDateDivider(currentTime));
                adapter.notifyDataSetChanged();
            }
        }

        adapter.items.add(message);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.lastPosition());
    }

    /**
     * False until loadThread has filled threadHolder, and false for threads whose entity ID is
     * empty or different from the held thread's.
     */
    public boolean isCurrentThread(co.chatsdk.core.dao.Thread newThread) {
        return newThread != null
                && !TextUtils.isEmpty(newThread.getEntityID())
                && threadHolder != null
                && threadHolder.getThread() != null
                && TextUtils.equals(newThread.getEntityID(), threadHolder.getThread().getEntityID());
    }

    /**
     * Called from SendObserver.onComplete after onMessageCompleted and the one-argument
     * onMessageSentCallback.
     */
    public void onMessageSent() {
    }

    public void onMessageCompleted() {
    }

    public void onMessageSentCallback(CallEvent pendingMessage) {
    }

    /**
     * Changes nothing when the height already matches. Otherwise the container gets wrap-content
     * width, the keyboard height, and a top padding of the same size.
     */
    public void adjustLayoutForKeyboard(FrameLayout bottomContainer) {
        ViewGroup.LayoutParams layoutParams = bottomContainer.getLayoutParams();
        if (layoutParams.height != getKeyboardHeight()) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = getKeyboardHeight();
            bottomContainer.setPadding(0, getKeyboardHeight(), 0, 0);
        }
    }


    public int getRoomType() {
        return -1;
    }


    /**
     * Walks the list from the end backwards and stops at the first row with extraType 1 and a
     * StoryExtra, copying its id and tag. When no row matches, the source fields keep their
     * defaults.
     */
    public void updateStoryInfo(List<CallEvent> list) {
        for(int size = list.size() - 1; size >= 0; size--) {
            CallEvent event = list.get(size);
            if (event.extraType == 1L) {
                if (event.extra instanceof StoryExtra) {
                    sourceType = "story";
                    try {
                        storyId = ((StoryExtra) event.extra).storyId;
                        storyTag = ((StoryExtra) event.extra).tag;
                    } catch (Exception e) {}

                    break;
                }
            }
        }
    }

    /**
     * Called from onActivityResult with the picked attachment's URL and its thumbnail URL, which
     * may be null.
     */
    public void onAttachmentSelected(String url, String thumbUrl) {

    }

    @Override
    public void onChange(VCProto.AccountInfo userInfo) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Balanced by the removal in onDestroy.
        SessionManager.getInstance().addAccountInfoListener(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is used only when it is OK, the request code matches and data is present. The
        // "url" extra is preferred, and an empty result is ignored.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 4470 && data != null) {
            String url = data.getStringExtra("url");
            if (url == null && data.getData() != null) {
                // A picture picked with the system picker comes as its content address.
                url = data.getData().toString();
            }
            String thumbUrl = data.getStringExtra("thumbUrl");
            if (!TextUtils.isEmpty(url)) {
                onAttachmentSelected(url, thumbUrl);
            }
        }
    }

    /**
     * Disposing the history subscription stops its consumer from touching a destroyed view.
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
     * hence the catch. Clearing currentThread ends the sharing that loadThread started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }

        if (getContext() != null) {
            try {
                getContext().unregisterReceiver(homeKeyReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView.removeAllViews();
        }

        SessionManager.getInstance().removeAccountInfoListener(this);

        app.chat.message.UserSession.getInstance().currentThread = null;

        CloudAnchorDialogManager.getInstance().removeActivity(getChildFragmentManager());
    }


    @Override
    public void onPause() {
        super.onPause();
        // While this is true, onNewMessage does not play received gifts.
        app.chat.message.UserSession.getInstance().inBackground = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] per, int[] grantResults) {
        boolean handle = false;
        if (permissionListener != null) {
            handle = permissionListener.onRequestPermissionsResult(requestCode, per, grantResults);
        }
        if (!handle) {
            super.onRequestPermissionsResult(requestCode, per, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        app.chat.message.UserSession.getInstance().inBackground = false;
        NotifyManager.cancelAllNotifications();// 清除我的通知栏信息

        // After a video call was started from this screen, and only once the first page has
        // loaded, the whole thread history is reloaded. The new subscription replaces the one held
        // in disposable.
        if (!firstLoad && videoChatPending) {
            UserSession repository = UserSession.getInstance();
            if (repository.messagesLoader == null) {
                repository.messagesLoader = new ChatMessageMapper();
            }
            ChatMessageMapper mMessagesLoader = repository.messagesLoader;
            // 更新消息
            disposable = FileUtils.subscribe(io.reactivex.Observable.create(
                    new HistoryLoader(mMessagesLoader, threadHolder.getThread())
            ), new LoadMessagesConsumer(AbsMessageFragment.this));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        onLeavePage();
    }

    /**
     * The jids are read before loadData, because loadThread needs targetJid. The receiver is
     * registered after loadThread starts, and the VIP state and user value are set last; sends log
     * them later.
     */
    @Override
    public void onInitView() {
        setLoadingEnabled(true);
        showLoading();

        if (getContext() != null && getActivity() != null) {
            userInfo = SessionManager.getInstance().getUserInfoCopy();
            userJid = ServiceConfigurator.getServiceJid();
            statusBarHeight = UIHelper.getStatusBarHeight(getContext());

            if (getActivity().getIntent() != null) {
                targetJid = getActivity().getIntent().getStringExtra("TARGET_JID");
                source = getActivity().getIntent().getStringExtra("SOURCE");
            }

            if (SessionManager.getInstance().getUserInfoCopy() != null) {
                selfJid = SessionManager.getInstance().getUserInfoCopy().jid;
            }
        }

        setupViews();
        initStatusBar();
        loadData();
        NotifyManager.cancelAllNotifications();

        IntentFilter homeFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        getContext().registerReceiver(homeKeyReceiver, homeFilter);

        if (SessionManager.getInstance().getUserInfoCopy() != null
                && SessionManager.getInstance().getAccountInfoCopy() != null
                && SessionManager.getInstance().getAccountInfoCopy().userAccount != null) {
            userValue = SessionManager.getInstance().getUserValue();
            vipState = SessionManager.getInstance().getAccountInfoCopy().userAccount.isVip
                    ? "yes" : "no";
        }
    }

    /**
     * Picture rows open full screen from the sent or received picture view. Video call and share
     * rows start a call with sourceType. Gift rows replay their prop, and short video rows open
     * the video player; other rows do nothing.
     */
    @Override
    public void onLongClick(CallEvent item, View view) {
        if (item instanceof PictureMessage) {
            PictureMessage pictureItem = (PictureMessage) item;
            int viewId = pictureItem.type == MessageType.SentPicture ? R.id.sned_pic : R.id.receiver_picture;
            View pictureView = view.findViewById(viewId);
            DisplayPictureActivity.start(getContext(), pictureView, "message_picture", pictureItem.imageUrl);
        } else if (item instanceof VideoCallMessage) {
            startVideoChat(sourceType);
        } else if (item instanceof GiftMessage) {
            onPropReceived(ChatUtils.findPropById(((GiftMessage) item).propId));
        } else if (item instanceof ShortVideoMessage) {
            AnchorVideoInfo anchorVideoInfo = ChatUtils.toAnchorVideoInfo((ShortVideoMessage) item);
            VideoActivity.launch(getContext(), anchorVideoInfo, targetJid, "message");
        } else if (item instanceof ShareMessage) {
            startVideoChat(sourceType);
        }
    }


    @Override
    public void onClick(CallEvent item, View view) {
        // Text rows offer Copy and Delete, with Copy taking the translated text only when
        // translation succeeded. Picture rows offer Save unless private, then Delete; all other
        // rows offer Delete only.
        if (item instanceof ChatTranslation) {
            FragmentActivity activity = getActivity();
            String copy = App.instance.getString(R.string.copy);
            String delete = App.instance.getString(R.string.delete);

            String text = ((ChatTranslation) item).text;

            if (((ChatTranslation) item).translationState == TranslationState.TranslateSuccess) {
                text = ((ChatTranslation) item).translatedText;
            }

            List<ChatData> mDatas = new ArrayList<>();
            mDatas.add(new CopyMenuItem(copy, text));
            mDatas.add(new DeleteMenuItem(delete));

            MessageViewHelper.showMenu(item, activity, view, mDatas);
        } else if (item instanceof PictureMessage) {
            FragmentActivity activity = getActivity();
            String save = App.instance.getString(R.string.save);
            String delete = App.instance.getString(R.string.delete);

            PictureMessage msg = ((PictureMessage)item);
            List<ChatData> mDatas = new ArrayList<>();
            if(!msg.isPrivate)
                mDatas.add(new SaveMenuItem(save));
            mDatas.add(new DeleteMenuItem(delete));

            MessageViewHelper.showMenu(item, activity, view, mDatas);
        } else {
            FragmentActivity activity = getActivity();
            String delete = App.instance.getString(R.string.delete);

            List<ChatData> mDatas = new ArrayList<>();
            mDatas.add(new DeleteMenuItem(delete));

            MessageViewHelper.showMenu(item, activity, view, mDatas);
        }
    }

    /**
     * The prop is shown first; its resource is downloaded afterwards only when it is not ready
     * yet.
     */
    public void onPropReceived(VCProto.VPBProp prop) {
        bindProp(prop);

        if (!GiftNameFormatter.isResourceReady(prop)) {
            MaterialManager.getInstance().download(GiftNameFormatter.getResourceUrl(prop));
        }
    }


    public void bindProp(VCProto.VPBProp prop) {
        try {
            // Any failure while showing hides the prop view instead.
            MessageViewHelper.showProp(getPropView(), prop, null);
        } catch (Exception e) {
            e.printStackTrace();

            getPropView().setVisibility(View.GONE);
        }
    }


    @Override
    public void onNewMessage(co.chatsdk.core.dao.Thread thread, CallEvent item) {
        // Messages from other threads are ignored. A gift gets its prop info filled in, but its
        // animation plays only while the screen is in the foreground.
        if (isCurrentThread(thread)) {
            if (item instanceof GiftMessage) {
                GiftMessage gift = (GiftMessage) item;
                ChatUtils.fillPropInfo(gift);
                if (!app.chat.message.UserSession.getInstance().inBackground) {
                    onPropReceived(ChatUtils.findPropById(gift.propId));
                }
            }

            // One that the history's read already listed is not listed twice.
            if (!adapter.items.contains(item)) {
                addMessage(item);
            }
            co.chatsdk.core.dao.Thread messageThread = item.fetchMessage().getThread();
            FileUtils.run(io.reactivex.Observable.create(new ReadThreadSource(messageThread)));
        }
    }
}
