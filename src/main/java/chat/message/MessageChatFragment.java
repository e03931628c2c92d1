/*
 * Runs the chat screen for one target user. It builds the header, message list, input bar and the
 * sticker and gift panels, sends and resends text, voice, sticker, gift, picture and video
 * messages, and lowers or restores the locally cached account balance around each send. initViews
 * reads unitPrice, so initUnitPrice must have run first; showGuide and refresh each run initViews
 * and then subscribeMessages. The inner VoiceInputController holds the recording and
 * keyboardVisible flags that onHeightChanged, onBackPressed and the gift footer share. Locked
 * pictures and videos open through PictureOpenTask or VideoOpenTask after UnlockMessageFragment
 * calls back, and the matching viewed-consumer then redraws the tapped row.
 */
package chat.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding.ChatFragmentBinding;
import app.binding.StoryLineQuestionBinding;
import app.databinding2.WarningTipBinding;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.Message;
import co.chatsdk.core.types.AnchorVideoInfo;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.ApiResultMapper;
import com.lorvavan.chat.module.billing.ui.intent.ClickHandler;
import com.lorvavan.chat.module.billing.ui.intent.DialogClickListener;
import com.lorvavan.chat.module.billing.util.BillingStatTracker;
import com.lorvavan.chat.module.chat.content.AbsMessageFragment;
import com.lorvavan.chat.module.chat.footer.gift.MessageGiftsView;
import com.lorvavan.chat.module.chat.model.UnlockMessageModel;
import com.lorvavan.chat.module.dialog.BlockToastHelper;
import com.lorvavan.chat.module.dialog.InsufficientBalanceDialog;
import com.lorvavan.chat.module.dialog.ReportDialogFragment;
import com.lorvavan.chat.module.dialog.VipDialogHelper;
import com.lorvavan.chat.module.display.DisplayPictureActivity;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.module.mine.VideoActivity;
import com.lorvavan.chat.module.notify.NotifyRequestDialogActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.KeyboardHeightWatcher;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.analytics.EventLogger;
import app.chat.message.GiftMessageConverter;
import app.chat.message.ImageMessageConverter;
import app.chat.message.MessageReadHelper;
import app.chat.message.StickerMessageConverter;
import app.chat.message.UserSession;
import app.chat.message.VideoMessageConverter;
import app.chat.message.VoiceMessageConverter;
import app.chat.message2.MessageItem;
import app.message.MessageModel;
import app.message.MessageStatus;
import app.message.MessageType;
import app.message.items.DemandGiftMessageModel;
import app.message.items.FreeMessageTipModel;
import app.message.items.GiftMessageModel;
import app.message.items.InviteVideoChatMessageModel;
import app.message.items.PictureMessageModel;
import app.message.items.StickerMessageModel;
import app.message.items.TextMessageModel;
import app.message.items.VideoCallMessageModel;
import app.message.items.VideoMessageModel;
import app.message.items.VoiceMessageModel;
import app.reply.AddReplyDialog;
import app.reply.IceBreakUtils;
import app.reply.QuickReplySaver;
import app.session.BalanceManager;
import app.session.MainInfoListener;
import app.session.SessionManager;
import block.UserBlockRegistry;
import co.chatsdk.core.session.NM;
import chatapi.SendGuard;
import chatui.ChatNavigator;
import common.AnimationDrawables;
import entry.EntryRegistry;
import entryprovider.EntryProvider;
import app.activity.EntryView;
import entrytracker.EntryTracker;
import entrytype.EntryType;
import app.chat.message.ErrorLogger;
import gift.GiftTypes;
import prefs.AppPreferences;
import handlers.MessageEventHandler;
import inputstate.InputStateController;
import notification.NotificationChecker;
import outgoing.GiftMessage;
import outgoing.MessageSendListener;
import outgoing.OutgoingMessage;
import outgoing.PictureMessage;
import outgoing.StickerMessage;
import outgoing.TextMessage;
import outgoing.VideoMessage;
import outgoing.VoiceMessage;
import params.EventParams;
import permission.ChatPermissionUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import rxdisposables.SubscriptionUtils;
import io.reactivex.internal.functions.Functions;
import app.rx.empty.EmptyErrorConsumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Observable;
import io.reactivex.Observable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import sound.SoundPlayer;
import sources.MessageEventSource;
import storyline.QuestionClickHandler;
import storyline.QuestionDialog;
import storyline.QuestionDismissListener;
import storyline.QuestionPopup;
import storyline.StoryLineMessage;
import textfilter.SensitiveFlags;
import voice.RecordCallback;
import voice.VoicePanelListener;
import voice.VoiceRecorder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.Map;
import app.chat.message.content.HollowOvalDrawer;

/**
 * Keyboard height changes arrive in onHeightChanged, session main-info updates in
 * onMainInfoChanged and blocks in onUserBlocked. Each of these listener registrations, and the
 * message-listener and billing registrations, is added in initViews or onActivityCreated and
 * removed again in onDestroy.
 */
public class MessageChatFragment
        extends AbsMessageFragment<ChatFragmentBinding>
        implements KeyboardHeightWatcher.KeyboardHeightListener,
        MainInfoListener,
        MessageSendListener, UserBlockRegistry.UserBlockListener {

    /**
     * Prices used for every send and resend. initUnitPrice fills it with msgChatPrice 1,
     * videoChatPrice -1 and vipChatPrice 100 before asking for the target's real prices. initViews
     * dereferences it for the sticker price, so it must not be null by then.
     */
    public VCProto.UnitPrice unitPrice;

    /**
     * Extra 60 dp of bottom space that enterInputMode adds under the gift footer, both to the
     * content padding and to footerSpace's height.
     */
    public final int bottomPadding = DimenUtils.dpToPx(60);

    /**
     * Created in initViews, so it is null before that. resetInputState, onHeightChanged,
     * onBackPressed and onDestroy check for null for this reason.
     */
    public VoiceInputController voiceController;


    /**
     * Copy of the last keyboard-visible flag reported to onHeightChanged.
     */
    public boolean keyboardShown = false;
    /**
     * When false, updateFreeMessageBanner leaves the banner untouched in the case where free
     * messages remain. It does not affect the hiding branch.
     */
    public boolean padEnabled = true;
    /**
     * Online-status poll started by startPeriodicRefresh. It is disposed before a new poll starts,
     * when the fragment becomes invisible and in onDestroy, so at most one poll runs at a time.
     */
    public Disposable anchorSubscription = null;
    /**
     * Set by the first requestSmsCode call; while true, later calls return at once.
     */
    public boolean smsRequesting = false;
    /**
     * Message-event stream from subscribeMessages. requestSmsCode disposes it and sets it to null
     * before it starts the SMS sync.
     */
    public Disposable messageSubscription = null;
    /**
     * Ice-break request chain built at the end of initViews; disposed in onDestroy.
     */
    public Disposable relationSubscription = null;
    /**
     * The story-line question popup currently on screen. It is cast to QuestionPopup and dismissed
     * before a new question is shown, and again in onDestroy. Its dismiss listener sets it back to
     * null.
     */
    public QuestionDialog pendingTask;

    /**
     * Snapshot of hasStoryMsgTip. onMainInfoChanged compares the current value against it so the
     * whole list is redrawn only when the value flips.
     */
    public boolean lastVipState = SessionManager.hasStoryMsgTip();

    /**
     * Registered with BillingStatTracker in onActivityCreated and removed in onDestroy.
     */
    public final BillingCallback billingListener = new BillingCallback(this);

    /**
     * Posts ScrollToBottomTask on the fragment's handler 200 ms later. Callers use it when the
     * keyboard or a panel closes, instead of scrolling at once.
     */
    public static void scheduleScroll(MessageChatFragment fragment) {
        fragment.handler.postDelayed(new ScrollToBottomTask(fragment), 200L);
    }

    /**
     * Hides the system keyboard for the input's focused view and clears that focus. It does
     * nothing when the input has no focus view.
     */
    @Override
    public final void hideKeyboard() {
        View focusView = binding.messageInput.getFocusView();
        if (focusView != null) {
            UIHelper.hideSystemKeyBoard(getContext(), focusView);
            focusView.clearFocus();
        }
    }

    /**
     * Focuses the input, scrolls to the last item with no extra bottom padding and opens the
     * keyboard. showSoftInput posts it 200 ms later when no keyboard height has been saved yet.
     */
    public final void focusInput() {
        binding.messageInput.requestViewFocus();
        scrollToLatest(0);
        UIHelper.showSystemKeyBoard(getContext(), binding.messageInput.getFocusView());
    }

    /**
     * Hands off to enterInputMode, which opens the gift footer. It is skipped while initViews has
     * not yet created the controller.
     */
    @Override
    public final void resetInputState() {
        if (voiceController != null) {
            voiceController.enterInputMode();
        }
    }

    /**
     * Lowers the cached balance after a send, and does nothing when the user has an active
     * subscription or a_2.m() returns true. With useFree, freeMsgsBalance drops by one and the
     * stored free_message_use_count rises by one. Otherwise gemsBalance drops by amount, so amount
     * 1 on 50 gems leaves 49. updateAccountInfo pushes the changed info back to the session.
     * refundFailedMessage performs the reverse steps.
     */
    public static void deductBalance(int amount, boolean useFree) {
        if (!BalanceManager.getInstance().hasActiveSubscription()
                && !android.support.v4.media.a_2.m()) {

            if (useFree) {
                VCProto.AccountInfo info = BalanceManager.getInstance().getAccountInfo();
                if (info != null) {
                    VCProto.UserAccount userAccount = info.userAccount;
                    if (userAccount != null) {
                        userAccount.freeMsgsBalance--;
                        SessionManager.getInstance().updateAccountInfo(info);
                    }
                }
                // The stored counter rises even when account info or userAccount is null, so it
                // can run ahead of the cached balance.
                AppPreferences.get().putInt(AppPreferences.get().getInt("free_message_use_count") + 1, "free_message_use_count");
            } else {
                long gems = amount;
                VCProto.AccountInfo info = BalanceManager.getInstance().getAccountInfo();
                if (info != null) {
                    VCProto.UserAccount userAccount = info.userAccount;
                    if (userAccount != null) {
                        userAccount.gemsBalance -= gems;
                        SessionManager.getInstance().updateAccountInfo(info);
                    }
                }
            }
        }
    }

    /**
     * Wires the screen: list, input, panels and header, plus the session, block and message
     * listeners that onDestroy removes. It reads unitPrice.msgChatPrice, so initUnitPrice must
     * have set unitPrice first. It ends by starting the ice-break request and setting the
     * visibility of the ice-break entry.
     */
    @SuppressLint("CheckResult")
    public final void initViews() {

        SessionManager.getInstance().addMainInfoListener(this);
        UserBlockRegistry.getInstance().addListener(this);


        setupRecyclerView(binding.messageList);
        // The controller gets the message list's touch events, and the input bar uses it as its
        // InputStateController, so both drive the same recording and keyboard flags.
        voiceController = new VoiceInputController();
        binding.messageList.setTouchEventListener(voiceController);

        statusBarHeight = UIHelper.getStatusBarHeight(getContext());
        // scrollToLatest rewrites this padding later and keeps the same status-bar top inset.
        binding.contentLayout.setPadding(0, statusBarHeight, 0, 0);

        // The watcher reports each keyboard height change to onHeightChanged.
        new KeyboardHeightWatcher(binding.getRoot()).listener = this;

        binding.messageInput.bindUserUi();
        binding.messageInput.setAnchorInfo(unitPrice);
        binding.messageInput.setInputStateController(voiceController);
        binding.messageInput.setTargetJid(targetJid);


        binding.messageInput.setRoot(root);
        // inputView points at the same input bar; it is kept in a field separate from binding.
        inputView = binding.messageInput;

        binding.stickersView.setOnStickerClickListener(this);
        binding.stickersView.setEmojisPrice(unitPrice.msgChatPrice);
        binding.stickersView.setRoot(getRootPath());

        binding.giftsView.setFragmentManager(getChildFragmentManager());
        binding.giftsView.setICoinEnoughSendGiftListener(this);
        binding.giftsView.setRoot(getRootPath());

        binding.actionButton.setOnClickListener(v -> binding.messageInput.onReplyListClick());

        UserSession.get().getMessageListeners().listeners.add(this);

        // The official account gets a fixed localized name, a disabled float view, a hidden report
        // icon and no online-status polling. Every other target takes its name from the profile,
        // when one is present, and starts the 5-second poll.
        if (TextUtils.equals(targetJid, officialJid)) {
            binding.chatHeader.setTargetName(getString(R.string.official));
            binding.floatView.setEnableFloat(false);
            binding.chatHeader.setAvatar(conversation.targetProfile);
            binding.chatHeader.hideIconReport();
        } else {
            UserProfile targetUser = conversation.targetProfile;
            if (targetUser != null) {
                binding.chatHeader.setTargetName(targetUser.getName());
                binding.chatHeader.setTargetJid(targetJid);
                binding.chatHeader.setAvatar(conversation.targetProfile);
            }

            binding.floatView.startFloat();
            startPeriodicRefresh();
        }
        binding.chatHeader.mChatHeaderBinding.backButton.setOnClickListener(v -> {
            if (getContext() == null) {
                return;
            }
            // Opened from "details", the hosting activity is finished, and the cast requires it to
            // be a VideoChatActivity. Any other source navigates back to the main screen.
            if (TextUtils.equals(source, "details")) {
                ((VideoChatActivity) getContext()).finish();
            } else {
                ChatNavigator.backToMain(getActivity());
            }
        });
        // For a blocked target, toastIfBlocked shows a toast and the report dialog is not opened.
        // Otherwise the dialog opens with the source "message", and only when a target profile
        // exists.
        binding.chatHeader.showAndSetIconReportClickListener(v -> {
            if (BlockToastHelper.toastIfBlocked(targetJid)) {
                return;
            }
            UserProfile currentUser = conversation.targetProfile;
            if (currentUser != null) {
                ReportDialogFragment.newInstance(currentUser.getJId(), "message")
                        .show(getFragmentManager(), "ReportFragment");
            }
        });

        UserProfile userProfile = conversation.targetProfile;
        if (userProfile != null) {
            String jid = userProfile.getJId();
            // The relationship query is bound to the fragment's destroy event and is given a null
            // callback.
            ApiHelper.requestQueryAnchorRelationShip(bindUntilDestroy(), jid, null);
        }

        UIHelper.fixStatusBar(binding.topLayout);

        QuickReplySaver quickReplySaver = new QuickReplySaver();
        ErrorLogger errorLogger = new ErrorLogger(14);

        boolean iceBreakConfigValid = IceBreakUtils.isIceBreakConfigValid(SessionManager.getInstance().mainInfoResponse);
        boolean shouldRequestIceBreak = false;
        // An ice-break request is due only when the config is valid and either no request was ever
        // recorded (lastRequestTime -1) or the last one was on a different day.
        if (iceBreakConfigValid) {
            long currentIceBreakRequestTime = IceBreakUtils.getIceBreakRequestState().lastRequestTime;
            if (currentIceBreakRequestTime != -1L) {
                // Request again only when the last request was made on another day.
                long diffDays = TimeUnit.MILLISECONDS.toDays(currentIceBreakRequestTime) - TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
                // toDays counts whole UTC days since the epoch. A request at 23:00 UTC and a check
                // at 01:00 UTC the next day differ by 1 and trigger a request; two times on the
                // same UTC day give 0 and do not.
                if (Math.abs(diffDays) > 0L) {
                    shouldRequestIceBreak = true;
                }
            } else {
                shouldRequestIceBreak = true;
            }
        }
        // The flag is emitted even when false. ApiResultMapper(1) maps it on the io thread,
        // QuickReplySaver receives results on the main thread, and ErrorLogger(14) receives
        // errors.
        Observable justSource = Observable.just(shouldRequestIceBreak);
        Observable mappedSource = new io.reactivex.internal.operators.observable.ObservableDetach<>(justSource).flatMap(new ApiResultMapper(1));
        relationSubscription = new io.reactivex.internal.operators.observable.ObservableDetach<>(mappedSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(quickReplySaver, errorLogger, Functions.EMPTY_ACTION);
        // Shows the ice-break entry only when the config is valid; otherwise it hides the entry
        // and closes the reply list.
        updateAnchorRelationView();
    }

    /**
     * Replaces any running poll with a new one, so repeated calls never stack polls. It returns
     * without polling when targetJid is empty or the view is gone. setUserVisible and initViews
     * start it, and setUserVisible(false) stops it.
     */
    @SuppressLint("CheckResult")
    public final void startPeriodicRefresh() {
        if (anchorSubscription != null) {
            SubscriptionUtils.dispose(anchorSubscription);
        }

        if (TextUtils.isEmpty(targetJid) ||
                binding == null) {
            return;
        }

        // Ticks every 5 seconds until destroy. Each tick shows the target's online status in the header.
        Observable interval = Observable.interval(5L, TimeUnit.SECONDS)
                .compose(bindUntilDestroy());
        // interval waits one full period before its first tick, so the first status query runs 5
        // seconds after subscription. onErrorResumeNext sits inside flatMap, so a failed query
        // completes empty and the outer interval keeps ticking.
        Observable statusQuery = new io.reactivex.internal.operators.observable.ObservableDetach<>(interval).flatMap(tick -> ApiProvider.requestMultiOnlineStatus(null, new String[]{targetJid})
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(status -> app.chat.util.ChatUtils.applyOnlineStatus(binding.chatHeader, (VCProto.GetMultiOnlineStatusResponse) status))
                .onErrorResumeNext(Observable.empty()));
        // Both consumers are empty; the header is updated inside the map step above.
        anchorSubscription = new io.reactivex.internal.operators.observable.ObservableDetach<>(statusQuery)
                .subscribe(status -> { }, throwable -> { }, Functions.EMPTY_ACTION);

    }

    /**
     * The banner is hidden and the list's top padding reset to 0 when there is an active
     * subscription, a_2.m() returns true, or no free messages remain. Otherwise, if padEnabled,
     * the list gets 98 dp of top padding so the banner does not cover it. The banner then shows
     * the remaining count, for example 3 free messages, and its buttons are wired.
     */
    public final void updateFreeMessageBanner() {
        if (BalanceManager.getInstance().hasActiveSubscription()
                || android.support.v4.media.a_2.m()
                || SessionManager.getInstance().getFreeMsgs() == 0) {
            binding.freeMessageBar.getRoot().setVisibility(View.GONE);
            binding.messageList.setPadding(0, 0, 0, 0);
            return;
        }
        if (!padEnabled) {
            return;
        }
        binding.messageList.setPadding(0, DimenUtils.dpToPx(98), 0, 0);
        binding.freeMessageBar.getRoot().setVisibility(View.VISIBLE);
        binding.freeMessageBar.remainText.setText(App.instance.getString(R.string.consume_free_message_remain_message,
                Integer.valueOf(SessionManager.getInstance().getFreeMsgs())));
        binding.freeMessageBar.detailButton.setOnClickListener(v -> {
            // Any exception while logging or opening the VIP screen is swallowed, so a tap never
            // crashes the chat.
            try {
                EventLogger.logEvent("event_chatroom_free_message_dialog_click");
                NewVipSubActivity.startFromMessage(v.getContext(), root, String.valueOf(step), String.valueOf(storyId));
            } catch (Exception e) {
            }
        });
        binding.freeMessageBar.buyButton.setOnClickListener(new ClickHandler(this, 4));
        binding.freeMessageBar.vipButton.setOnClickListener(new DialogClickListener(this, 4));
    }

    /**
     * Turns off the list's dispatcher and pads the content bottom by the keyboard height plus
     * paddingBottom. It clears footerSpace's padding, scrolls to the last adapter item and closes
     * the reply list. Callers pass 0 for the bare keyboard and bottomPadding for the gift footer.
     */
    public final void scrollToLatest(int paddingBottom) {
        binding.messageList.setAllowDispatcher(false);

        binding.contentLayout.setPadding(0, statusBarHeight, 0, getKeyboardHeight() + paddingBottom);
        binding.footerSpace.setPadding(0, 0, 0, 0);
        binding.messageList.scrollToPosition(adapter.items.size() - 1);
        binding.messageInput.closeReplyList();
    }

    /**
     * Each call adds the inset status-bar height to the warning container's current top margin, so
     * the margin grows again on every call.
     */
    @Override
    public final void fixStatusBarLayout() {
        UIHelper.fixStatusBar(binding.chatHeader);
        int statusBarHeight = UIHelper.getInsetStatusBarHeight(App.instance);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.warningContainer.getLayoutParams();
        lp.topMargin += statusBarHeight;
        binding.warningContainer.setLayoutParams(lp);
    }

    /**
     * Ties polling to visibility: the poll restarts when the fragment is shown and is disposed
     * when it is hidden.
     */
    @Override
    public final void setUserVisible(boolean visible) {
        super.setUserVisible(visible);
        if (visible) {
            startPeriodicRefresh();
        } else {
            if (anchorSubscription != null) {
                SubscriptionUtils.dispose(anchorSubscription);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_message_content;
    }

    /**
     * Opens the unlock dialog with the model and root path as arguments. After an unlock,
     * UnlockRunnableCallback runs the given task, which is a PictureOpenTask or a VideoOpenTask
     * when called from onMessageClick.
     */
    public final void showUnlockDialog(UnlockMessageModel unlockMessage, Runnable runnable) {
        String rootPath = root;
        UnlockMessageFragment unlockMessageFragment = new UnlockMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("unlock_message_model", unlockMessage);
        bundle.putString("root", rootPath);
        unlockMessageFragment.setArguments(bundle);
        unlockMessageFragment.callback = new UnlockRunnableCallback(runnable);
        unlockMessageFragment.show(getFragmentManager(), "UnlockMessageFragment");
    }

    /**
     * Resends a failed message chosen by model.type.getIndex(). Per the casts: 12 text, 22 voice,
     * 42 picture, 51 video, 62 sticker, 72 gift. Other values do nothing.
     */
    @Override
    public final void onMessageAction(MessageModel model) {
        int typeValue = model.type.getIndex();
        switch (typeValue) {
            case 12: {
                TextMessage textMessage = new TextMessage();
                textMessage.price = unitPrice.msgChatPrice;
                // canSendText decides whether the resend proceeds. deductBalance then charges a
                // free message or msgChatPrice gems according to textMessage.free as it stands
                // after this check.
                boolean hasPermission = ChatPermissionUtil.canSendText(textMessage, getContext(), root);
                if (!hasPermission) break;
                // Text is the only case that resends through the thread; the others pass the
                // conversation.
                co.chatsdk.core.dao.Thread thread = conversation.getThread();
                UserSession.get().getSender().resendText(thread, (TextMessageModel) model)
                        .subscribe(new AbsMessageFragment.SendObserver(textMessage, 0));
                deductBalance(unitPrice.msgChatPrice, textMessage.free);
                break;
            }
            case 22: {
                VoiceMessage voiceMessage = new VoiceMessage();
                voiceMessage.price = unitPrice.msgChatPrice;

                boolean hasPermission = ChatPermissionUtil.canSendVoice(voiceMessage, getContext(), root);
                if (!hasPermission) break;

                UserSession.get().getSender().resendVoice(conversation, (VoiceMessageModel) model)
                        .subscribe(new AbsMessageFragment.SendObserver(voiceMessage, 0));
                deductBalance(unitPrice.msgChatPrice, voiceMessage.free);
                break;
            }
            case 42: {
                PictureMessage pictureMessage = new PictureMessage();
                pictureMessage.price = unitPrice.msgChatPrice;

                boolean hasPermission = ChatPermissionUtil.canSendPicture(pictureMessage, getContext(), root);

                if (!hasPermission) break;

                UserSession.get().getSender().resendPicture(conversation,
                        (PictureMessageModel) model)
                        .subscribe(new AbsMessageFragment.SendObserver(pictureMessage, 0));
                deductBalance(unitPrice.msgChatPrice, pictureMessage.free);
                break;
            }
            case 51: {
                VideoMessage videoMessage = new VideoMessage();
                videoMessage.price = unitPrice.msgChatPrice;
                Context context = getContext();
                String rootPath = root;

                boolean canSend = true;
                // Video inlines its own checks. Without a subscription and with a_2.m() false: a
                // restricted account is blocked, a positive free balance marks the message free,
                // and otherwise checkBalance compares videoMessage.price against the gems. With a
                // subscription it sends, and deductBalance leaves the balance unchanged.
                if (!BalanceManager.getInstance().hasActiveSubscription() && !android.support.v4.media.a_2.m()) {
                    if (ChatPermissionUtil.isRestricted(context, rootPath)) {
                        canSend = false;
                    } else {
                        if (BalanceManager.getInstance().getFreeMsgsBalance() > 0) {
                            videoMessage.free = true;
                        } else {
                            canSend = ChatPermissionUtil.checkBalance(context, videoMessage.price, rootPath);
                        }
                    }
                }

                if (!canSend) {
                    break;
                }

                UserSession.get().getSender().resendVideo(conversation,
                        (VideoMessageModel) model)
                        .subscribe(new AbsMessageFragment.SendObserver(videoMessage, 0));
                deductBalance(unitPrice.msgChatPrice, videoMessage.free);
                break;
            }
            case 62: {
                StickerMessage.Builder builder = new StickerMessage.Builder();
                builder.price = unitPrice.msgChatPrice;
                StickerMessage stickerMessage = new StickerMessage(builder);
                // The sticker is resent and charged only when canResendSticker agrees; otherwise
                // the case ends without sending.
                if (ChatPermissionUtil.canResendSticker(stickerMessage, getContext(), root)) {
                    UserSession.get().getSender().resendSticker(conversation,
                            (StickerMessageModel) model)
                            .subscribe(new AbsMessageFragment.SendObserver(stickerMessage, 0));
                    deductBalance(unitPrice.msgChatPrice, stickerMessage.free);
                }
                break;
            }
            case 72: {
                GiftMessageModel giftMessageModel = (GiftMessageModel) model;
                int gemsPrice = giftMessageModel.gemsPrice;
                boolean isPrivate = giftMessageModel.isPrivate;
                Context context = getContext();
                String rootPath = root;

                boolean needReturn = false;
                // A private gift needs a_2.m() to return true and an affordable gemsPrice. When
                // a_2.m() is false, the VIP dialog is shown instead. A public gift needs only the
                // gems, for example gemsPrice 30 against a balance of 20 opens the
                // insufficient-balance dialog.
                if (isPrivate) {
                    if (android.support.v4.media.a_2.m()) {
                        if (!BalanceManager.getInstance().canAfford(gemsPrice)) {
                            InsufficientBalanceDialog.show(context, rootPath);
                            needReturn = true;
                        }
                    } else {
                        VipDialogHelper.show(context, rootPath);
                        needReturn = true;
                    }
                } else {
                    if (!BalanceManager.getInstance().canAfford(gemsPrice)) {
                        InsufficientBalanceDialog.show(context, rootPath);
                        needReturn = true;
                    }
                }

                if (needReturn) {
                    break;
                }

                UserSession.get().getSender();
                // The gift is sent again with the original message's entity id and source, and the
                // result is mapped into a message model by GiftMessageConverter.
                Observable giftObservable = NM.thread().sendMessageWithGift(giftMessageModel.giftName, giftMessageModel.isPrivate,
                                giftMessageModel.giftId, giftMessageModel.gemsPrice, conversation.getThread(),
                                giftMessageModel.fetchMessage().getEntityID(), giftMessageModel.sourceId,
                                giftMessageModel.sourceType, 0);
                new io.reactivex.internal.operators.observable.ObservableMap<>(giftObservable, new GiftMessageConverter())
                        .subscribe(new AbsMessageFragment.SendObserver(0));

                // The gift price is taken straight off gemsBalance here, without the subscription
                // check that deductBalance applies.
                long gems = giftMessageModel.gemsPrice;
                VCProto.AccountInfo info = BalanceManager.getInstance().getAccountInfo();
                if (info != null) {
                    VCProto.UserAccount userAccount = info.userAccount;
                    if (userAccount != null) {
                        userAccount.gemsBalance -= gems;
                        SessionManager.getInstance().updateAccountInfo(info);
                    }
                }

                // The gift effect plays only when the gift id matches a known prop.
                VCProto.VPBProp vpbProp = LiveHelper.findPropById(giftMessageModel.giftId);
                if (vpbProp != null) {
                    playGiftEffect(vpbProp);
                }

                break;
            }
        }
    }

    /**
     * Sends the text on the conversation's thread and then charges price or one free message
     * through deductBalance. The charge happens on subscribe, before the send result arrives.
     */
    public final void sendPendingMessage(TextMessage textMessage) {
        UserSession.get().getSender().sendText(conversation.getThread(), textMessage.text, 0)
                .subscribe(new AbsMessageFragment.SendObserver(textMessage));

        deductBalance(textMessage.price, textMessage.free);
    }

    /**
     * Dispatches on getType: 0 text, 1 voice, 2 sticker, 3 gift, 4 picture, 6 video. Any other
     * type sends nothing but still counts toward the notification prompt below. Each branch lowers
     * the local balance as soon as the send is subscribed; refundFailedMessage restores it for a
     * message whose status is SendFailed.
     */
    @Override
    public final void sendMessage(OutgoingMessage message) {
        switch (message.getType()) {
            case 0: {
                TextMessage textMessage = (TextMessage) message;
                if (SendGuard.instance == null) {
                    synchronized (Object.class) {
                        if (SendGuard.instance == null) {
                            SendGuard.instance = new SendGuard();
                        }
                    }
                }
                sendPendingMessage(textMessage);
                break;
            }
            case 1: {
                VoiceMessage voiceMessage = (VoiceMessage) message;
                UserSession.get().getSender();
                // The path and duration were filled in by sendRecordedVoice from the recorder
                // result.
                Observable recordObservable = NM.thread().sendMessageWithRecord(voiceMessage.path, voiceMessage.duration, conversation.getThread(), null, null);
                new io.reactivex.internal.operators.observable.ObservableMap<>(recordObservable, new VoiceMessageConverter())
                        .subscribe(new AbsMessageFragment.SendObserver(voiceMessage));

                deductBalance(voiceMessage.price, voiceMessage.free);
                break;
            }
            case 2: {
                StickerMessage stickerMessage = (StickerMessage) message;
                UserSession.get().getSender();
                VCProto.Material material = stickerMessage.material;
                Observable stickerObservable = NM.thread().sendMessageWithSticker(material.thumbUrl, material.id, material.name, conversation.getThread(), null, 0);
                new io.reactivex.internal.operators.observable.ObservableMap<>(stickerObservable, new StickerMessageConverter())
                        .subscribe(new AbsMessageFragment.SendObserver(stickerMessage));

                deductBalance(stickerMessage.price, stickerMessage.free);
                break;
            }
            case 3: {
                GiftMessage giftMessage = (GiftMessage) message;
                // With a non-empty replyId, the id is passed to the observer; otherwise the plain
                // observer is used.
                if (TextUtils.isEmpty(giftMessage.replyId)) {
                    UserSession.get().getSender().sendGift(conversation,
                            giftMessage.prop, giftMessage.privateGift, "message", null, 0)
                            .subscribe(new AbsMessageFragment.SendObserver());
                } else {
                    UserSession.get().getSender().sendGift(conversation,
                            giftMessage.prop, giftMessage.privateGift, "message", null, 0)
                            .subscribe(new AbsMessageFragment.SendObserver(giftMessage.replyId));
                }

                // Gifts are charged their full gemsPrice directly, even with an active
                // subscription.
                long gems = giftMessage.prop.gemsPrice;
                VCProto.AccountInfo info = BalanceManager.getInstance().getAccountInfo();
                if (info != null) {
                    VCProto.UserAccount userAccount = info.userAccount;
                    if (userAccount != null) {
                        userAccount.gemsBalance -= gems;
                        SessionManager.getInstance().updateAccountInfo(info);
                    }
                }

                // Animated and banner gifts play the visual effect; every other gift only plays
                // its sound.
                if (!GiftTypes.isAnimatedGift(giftMessage.prop) && !GiftTypes.isBannerGift(giftMessage.prop)) {
                    if (!GiftTypes.isBannerGift(giftMessage.prop)) {
                        SoundPlayer.getInstance().play(GiftTypes.getSoundPath(giftMessage.prop));
                    }
                } else {
                    playGiftEffect(giftMessage.prop);
                }
                break;
            }
            case 4: {
                PictureMessage pictureMessage = (PictureMessage) message;
                UserSession.get().getSender();
                // Both paths passed to sendMessageWithImage come from the image store, as index 0
                // and index 1.
                String[] paths = UserSession.get().getImageStore().getPaths(null);
                Observable imageObservable = NM.thread().sendMessageWithImage(paths[0], paths[1], conversation.getThread(), null, false, 0, null);
                new io.reactivex.internal.operators.observable.ObservableMap<>(imageObservable, new ImageMessageConverter())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AbsMessageFragment.SendObserver(pictureMessage));

                deductBalance(pictureMessage.price, pictureMessage.free);
                break;
            }
            case 6: {
                VideoMessage videoMessage = (VideoMessage) message;
                UserSession.get().getSender();
                Observable videoObservable = NM.thread().sendMessageWithVideo(null, null, conversation.getThread(), null, false, 0, null);
                new io.reactivex.internal.operators.observable.ObservableMap<>(videoObservable, new VideoMessageConverter())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AbsMessageFragment.SendObserver(videoMessage));

                deductBalance(videoMessage.price, videoMessage.free);
                break;
            }
        }

        // Every send with a live activity raises sendCount. From the 10th send on, if
        // notifications are disabled and no request has been made, the notification-request screen
        // opens with type 1001; going from 9 to 10 is the first time it can open. This code does
        // not set requested itself.
        FragmentActivity activity = getActivity();
        if (UIHelper.isValidActivity(activity)) {
            SessionManager.getInstance().notifyState.sendCount++;
            if (!new NotificationChecker(activity).areEnabled()
                    && !SessionManager.getInstance().notifyState.requested &&
                    SessionManager.getInstance().notifyState.sendCount >= 10) {
                Intent intent = new Intent(activity, NotifyRequestDialogActivity.class);
                intent.putExtra("type", 1001);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Streams message events from MessageEventSource(this, 15) on the io thread into
     * MessageEventHandler(this, 9) on the main thread. The stream ends on destroy through
     * bindUntilDestroy, or earlier when requestSmsCode disposes it.
     */
    public final void subscribeMessages() {
        MessageEventSource eventSource = new MessageEventSource(this, 15);
        messageSubscription = new io.reactivex.internal.operators.observable.ObservableCreate<>(eventSource)
                .compose(bindUntilDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageEventHandler(this, 9), new EmptyErrorConsumer(), Functions.EMPTY_ACTION);
    }


    @Override
    @SuppressLint("CheckResult")
    public final void requestSmsCode() {
        // Runs at most once per fragment, because smsRequesting is never cleared here. The live
        // message stream is stopped before the SMS sync for targetJid is requested, and the
        // response is ignored.
        if (smsRequesting) {
            return;
        }
        smsRequesting = true;
        if (messageSubscription != null) {
            SubscriptionUtils.dispose(messageSubscription);
            messageSubscription = null;
        }
        ApiProvider.requestSMSSync(targetJid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { }, new EmptyErrorConsumer(), Functions.EMPTY_ACTION);
    }


    /**
     * After the list loads, the gift panel receives the target, the story step and the story id it
     * uses when sending.
     */
    @Override
    public final void onMessagesLoaded(List<MessageModel> messages) {
        super.onMessagesLoaded(messages);
        if (binding != null) {
            binding.giftsView.setTargetJid(targetJid);
            binding.giftsView.setStep(step);
            binding.giftsView.setStoryId(storyId);
        }
    }

    /**
     * Rebuilds the views and resubscribes to message events, without the guide, banner or warning
     * tip that showGuide adds.
     */
    @Override
    public final void refresh() {
        initViews();
        subscribeMessages();
    }


    /**
     * Asks for the reward SMS only when there is no account or the account is not paid. Both
     * consumers are bound to the fragment's destroy event.
     */
    @Override
    public final void requestRewardSms() {
        VCProto.UserAccount userAccount = BalanceManager.getInstance().getUserAccount();
        if (userAccount == null || !userAccount.paid) {
            util.FileUtils.subscribe(ApiProvider.requestRewardSMSUser(targetJid), bindUntilDestroy(),
                    new RewardSmsConsumer(), new ThrowableLogger());
        }
    }


    /**
     * On the first visit (the pref is false) it marks the guide as seen and shows the overlay with
     * two hollow areas. On later visits it tries the story-line question for the last message, and
     * only if none is shown it opens the keyboard and the free-message banner. Both paths then set
     * up the bottom bar, show the reminder tip and subscribe to message events.
     */
    @Override
    public final void showGuide() {
        initViews();
        if (AppPreferences.get().getBoolean("guide_user_chat_show")) {
            MessageModel lastMessage = conversation != null ? conversation.lastMessage : null;
            if (!showStoryLineQuestion(lastMessage)) {
                showSoftInput();
                updateFreeMessageBanner();
            }
        } else {
            EventLogger.logEvent("event_new_user_guide_chatroom_show");
            AppPreferences.get().putBoolean("guide_user_chat_show", true);
            binding.guideView.setVisibility(View.VISIBLE);
            // Worked with a 1080 px wide screen at density 3: 42 dp is 126 px and 21 dp is 63 px,
            // so l = 540 - 63 + 1 = 478, and the first oval spans 478 to 604. Both ovals start at
            // top, the screen height including the status bar.
            int askGiftIconSize = DimenUtils.dp2px(42.0F);
            int top = UIHelper.getScreenHeightWithStatusBar(getActivity());
            int l = UIHelper.getScreenWidth(getActivity()) / 2 - DimenUtils.dp2px(21.0F) + 1;
            RectF chatHollowArea = new RectF(l, top, l + askGiftIconSize, askGiftIconSize + top);
            int sendGiftIconSize = DimenUtils.dp2px(32.0F);
            // The footer is split into five equal slots. At 1080 px a slot is 216 px and 32 dp is
            // 96 px, so giftLeft = (216 - 96) / 2 = 60. Left-to-right adds 3 px (1 dp) and three
            // slots (648), giving 711, so the oval spans 711 to 807 in the fourth slot.
            // Right-to-left keeps 60, the leftmost slot.
            int width = UIHelper.getScreenWidth(getActivity()) / 5;
            int giftLeft = (width - sendGiftIconSize) / 2;
            if (!DimenUtils.isRtl()) {
                giftLeft = DimenUtils.dp2px(1.0F) + (width * 3 + giftLeft);
            }
            int giftTop = DimenUtils.dp2px(4.0F) + top;
            RectF giftHollowArea = new RectF(giftLeft, giftTop, giftLeft + sendGiftIconSize, giftTop + sendGiftIconSize);
            binding.guideView.setOnDrawHollowListener(new HollowOvalDrawer(null, chatHollowArea, giftHollowArea));
            binding.guideView.setOnClickListener(new GuideClickListener(this));
        }
        initBottomBar();
        showWarningTip(App.instance.getResources().getString(R.string.msg_reminder_tips));
        subscribeMessages();
    }

    /**
     * Without a saved keyboard height (0 or less), it opens the keyboard 200 ms later through
     * focusInput. Otherwise it sizes footerSpace from the saved height without opening the
     * keyboard. For non-official targets it then binds the chat entry view into the story-line
     * container, when a provider exists and that entry is enabled.
     */
    public final void showSoftInput() {
        if (AppPreferences.get().getInt("message_soft_input_height") <= 0) {

            handler.postDelayed(this::focusInput, 200L);
        } else {
            adjustBottomSpace(binding.footerSpace);
        }

        if (!TextUtils.equals(targetJid, officialJid)) {
            EntryType entryType = EntryType.ENTRY_TYPE_CHAT;
            EntryProvider provider = EntryRegistry.provider;
            if (provider != null && provider.get(entryType) != null && EntryRegistry.provider.get(entryType).isEnabled()) {
                if ((binding == null ? null : binding.storyLineContainer) != null) {
                    EntryView entryView = EntryRegistry.provider.get(entryType);
                    entryView.bind(binding == null ? null : binding.storyLineContainer, null, new EntryCallback(this));
                } else {
                    EntryTracker tracker = EntryRegistry.provider.tracker;
                }
            }
        }
    }


    /**
     * Returns false after cancelling an active recording, and true otherwise, including before
     * initViews has created the controller.
     */
    @Override
    public final boolean onBackPressed() {

        if (voiceController == null) {
            return true;
        }

        if (voiceController.recording) {
            voiceController.onVoiceCancel();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Awards one achievement level when the message before model is one the user received. It
     * needs at least two adapter items and model present in the adapter. The stored
     * count_achieved_level is capped at 10: a stored 3 becomes 4 and is sent as LEVEL "4", while a
     * stored 10 changes nothing.
     */
    @Override
    public final void updateAchievementLevel(MessageModel model) {

        if (adapter == null || model == null || adapter.items == null || adapter.items.size() <= 1) {
            return;
        }

        int position = adapter.indexOf(model);
        if (position == -1) {
            return;
        }

        MessageModel messageModel;
        boolean shouldUpdateLevel = false;
        messageModel = null;
        // Walk back to the closest earlier message; a received one counts as a reply.
        for (int i = position - 1; i > 0; i--) {
            Object object = adapter.items.get(i);
            if (object instanceof MessageModel) {
                MessageModel msgModel = (MessageModel) object;
                switch (msgModel.type) {
                    case ReceivedText:
                    case ReceivedVoice:
                    case ReceivedVideoCall:
                    case ReceivedPicture:
                    case ReceivedShortVideo:
                    case ReceivedSticker:
                    case ReceivedGift:
                    case ReceivedFriendShip:
                    case ReceivedInviteVideoChat:
                    case ReceivedDemandGift:
                        shouldUpdateLevel = true;
                        messageModel = msgModel;
                        break;
                    case SentText:
                    case SentVoice:
                    case SentVideoCall:
                    case SentPicture:
                    case SentShortVideo:
                    case SentSticker:
                    case SentGift:
                    case SentFriendShip:
                    case SentInviteVideoChat:
                    case SendDemandGift:
                        messageModel = msgModel;
                        break;
                    default:
                        break;
                }
            }
            if (messageModel != null) {
                break;
            }
        }

        if (!shouldUpdateLevel) {
            return;
        }

        int curLevel = AppPreferences.get().getInt("count_achieved_level");
        if (curLevel >= 10) {
            return;
        }
        curLevel++;
        AppPreferences.get().putInt(curLevel, "count_achieved_level");

        String valueToSum = String.valueOf(curLevel);
        HashMap<String, Object> parameters = new HashMap<>(1);
        parameters.put("LEVEL", valueToSum);
        EventLogger.sendEvent("fb_mobile_level_achieved", parameters);
    }

    /**
     * Returns true only when it shows a question popup. That needs a live view, a valid activity,
     * a StoryLineMessage with extraType 1 and a MessageItem extra, an unanswered state and at
     * least one tag. Any popup already showing is dismissed first, even if no new one is shown.
     */
    public final boolean showStoryLineQuestion(MessageModel model) {
        if (binding == null) {
            return false;
        }

        if (model == null) {
            return false;
        }

        if (pendingTask != null) {
            ((QuestionPopup) pendingTask).dismiss();
            pendingTask = null;
        }

        final int padding = DimenUtils.dpToPx(10);
        final FragmentActivity context = getActivity();
        final FrameLayout container = binding.storyLineContainer;
        final String chatId = targetJid;

        // On dismissal the popup slot is cleared and the list gets 10 dp of side padding, applied
        // only while the view still exists.
        QuestionDismissListener onDismiss = () -> {
            pendingTask = null;
            if (binding != null) {

                binding.messageList.setPadding(padding, 0, padding, 0);
            }
        };

        boolean shown = false;
        if (UIHelper.isValidActivity(context) && model instanceof StoryLineMessage
                && model.extraType == 1L && model.extra instanceof MessageItem) {
            StoryLineMessage messageModel = (StoryLineMessage) model;
            if (!messageModel.isAnswered()) {
                final List<String> questions = ((MessageItem) model.extra).getTags();
                if (questions != null && !questions.isEmpty()) {
                    MessageItem anchor = (MessageItem) model.extra;

                    StoryLineQuestionBinding questionBinding =
                            (StoryLineQuestionBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                                    R.layout.dialog_story_line_question,
                                    container, true);

                    questionBinding.getRoot().bringToFront();


                    int statusHeight = UIHelper.getInsetStatusBarHeight(App.instance);
                    View header = questionBinding.headerLayout;
                    ViewGroup.MarginLayoutParams layoutParams =
                            (ConstraintLayout.LayoutParams) header.getLayoutParams();
                    // The header is pushed down by the inset status-bar height, so the popup's
                    // header sits below the status bar.
                    layoutParams.topMargin = layoutParams.topMargin + statusHeight;
                    header.setLayoutParams(layoutParams);

                    final String question1;
                    String question2 = null;
                    // At most the first two tags are used. With one tag, question2 stays null and
                    // the second row is hidden.
                    if (questions.size() < 2) {
                        question1 = questions.get(0);
                    } else {
                        question1 = questions.get(0);
                        question2 = questions.get(1);
                    }

                    questionBinding.firstQuestion.setText(question1);
                    TextView secondQuestion = questionBinding.secondQuestion;
                    secondQuestion.setText(question2);
                    if (TextUtils.isEmpty(question2)) {
                        secondQuestion.setVisibility(View.GONE);
                    }

                    // The popup becomes pendingTask before the click handler gets it, so a later
                    // call or onDestroy can dismiss it.
                    QuestionPopup task = new QuestionPopup(questionBinding, container, onDismiss);
                    pendingTask = task;
                    questionBinding.setHandler(new QuestionClickHandler(question1, question2,
                            task, messageModel, chatId, anchor, onDismiss));

                    View background = questionBinding.contentPanel;
                    // The panel slides to translationY 0 over 400 ms. The story-line guide shows
                    // after the next layout.
                    background.animate().translationY(0.0F).setDuration(400L).start();
                    background.post(() -> app.common.ChatUtils.showStoryLineGuide(onDismiss, task, questionBinding));
                    shown = true;
                }
            }
        }

        return shown;
    }

    @Override
    public final void onMessageAdded(co.chatsdk.core.dao.Thread thread, MessageModel model) {
        // Events from other threads are ignored before the base class sees them.
        if (!isSameThread(thread)) {
            return;
        }
        super.onMessageAdded(thread, model);

        if (model instanceof InviteVideoChatMessageModel) {
            Map<String, Object> logParams = EventLogger.createBaseParams();
            logParams.put("star_jid", this.targetJid);
            logParams.put("targetJid", userJid);
            AnalyticsEvents.sendEvent("event_user_receive_video_invite_show", logParams);
        }

        showStoryLineQuestion(model);
        // Sensitive text shows a tip to the receiver. Flag 3 takes priority over flag 2, each with
        // its own string. A message carrying only flag 1 returns without any tip.
        if (model instanceof TextMessageModel) {
            TextMessageModel sens = (TextMessageModel) model;
            SensitiveFlags flags = sens.flags;

            if (flags != null) {
                if (flags.has(1) || flags.has(2) || flags.has(3)) {
                    String tipStr;
                    if (sens.flags.has(3)) {
                        tipStr = App.instance.getResources().getString(R.string.porn_sen_receiver_tip);
                    } else {
                        if (sens.flags.has(2)) {
                            tipStr = App.instance.getResources().getString(R.string.offline_sen_tip);
                        } else {
                            return;
                        }
                    }
                    showWarningTip(tipStr);
                }
            }
        }
    }

    /**
     * The default prices apply until UnitPriceCallback replaces them. Until then getVideoChatPrice
     * reports -1 and every message costs 1. loadData runs right after the request is started,
     * without waiting for it.
     */
    @Override
    public final void initUnitPrice() {
        String jid = this.targetJid;
        VCProto.UnitPrice price = new VCProto.UnitPrice();
        price.msgChatPrice = 1;
        price.videoChatPrice = -1;
        price.vipChatPrice = 100;
        price.jid = jid;

        unitPrice = price;
        LiveHelper.requestTargetAction(bindUntilDestroy(), targetJid, new UnitPriceCallback(this));
        loadData();
    }

    /**
     * visibleVoice is true while the keyboard is shown; its height is saved for later sizing.
     * Showing sets the controller's recording flag, scrolls to the bottom and makes visible panels
     * INVISIBLE, which keeps their layout space. Hiding schedules a scroll and clears the flag
     * only when no gift, sticker or voice input is visible. The bottom tip follows the keyboard,
     * and an attached AddReplyDialog receives the same values.
     */
    @Override
    public final void onHeightChanged(int height, boolean visibleVoice) {
        keyboardShown = visibleVoice;
        if (visibleVoice) {
            UIHelper.saveKeyboardHeight(height);
        }

        if (height > 0) {
            // footerSpace is resized on every report with a positive height, whether the keyboard
            // is opening or closing.
            adjustBottomSpace(binding.footerSpace);
        }

        if (voiceController != null) {
            boolean needScroll = false;
            if (visibleVoice) {
                if (!voiceController.recording) {
                    voiceController.recording = true;
                }
                scrollToLatest(0);

                if (binding.giftsView.getVisibility() == View.VISIBLE) {
                    binding.giftsView.setVisibility(View.INVISIBLE);
                }

                if (binding.stickersView.getVisibility() == View.VISIBLE) {
                    binding.stickersView.setVisibility(View.INVISIBLE);
                }
            } else {
                needScroll = !(binding.giftsView.getVisibility() == View.VISIBLE ||
                        binding.stickersView.getVisibility() == View.VISIBLE ||
                        binding.messageInput.isVisibleVoice());

                if (needScroll) {
                    scheduleScroll(this);
                    voiceController.recording = false;
                }
            }
            voiceController.keyboardVisible = visibleVoice;
        }

        if (binding != null && binding.bottomTip.getVisibility() == View.VISIBLE) {
            if (visibleVoice) {
                binding.bottomTip.setTranslationY(-getKeyboardHeight());
            } else {
                binding.bottomTip.setTranslationY(0.0F);
            }
        }

        if (UIHelper.isActivityAlive(getActivity())) {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(AddReplyDialog.class.getName());
            if (fragment instanceof AddReplyDialog) {
                if (fragment.isAdded()) {
                    ((AddReplyDialog) fragment).onHeightChanged(height, visibleVoice);
                }
            }
        }
    }


    /**
     * Shows one warning tip in the warning container and hides it 5 seconds after the latest call.
     * A container with more than one child, or a child without a WarningTipBinding, is cleared so
     * the tip is inflated fresh. Any running animation and the pending hide task, kept in the
     * view's tag, are cancelled first. Two calls 3 seconds apart therefore keep the tip up until 5
     * seconds after the second call.
     */
    public final void showWarningTip(String text) {
        if (binding == null || !UIHelper.isActivityAlive(getActivity())) {
            return;
        }

        TipHideCallback hideDelayed = new TipHideCallback();

        ConstraintLayout container = binding.warningContainer;

        Activity activity = UIHelper.getActivityFromView(container);
        if (!UIHelper.isActivityAlive(activity)) {
            return;
        }

        container.setVisibility(View.VISIBLE);

        if (container.getChildCount() > 1) {
            container.removeAllViews();
        }

        WarningTipBinding tipBinding = null;
        if (container.getChildCount() == 1) {
            try {
                tipBinding = (WarningTipBinding) DataBindingUtil.getBinding(container.getChildAt(0));
            } catch (Exception e) {
                container.removeAllViews();
                tipBinding = null;
            }
        }
        if (tipBinding == null) {
            tipBinding = (WarningTipBinding) DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                    R.layout.warning_tip,
                    container, true);
            // The detach listener is added only once, when the tip is first inflated.
            tipBinding.getRoot().addOnAttachStateChangeListener(new TipDetachListener(container, tipBinding));
        }
        View tipView = tipBinding.getRoot();

        tipView.animate().setUpdateListener(null);
        tipView.animate().setListener(null);
        tipView.animate().cancel();

        if (tipView.getTag() instanceof Runnable) {
            tipView.removeCallbacks((Runnable) tipView.getTag());
        }

        tipBinding.tipText.setText(text);
        final WarningTipBinding shownBinding = tipBinding;
        Runnable hideTask = () -> hideDelayed.hide(activity, shownBinding, container);
        tipView.setTag(hideTask);
        tipView.animate().translationY(0.0F).setDuration(200L).start();
        tipView.postDelayed(hideTask, 5000L);
    }

    @Override
    public final void onUserBlocked(String jid) {
        // Finishes the screen only when targetJid is blocked.
        if (!TextUtils.equals(jid, targetJid)) {
            return;
        }
        Activity activity = getActivity();
        if (UIHelper.isValidActivity(activity)) {
            activity.finish();
        }
    }

    /**
     * Shows the ice-break entry when the config is valid. Otherwise it hides the entry and closes
     * the reply list that belongs to it.
     */
    public final void updateAnchorRelationView() {
        if (IceBreakUtils.isIceBreakConfigValid(SessionManager.getInstance().mainInfoResponse)) {
            binding.iceBreakEntry.setVisibility(View.VISIBLE);
        } else {
            binding.iceBreakEntry.setVisibility(View.GONE);
            binding.messageInput.closeReplyList();
        }
    }

    @Override
    public final void onMainInfoChanged(VCProto.MainInfoResponse info) {
        updateAnchorRelationView();
        // The whole list is redrawn only when hasStoryMsgTip differs from the last seen value, and
        // the snapshot is updated first.
        if (binding != null && adapter != null && SessionManager.hasStoryMsgTip() != lastVipState) {
            lastVipState = SessionManager.hasStoryMsgTip();
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with removeListener in onDestroy.
        BillingStatTracker.get().addListener(billingListener);
    }


    @Override
    public final void onChange(VCProto.AccountInfo accountInfo) {
        int freeMsgs = BalanceManager.getInstance().getFreeMsgsBalance();
        boolean hasSubscription = BalanceManager.getInstance().hasActiveSubscription();
        // Uses the same test that hides the banner in updateFreeMessageBanner: an active
        // subscription, no free messages, or a_2.m() returning true.
        boolean showVip = hasSubscription || freeMsgs == 0 ||
                android.support.v4.media.a_2.m();
        if (showVip) {
            // Free messages no longer apply, so drop the free-message tip item.
            int position = -1;
            // Only the first FreeMessageTipModel in the adapter is removed.
            if (adapter != null) {
                int count = adapter.size();
                for (int i = 0; i < count; i++) {
                    if (adapter.getItem(i) instanceof FreeMessageTipModel) {
                        position = i;
                        break;
                    }
                }
            }
            if (position >= 0) {
                adapter.items.remove(position);
                adapter.notifyItemRemoved(position);
            }
        }

        if (binding != null) {

            // The banner update is posted to the banner view's queue, so it runs on the main
            // thread after the current work.
            binding.freeMessageBar.getRoot().post(new Runnable() {
                @Override
                public final void run() {
                    updateFreeMessageBanner();
                }
            });
        }

    }


    /**
     * Restores the balance for a message whose status is SendFailed; any other status changes
     * nothing. A gift gets its full gemsPrice back. Other messages are refunded only without a
     * subscription and with a_2.m() false: a free send returns one free message and lowers
     * free_message_use_count by one, and a paid send returns exactly 1 gem.
     */
    @Override
    public final void refundFailedMessage(MessageModel model, boolean fromFreeBalance) {
        if (model.status == MessageStatus.SendFailed) {
            if (model instanceof GiftMessageModel) {
                GiftMessageModel giftModel = (GiftMessageModel) model;
                long gems = giftModel.gemsPrice;
                VCProto.AccountInfo info = BalanceManager.getInstance().getAccountInfo();
                if (info != null) {
                    VCProto.UserAccount userAccount = info.userAccount;
                    if (userAccount != null) {
                        userAccount.gemsBalance += gems;
                        SessionManager.getInstance().updateAccountInfo(info);
                    }
                }
            } else {
                if (!BalanceManager.getInstance().hasActiveSubscription()
                        && !android.support.v4.media.a_2.m()) {
                    if (fromFreeBalance) {
                        VCProto.AccountInfo info = BalanceManager.getInstance().getAccountInfo();
                        if (info != null) {
                            VCProto.UserAccount userAccount = info.userAccount;
                            if (userAccount != null) {
                                userAccount.freeMsgsBalance++;
                                SessionManager.getInstance().updateAccountInfo(info);
                            }
                        }
                        AppPreferences.get().putInt(AppPreferences.get().getInt("free_message_use_count") - 1, "free_message_use_count");
                    } else {
                        long gems = 1;
                        VCProto.AccountInfo info = BalanceManager.getInstance().getAccountInfo();
                        if (info != null) {
                            VCProto.UserAccount userAccount = info.userAccount;
                            if (userAccount != null) {
                                userAccount.gemsBalance += gems;
                                SessionManager.getInstance().updateAccountInfo(info);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes a tap by model type. Paid pictures and locked videos go through the unlock dialog,
     * while others open directly from local data. Video-call items start a video chat with
     * videoChatSource, and invite items start one with "invite_video_chat". Gifts open the gift
     * item handler, and demand-gift items send the requested gift once.
     */
    @Override
    public final void onMessageClick(MessageModel model, View view) {
        if (model instanceof PictureMessageModel) {
            PictureMessageModel picture = (PictureMessageModel) model;
            // The picture view is looked up by the id for sent or received layouts, so the viewer
            // can start from the right view.
            View pictureView = view.findViewById(picture.type == MessageType.SentPicture
                    ? R.id.sned_pic : R.id.receiver_picture);
            if (picture.getMessage().isNeedPay()) {
                showUnlockDialog(new UnlockMessageModel(picture.unlockPrice, picture.messageId, targetJid,
                                picture.remoteUrl, "private_img", picture.thumbUrl),
                        new PictureOpenTask(this, model, pictureView, picture, view));
            } else {
                DisplayPictureActivity.start(getContext(), pictureView, picture.localPath);
            }
        } else if (model instanceof VideoCallMessageModel) {
            startVideoChat(videoChatSource);
        } else if (model instanceof GiftMessageModel) {
            onGiftItemClick(LiveHelper.findPropById(((GiftMessageModel) model).giftId));
        } else if (model instanceof InviteVideoChatMessageModel) {
            Map<String, Object> logParams = EventLogger.createBaseParams();
            logParams.put("star_jid", targetJid);
            logParams.put("targetJid", userJid);
            AnalyticsEvents.sendEvent("event_user_receive_video_invite_click_videochat", logParams);
            startVideoChat("invite_video_chat");
        } else if (model instanceof VideoMessageModel) {
            VideoMessageModel video = (VideoMessageModel) model;
            if (video.locked) {
                showUnlockDialog(new UnlockMessageModel(video.unlockPrice, video.messageId, targetJid,
                        video.remoteUrl, "private_video", video.thumbUrl), new VideoOpenTask(this, video, view));
            } else {
                AnchorVideoInfo info = MessageReadHelper.toVideoInfo(video);
                VideoActivity.launch(getContext(), info, targetJid, "message");
            }
        } else if (model instanceof DemandGiftMessageModel) {
            DemandGiftMessageModel demandGift = (DemandGiftMessageModel) model;
            // A demand gift already answered ignores further taps.
            if (demandGift.replied) {
                return;
            }
            EventLogger.logDemandGiftClick(demandGift, targetJid, "chatroom");
            MessageGiftsView giftsView = binding.giftsView;
            Iterator iterator = LiveHelper.getAllProps().iterator();
            VCProto.VPBProp prop;
            // Linear search for the prop whose id equals the requested gift id; prop is null when
            // there is no match.
            do {
                if (!iterator.hasNext()) {
                    prop = null;
                    break;
                }
                prop = (VCProto.VPBProp) iterator.next();
            } while (!TextUtils.equals(demandGift.giftId, prop.id));
            // Only a successful send marks the item replied, both in the model and in the stored
            // message under "message-reply", so the state survives a reload.
            if (giftsView.sendGiftByClickAskForAnchor(prop)) {
                demandGift.replied = true;
                Message message = model.fetchMessage();
                message.setValueForKey(Boolean.TRUE, "message-reply");
                DaoCore.updateEntity(message);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public final int getVideoChatPrice() {
        VCProto.UnitPrice price = unitPrice;
        // -1 when no unitPrice has been set.
        return price != null ? price.videoChatPrice : -1;
    }

    @Override
    public final ImageView getBackgroundView() {
        return binding.backgroundImage;
    }

    /**
     * Releases everything initViews, onActivityCreated and the pollers set up. It stops the record
     * animation, detaches the list's touch listener, stops the float, disposes the status poll and
     * the ice-break chain, and releases the audio player. It also clears the recorder listeners,
     * unregisters every listener and dismisses any story-line popup.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (voiceController != null) {
            AnimationDrawable drawable = voiceController.recordAnimation;
            if (drawable != null && drawable.isRunning()) {
                drawable.stop();
            }
        }

        if (binding != null) {
            binding.messageList.setTouchEventListener(null);
            binding.floatView.stopFloat();
        }

        if (anchorSubscription != null) {
            SubscriptionUtils.dispose(anchorSubscription);
        }

        UserSession.get().getAudioPlayer()
                .release();
        UserSession.get().getVoiceRecorder().recordListener = null;
        UserSession.get().getVoiceRecorder().stateListener = null;

        UserSession.get().getMessageListeners().listeners.remove(this);
        BillingStatTracker.get().removeListener(billingListener);
        SessionManager.getInstance().removeMainInfoListener(this);
        UserBlockRegistry.getInstance().listeners.remove(this);
        if (pendingTask != null) {
            ((QuestionPopup) pendingTask).dismiss();
            pendingTask = null;
        }
        if (relationSubscription != null) {
            SubscriptionUtils.dispose(relationSubscription);
        }
    }

    /**
     * Tracks the input area's state for voice recording and the gift footer. recording is set by
     * enterInputMode and by onHeightChanged when the keyboard opens. It is cleared by
     * onVoiceCancel and by a keyboard close with no panel showing. onBackPressed uses it to cancel
     * instead of leaving.
     */
    public final class VoiceInputController
            implements VoicePanelListener, InputStateController, RecordCallback {

        /**
         * Voice message that onVoiceTouch hands to sendRecordedVoice, which fills in its path and
         * duration.
         */
        public VoiceMessage onVoiceStart;

        public boolean recording = false;

        public boolean keyboardVisible = false;

        /**
         * Built from the fragment's context in the constructor, so the controller must be created
         * while the fragment is attached, as initViews does.
         */
        public final AnimationDrawable recordAnimation;

        VoiceInputController() {
            recordAnimation = AnimationDrawables.createRecordAnimation(MessageChatFragment.this.getContext());
        }

        @Override
        public final void onRecordCanceled() {
            hideRecordingUi();
        }

        /**
         * When the flag is set, it hides visible panels and the keyboard if the keyboard was up,
         * schedules a scroll, clears the flag and stops billing tracking for "MessageChatView".
         * The reply list is closed in every case while the view exists.
         */
        @Override
        public final void onVoiceCancel() {
            boolean wasRecording = recording;
            if (wasRecording) {
                if (keyboardVisible) {
                    if (binding.giftsView.getVisibility() == View.VISIBLE) {
                        binding.giftsView.setVisibility(View.INVISIBLE);
                    }

                    if (binding.stickersView.getVisibility() == View.VISIBLE) {
                        binding.stickersView.setVisibility(View.INVISIBLE);
                    }

                    hideKeyboard();
                }

                scheduleScroll(MessageChatFragment.this);

                recording = false;
                BillingStatTracker.get().stopTracking("MessageChatView");
            }
            if (binding != null) {
                binding.messageInput.closeReplyList();
            }
        }

        /**
         * The first tick swaps the state layout for the timer layout, and each tick shows the
         * elapsed seconds.
         */
        @Override
        public final void onVoiceTick(long seconds) {
            binding.recordStateLayout.setVisibility(View.GONE);
            binding.recordTimeLayout.setVisibility(View.VISIBLE);
            binding.recordTimeText.setText(String.valueOf(seconds));
        }

        @Override
        public final void onVoiceTouch() {

            // Marks the talk touch as released before sending, so the input bar treats the press
            // as finished.
            binding.messageInput.getTalkTouchListener().released = true;
            sendRecordedVoice(onVoiceStart);
        }

        public final void showRecordingUi() {
            binding.recordLayout.setVisibility(View.VISIBLE);
            binding.recordImage.setImageDrawable(recordAnimation);
            binding.recordHintText.setText(getContext().getString(R.string.cancel_recording));

            // The animation is started only when it is not already running, so repeated calls do
            // not restart it.
            if (!recordAnimation.isRunning()) {
                recordAnimation.start();
            }
        }

        public final void hideRecordingUi() {
            recordAnimation.stop();

            binding.recordStateLayout.setVisibility(View.GONE);
            binding.recordTimeLayout.setVisibility(View.GONE);
            binding.recordLayout.setVisibility(View.GONE);
        }

        /**
         * On success the recorder's path and duration go into the message, which is sent as type 1
         * and charged through deductBalance. errorCode -1 shows the too-short toast; any other
         * failure is silent.
         */
        public final void sendRecordedVoice(VoiceMessage voiceMessage) {
            hideRecordingUi();

            VoiceRecorder.Result result = UserSession.get().getVoiceRecorder().getResult();
            if (result.success) {
                voiceMessage.path = result.path;
                voiceMessage.duration = result.duration;

                sendMessage(voiceMessage);
            } else if (result.errorCode == -1) {
                Toast.makeText(App.instance, getContext().getString(R.string.voice_too_short),
                        Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Opens the gift footer. If the flag was set and the keyboard is up, the keyboard is
         * hidden; if not, a visible voice input is switched back to text and the flag is set.
         * footerSpace's height becomes keyboard height plus bottomPadding: a 800 px keyboard at
         * density 3 gives 800 + 180 = 980 px.
         */
        public final void enterInputMode() {
            boolean wasRecording = recording;
            if (wasRecording) {
                if (keyboardVisible) {
                    hideKeyboard();
                }

            } else {
                if (binding.messageInput.isVisibleVoice()) {
                    binding.messageInput.changeToInputMode();
                }

                recording = true;
            }

            scrollToLatest(bottomPadding);


            if (binding.stickersView.getVisibility() == View.VISIBLE) {
                binding.stickersView.setVisibility(View.INVISIBLE);
            }


            // The footer-shown event is logged unless the gift panel was already visible while the
            // flag was set.
            if (binding.giftsView.getVisibility() != View.VISIBLE ||
                    !wasRecording) {
                EventParams eventParams = EventLogger.createParams();
                eventParams.put("is_user", String.valueOf(true));
                EventLogger.sendEvent("event_chatroom_gift_footer_show", eventParams);
            }

            ViewGroup.LayoutParams layoutParams = binding.footerSpace.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = getKeyboardHeight() + bottomPadding;
            binding.footerSpace.setLayoutParams(layoutParams);

            binding.giftsView.setVisibility(View.VISIBLE);
        }
    }
}
