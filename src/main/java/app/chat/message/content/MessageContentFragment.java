/*
 * Runs one chat screen: it wires the message list, input bar, gift and sticker panels, header and
 * guides, sends each kind of outgoing message through the session's sender, and settles the
 * free-message balance or gem charge around every send. The flow starts in loadData, which sets
 * default prices and loads the thread. After that, onViewReady or onViewRestored call
 * initChatView, which reads those prices. Keyboard height reports come in through
 * onKeyboardChanged and resize the footer. VoiceInputController holds the shared flags for whether
 * the footer and keyboard are showing, and it drives voice recording through the recorder's
 * listeners. The polling, reply-list and unread subscriptions are held in fields so visibility
 * changes and onDestroy can dispose them.
 */
package app.chat.message.content;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.Message;
import co.chatsdk.core.types.AnchorVideoInfo;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.module.chat.content.AbsMessageFragment;
import com.lorvavan.chat.module.chat.footer.gift.MessageGiftsView;
import com.lorvavan.chat.module.chat.model.UnlockMessageModel;
import com.lorvavan.chat.module.display.DisplayPictureActivity;
import com.lorvavan.chat.module.mine.VideoActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.activity.TrackerHolder;
import app.activity.model.EntryType;
import app.ingress.entry.callback.EntryViewListener;
import app.activity.config.ActivityInfo;
import app.activity.config.ActivityState;
import app.analytics.EventLogger;
import app.chat.history.binder.ChatNavigator;
import app.chat.history.binder.MessageAdapter;
import app.main.core.module.chat.history.binder.message.CallEvent;
import app.message.MessageType;
import app.message.MessageStatus;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.module.chat.history.binder.message.model.DemandGiftMessage;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import app.main.core.module.chat.history.binder.message.model.ImageMessage;
import app.main.core.module.chat.history.binder.message.model.InviteVideoChatMessage;
import app.main.core.module.chat.history.binder.message.model.LockTipMessage;
import app.main.core.module.chat.history.binder.message.model.ShortVideoMessage;
import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import app.main.core.module.chat.history.binder.message.model.VideoCallMessage;
import app.main.core.module.chat.history.binder.message.model.VoiceMessage;
import app.chat.model.AudioMessage;
import app.chat.model.ChatMessage;
import app.chat.core.module.chat.gift.GiftSendParams;
import app.chat.core.module.chat.gift.RechargeGiftSender;
import com.lorvavan.chat.module.chat.footer.sticker.EmojisView;
import app.chat.model.GemGiftMessage;
import app.chat.model.MaterialMessage;
import app.chat.model.PictureMessage;
import app.chat.model.TextMessage;
import app.chat.model.VideoMessage;
import app.reply.AddReplyDialog;
import app.reply.QuickReplySaver;
import app.reply.IceBreakRequestState;
import app.chat.message.UserSession;
import app.chat.repository.MessageSender;
import app.chat.repository.story.GuideController;
import app.chat.repository.story.GuideDismissListener;
import app.chat.repository.story.StoryLineGuide;
import app.chat.repository.story.StoryLineMessage;
import app.video.chat.module.message.data.extra.story.StoryExtra;
import app.chat.repository.voice.RecordCancelListener;
import app.chat.repository.voice.RecordListener;
import app.chat.repository.voice.VoiceRecorder;
import app.ui.chat.scroll.TouchListener;
import app.chat.util.ChatUtils;
import permission.ChatPermissionUtil;
import app.reply.IceBreakUtils;
import prefs.AppPreferences;
import app.thread.model.ThreadItem;
import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import app.core.model.MessageRestriction;
import app.databinding2.ChatFragmentBinding;
import app.binding.DialogStoryLineQuestionBinding;
import app.databinding2.WarningTipBinding;
import app.rx.empty.EmptyConsumer;
import app.rx.empty.EmptyErrorConsumer;
import app.chat.util.MaterialManager;
import app.session.MainInfoListener;
import app.session.SessionManager;
import app.session.SessionManager;
import com.lorvavan.chat.module.billing.util.BillingStatTracker;
import com.lorvavan.chat.module.dialog.ReportDialogFragment;
import util.FileUtils;
import co.chatsdk.core.session.NM;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.KeyboardHeightWatcher;
import app.util.gift.GiftNameFormatter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Wired to the keyboard watcher, the session's main-info updates, the gift panel and the sticker
 * panel. onDestroy removes the main-info, dispatcher and billing-tracker registrations made in
 * initChatView and onActivityCreated.
 */
public class MessageContentFragment extends AbsMessageFragment<ChatFragmentBinding> implements KeyboardHeightWatcher.KeyboardHeightListener, MainInfoListener, RechargeGiftSender, EmojisView.ICoinsEnoughSendEmojiListener {

    public PictureMessage pendingPicture;
    /**
     * Prices for this chat, first set to defaults by loadData. msgChatPrice is the price put on
     * text, voice, picture and sticker messages, and initChatView reads it, so loadData must run
     * before the view is wired.
     */
    public VCProto.UnitPrice unitPrice;
    /**
     * Created in initChatView; until then it is null, which is why handleBackPressed, onGiftClick
     * and onKeyboardChanged check it.
     */
    public VoiceInputController inputController;
    /**
     * Watches the root view's height and reports keyboard changes to this fragment's
     * onKeyboardChanged.
     */
    public KeyboardHeightWatcher inputHelper;
    /**
     * The story-line guide that is open, if any. dismissGuide closes it and clears the field, and
     * the guide's dismiss listener clears it too.
     */
    public GuideController activeGuide;

    /**
     * Extra height, 60 dp, added to the keyboard height whenever the gift panel is open.
     * toggleGiftPanel sizes the footer with it, and showTranslateGuide lifts the guide by the same
     * amount.
     */
    public int keyboardOffset;
    /**
     * Last state reported by onKeyboardChanged; showTranslateGuide uses it to decide how far to
     * lift the guide.
     */
    public boolean keyboardVisible;
    /**
     * Becomes false when the user closes the free-message banner with its icon. After that,
     * refreshFreeMessageTip stops showing the banner again for this fragment instance.
     */
    public boolean freeMessageTipVisible;

    /**
     * Subscription to the online-status polling. It is replaced on each startRelationTimer and
     * disposed when the screen is hidden or destroyed.
     */
    public Disposable chatTimerDisposable = null;

    /**
     * Guard that lets syncSms send one request. observeUnreadStatus overwrites it with whether the
     * thread has unread messages, so a thread with unread messages skips the sync.
     */
    public boolean smsRequested = false;
    /**
     * Unread-count query. syncSms disposes it so a late result of false cannot reset smsRequested
     * after a sync has already started.
     */
    public Disposable unreadDisposable = null;
    /**
     * Holds the quick-reply list load started at the end of initChatView; onDestroy disposes it.
     */
    public Disposable relationDisposable = null;
    /**
     * VIP state last seen. onMainInfoChanged compares against it so the list redraws only when the
     * state actually flips.
     */
    public boolean lastVipState = SessionManager.getInstance().isVip();

    /**
     * Registered in onActivityCreated and removed in onDestroy. When the tracker's state equals
     * 258, it opens the VIP subscription screen with this chat's root and story. It then sets the
     * state to 257, so later callbacks fail the check and do not open the screen again.
     */
    public BillingStatTracker.Listener giftListener = () -> {
        if (BillingStatTracker.getInstance().state == 258) {
            NewVipSubActivity.startFromMessage(getActivity(), getChatRoot(), storyTag, String.valueOf(storyId));
            BillingStatTracker.getInstance().setState(257);
        }
    };

    public MessageContentFragment() {
        this.keyboardOffset = DimenUtils.dp(60);
        this.keyboardVisible = false;
        this.freeMessageTipVisible = true;
    }

    /**
     * Marks the guide as shown before checking the binding, so the preference is set even when the
     * view is already gone.
     */
    public static void showTranslateGuide(MessageContentFragment fragment) {
        AppPreferences.getInstance().putBoolean("has_show_translate_guide", true);
        ChatFragmentBinding binding = fragment.binding;
        if (binding != null) {
            // The guide is lifted to sit just above whatever occupies the footer. The gift panel's
            // footer is taller by keyboardOffset; for example, with a 800 px keyboard and a 180 px
            // offset the guide moves up 980 px. With nothing open it drops back to 0.
            if (fragment.keyboardVisible) {
                binding.translateGuide.setTranslationY(-fragment.getKeyboardHeight());
            } else if (binding.giftsView.getVisibility() == View.VISIBLE) {
                fragment.binding.translateGuide.setTranslationY(-(fragment.getKeyboardHeight() + fragment.keyboardOffset));
            } else if (fragment.binding.stickerPanel.getVisibility() == View.VISIBLE) {
                fragment.binding.translateGuide.setTranslationY(-fragment.getKeyboardHeight());
            } else {
                fragment.binding.translateGuide.setTranslationY(0.0F);
            }
            fragment.binding.translateGuide.setVisibility(View.VISIBLE);
            // A tap anywhere on the guide hides it; nothing re-shows it except another call here.
            fragment.binding.translateGuide.setOnClickListener(view -> fragment.binding.translateGuide.setVisibility(View.GONE));
        }
    }

    @Override
    public EntryViewListener createInputPresenter() {
        // Presenter for the chat activity entry that setupGuides shows inside guideContainer. Its
        // onMessage receives a gift id and hands the matching gift to the gift panel.
        return new EntryViewListener() {
            @Override
            public void onMessage(String gift) {
                VCProto.VPBProp giftProp = ChatUtils.findPropById(gift);
                // Logged before the null check, so a click with an unknown gift id is still
                // recorded, with a null gift.
                EventLogger.logSuspendClick("chatroom", giftProp, targetJid);
                if (giftProp == null) {
                    return;
                }

                // The view may already be torn down when the entry reports a click; in that case
                // the click is dropped.
                if (binding == null || binding.giftsView == null) {
                    return;
                }
                binding.giftsView.onActivityGiftItemClick(giftProp);
            }

            @Override
            public void onAttached() {
            }

            @Override
            public int getCount() {
                return 1;
            }
        };
    }

    @Override
    public ViewGroup getInputContainer() {
        // Returns null once the binding is gone, which sends setupGuides into its else branch
        // instead of showing the entry.
        return binding == null ? null : binding.guideContainer;
    }

    @Override
    public int getVideoChatPrice() {
        VCProto.UnitPrice price = unitPrice;
        // -1 both before prices exist and while loadData's defaults are in place, since the
        // default videoChatPrice is also -1.
        return price != null ? price.videoChatPrice : -1;
    }

    @SuppressLint("CheckResult")
    @Override
    public void syncSms() {
        // A second call does nothing until observeUnreadStatus writes false into the flag again.
        if (smsRequested) {
            return;
        }

        smsRequested = true;
        // Stops the unread query first; otherwise its result could set the flag back to false and
        // let another sync through.
        if (unreadDisposable != null) {
            unreadDisposable.dispose();
            unreadDisposable = null;
        }
        // The response body is ignored and errors go to an empty consumer; the call matters only
        // for its effect on the server.
        ApiProvider.requestSMSSync(targetJid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, new EmptyErrorConsumer());
    }

    @Override
    public void requestRewardSms() {
        // The reward request is sent when the session has no reward SMS yet. The request goes
        // through FileUtils.subscribe together with the lifecycle provider.
        if (!SessionManager.getInstance().hasRewardSms()) {
            FileUtils.subscribe(ApiProvider.requestRewardSMSUser(targetJid), getLifecycleProvider(),
                    new Consumer<VCProto.RewardSMSUserResponse>() {
                        @Override
                        public void accept(VCProto.RewardSMSUserResponse response) throws Exception {
                            int status = response.status;
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.getLocalizedMessage();
                        }
                    });
        }
    }

    public final void observeUnreadStatus() {
        // Runs the count query on the io scheduler. It emits false when the cursor is null or
        // empty, when ALLCOUNT is 0, or when the query throws. For example, ALLCOUNT 3 emits true,
        // smsRequested becomes true, and syncSms then returns early.
        unreadDisposable = Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            Cursor cursor = null;
            boolean unread = false;
            try {
                cursor = UserSession.getInstance().countUnread(targetJid, NM.currentUser().getId().longValue());
                if (cursor != null && cursor.moveToFirst()
                        && cursor.getInt(cursor.getColumnIndex("ALLCOUNT")) > 0) {
                    unread = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The cursor is closed in finally, and a failing close is swallowed, so the
                // emitted value does not depend on it.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                    }
                }
            }

            emitter.onNext(unread);
            emitter.onComplete();
        }).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unread -> smsRequested = unread, new EmptyErrorConsumer());
    }

    /**
     * Closes the open guide and forgets it. showStoryLine calls this before deciding whether to
     * show a new one, and onDestroy calls it as well.
     */
    public final void dismissGuide() {
        if (activeGuide != null) {
            activeGuide.dismiss();
            activeGuide = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_content;
    }

    @SuppressLint("CheckResult")
    public final void initChatView() {
        // Paired with removeMainInfoListener in onDestroy; onMainInfoChanged is the callback this
        // registers.
        SessionManager.getInstance().addMainInfoListener(this);

        setupRecyclerView(binding.messageList);

        inputController = new VoiceInputController();
        // Every touch on the list goes to inputController.onTouch, which collapses an open footer
        // and closes the reply list.
        binding.messageList.setTouchEventListener(inputController);

        statusBarHeight = UIHelper.getStatusBarHeight(getContext());
        // The top padding equals the status bar height; hideInputAndScroll reuses statusBarHeight
        // so that padding survives when it resets the bottom padding.
        binding.contentContainer.setPadding(0, statusBarHeight, 0, 0);

        inputHelper = new KeyboardHeightWatcher(binding.getRoot());
        // Keyboard changes are delivered to onKeyboardChanged from here on.
        inputHelper.listener = this;

        binding.chatInputView.bindUserUi();

        binding.chatInputView.setAnchorInfo(this.unitPrice);
        binding.chatInputView.setInputStateController(inputController);
        binding.chatInputView.setTargetJid(this.targetJid);
        binding.chatInputView.setRoot(chatRoot);
        // The input view becomes the receiver held in the base class's permissionListener field.
        permissionListener = binding.chatInputView;

        binding.stickerPanel.setOnStickerClickListener(this);
        // Dereferences unitPrice, so loadData has to have run before initChatView.
        binding.stickerPanel.setEmojisPrice(unitPrice.msgChatPrice);
        binding.stickerPanel.setRoot(getChatRoot());

        binding.giftsView.setFragmentManager(getChildFragmentManager());
        binding.giftsView.setICoinEnoughSendGiftListener(this);
        binding.giftsView.setRoot(getChatRoot());

        binding.replyButton.setOnClickListener(view -> {
            binding.chatInputView.onReplyListClick();
        });

        // Puts this fragment on the session dispatcher's listener list; onDestroy removes it.
        app.chat.message.UserSession.getInstance().getDispatcher().listeners.add(this);

        // A chat whose target is the user jid gets the official name, no floating view, no report
        // icon and no online polling. Any other chat gets the profile's name, the floating view
        // and the polling timer.
        if (TextUtils.equals(targetJid, userJid)) {
            binding.chatHeader.setTargetName(getString(R.string.official));
            binding.floatView.setEnableFloat(false);
            binding.chatHeader.setAvatar(threadHolder.profile);
            binding.chatHeader.hideIconReport();
        } else {
            UserProfile userProfile = threadHolder.profile;
            if (userProfile != null) {
                binding.chatHeader.setTargetName(userProfile.getName());
                binding.chatHeader.setTargetJid(targetJid);
                binding.chatHeader.setAvatar(threadHolder.profile);
            }

            binding.floatView.startFloat();
            this.startRelationTimer();
        }

        binding.chatHeader.mChatHeaderBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getContext() == null) {
                    return;
                }

                // When the screen was opened from "details", the hosting activity is cast to
                // VideoChatActivity and finished. Otherwise ChatNavigator handles the back
                // navigation.
                if (TextUtils.equals(sourceType, "details")) {
                    ((VideoChatActivity) getContext()).finish();
                } else {
                    ChatNavigator.goBack(getActivity());
                }
            }
        });

        binding.chatHeader.showAndSetIconReportClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a loaded profile there is no jid to report, so the tap does nothing.
                if (threadHolder.profile != null) {
                    ReportDialogFragment.newInstance(threadHolder.profile.getJId(), "message")
                            .show(getFragmentManager(), "ReportFragment");
                }
            }
        });

        UserProfile profile = threadHolder.profile;
        if (profile != null) {
            ApiHelper.requestQueryAnchorRelationShip(bindToLifecycle(), profile.getJId(), null);
        }

        UIHelper.fixStatusBar(binding.topBar);

        QuickReplySaver onLoadNext = new QuickReplySaver();
        EmptyErrorConsumer onError = new EmptyErrorConsumer();
        // Reload the reply list when it was never loaded or was last loaded on another day.
        boolean reloadReplies = false;
        // reloadReplies stays false when the config is invalid or no request state is stored.
        // toDays counts whole UTC days since the epoch, so a load at 23:59 UTC and a check at
        // 00:01 UTC fall on different days and trigger a reload, while two times on the same UTC
        // day do not.
        if (IceBreakUtils.isIceBreakConfigValid(SessionManager.getInstance().mainInfoResponse)) {
            IceBreakRequestState replyConfig = IceBreakUtils.getIceBreakRequestState();
            if (replyConfig != null) {
                long lastUpdateTime = replyConfig.latestQueryRequestTime;
                if (lastUpdateTime == -1L || Math.abs(TimeUnit.MILLISECONDS.toDays(lastUpdateTime)
                        - TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())) > 0L) {
                    reloadReplies = true;
                }
            }
        }
        // The reload flag goes to loadReplyList on the io scheduler, and its results reach
        // QuickReplySaver on the main thread.
        relationDisposable = Observable.just(Boolean.valueOf(reloadReplies))
                .concatMap(ChatUtils::loadReplyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoadNext, onError);

        updateReplyListVisibility();
    }

    public final void setupGuides() {
        // With no stored keyboard height, the keyboard is opened after 200 ms so that
        // onKeyboardChanged receives a height and passes it to UIHelper.saveKeyboardHeight. With a
        // stored height, the footer is sized straight away.
        if (AppPreferences.getInstance().getInt("message_soft_input_height") <= 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    focusAndShowKeyboard();
                }
            }, 200L);
        } else {
            adjustLayoutForKeyboard(binding.footerContainer);
        }

        // The chat activity entry is shown for chats other than the user-jid chat, and only when
        // the tracker enables the chat entry type.
        if (!TextUtils.equals(targetJid, userJid) && TrackerHolder.isEntryEnabled(EntryType.ENTRY_TYPE_CHAT)) {
            if (getInputContainer() != null) {
                TrackerHolder.activityController.getEntry(EntryType.ENTRY_TYPE_CHAT).show(getInputContainer(), null, createInputPresenter());
            } else {
                ActivityInfo info = TrackerHolder.activityController.activityInfo;
                if (info != null) {
                    ActivityState state = (ActivityState) info;
                }
            }
        }
    }

    /** The keyboard is asked for: the content makes its room when it opens (onKeyboardChanged), not before. */
    public void focusAndShowKeyboard() {
        // Focus comes first so the keyboard opens against the input's focus view.
        binding.chatInputView.requestViewFocus();
        UIHelper.showSystemKeyBoard(getContext(), binding.chatInputView.getFocusView());
    }

    public final void refreshFreeMessageTip() {
        // Paid users, VIP users and users with no free messages left get no banner, and the list
        // loses the 98 dp top padding that made room for it.
        if (SessionManager.getInstance().isPaidUser() || SessionManager.getInstance().isVip()
                || SessionManager.getInstance().getFreeMessages() == 0) {
            binding.billingBinding.getRoot().setVisibility(View.GONE);
            binding.messageList.setPadding(0, 0, 0, 0);
            return;
        }

        // Once the user closed the banner, it stays closed even if the free count changes.
        if (!freeMessageTipVisible) {
            return;
        }
        // Pushes the first message below the 98 dp banner so the banner does not cover it.
        binding.messageList.setPadding(0, DimenUtils.dp(98), 0, 0);

        binding.billingBinding.getRoot().setVisibility(View.VISIBLE);
        // Shows the remaining free count; for example, 3 free messages fill the string's number
        // with 3.
        binding.billingBinding.labelText.setText(App.instance.getString(R.string.consume_free_message_remain_message,
                Integer.valueOf(SessionManager.getInstance().getFreeMessages())));
        // Opens the VIP subscription with this chat's root and story; any exception from the
        // launch is swallowed.
        binding.billingBinding.leftButton.setOnClickListener(v -> {
            try {
                EventLogger.logSimpleEvent("event_chatroom_free_message_dialog_click");
                NewVipSubActivity.launch(v.getContext(), "free_message_top_dialog", chatRoot, String.valueOf(storyId), storyTag);
            } catch (Exception e) {
            }
        });
        // Opens the purchase flow under the source for unpaid users out of messages; exceptions
        // are swallowed.
        binding.billingBinding.rightButton.setOnClickListener(v -> {
            try {
                ChatPermissionUtil.openPurchase(
                        getContext(),
                        "source_no_paid_user_not_enough_message",
                        chatRoot,
                        false);
            } catch (Exception e) {
            }
        });
        // Closing hides the banner and clears the padding, and the false flag keeps
        // refreshFreeMessageTip from showing it again.
        binding.billingBinding.iconView.setOnClickListener(v -> {
            freeMessageTipVisible = false;
            binding.billingBinding.getRoot().setVisibility(View.GONE);
            binding.messageList.setPadding(0, 0, 0, 0);
        });
    }

    @SuppressLint("CheckResult")
    public final void startRelationTimer() {
        // The old poll is disposed before the early return, so a call without a target or view
        // still stops any running poll.
        if (chatTimerDisposable != null) {
            chatTimerDisposable.dispose();
        }
        if (TextUtils.isEmpty(targetJid) || binding == null) {
            return;
        }
        // Polls the target's online status every five seconds.
        chatTimerDisposable = Observable.interval(0L, 5L, TimeUnit.SECONDS, Schedulers.computation())
                .compose(bindToLifecycle())
                .concatMap(tick -> {
                    // The header is read at tick time, so each request updates the header of the
                    // view that existed when it started.
                    final MessageChatHeader chatHeader = binding.chatHeader;
                    // One request per tick: its result goes through requestOnlineStatus and is
                    // applied to the header on the main thread. onErrorResumeNext turns a failed
                    // poll into an empty result, so the interval keeps running.
                    return Observable.create((ObservableOnSubscribe<String>) emitter -> ChatUtils.setOnlineStatusSubscription(chatHeader, emitter))
                            .concatMap(ChatUtils::requestOnlineStatus)
                            .compose(bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(status -> ChatUtils.applyOnlineStatus(chatHeader, (VCProto.GetMultiOnlineStatusResponse) status))
                            .onErrorResumeNext(Observable.empty());
                }).subscribe(s -> {
                }, throwable -> {
                });
    }

    public final void updateReplyListVisibility() {
        // The reply entry follows the ice-break config; when the config becomes invalid, an open
        // reply list is closed as well.
        if (IceBreakUtils.isIceBreakConfigValid(SessionManager.getInstance().mainInfoResponse)) {
            binding.replyEntry.setVisibility(View.VISIBLE);
        } else {
            binding.replyEntry.setVisibility(View.GONE);
            binding.chatInputView.closeReplyList();
        }
    }

    @Override
    public ImageView getBackgroundView() {
        return binding.backgroundImage;
    }

    /**
     * Reverses in onMessageSentCallback when a send fails. Paid and VIP users are not charged.
     */
    public final void updateFreeMessageUsage(int usageCount, boolean isFree) {
        if (!SessionManager.getInstance().isPaidUser() && !SessionManager.getInstance().isVip()) {

            // A free message lowers the cached balance and raises the use count; for example,
            // balance 5 and count 2 become 4 and 3. A paid message is charged usageCount gems
            // instead.
            if (isFree) {

                VCProto.AccountInfo accountInfo = SessionManager.getInstance().getAccountInfo();
                // The balance is changed in the cached account info and saved back; without
                // account info, only the use count moves.
                if (accountInfo != null && accountInfo.userAccount != null) {
                    --accountInfo.userAccount.freeMsgsBalance;
                    SessionManager.getInstance().saveAccountInfo(accountInfo);
                }

                int freeMessageUseCount = AppPreferences.getInstance().getInt("free_message_use_count");
                AppPreferences.getInstance().putInt("free_message_use_count", freeMessageUseCount + 1);

            } else {

                ChatUtils.chargeGems(usageCount);
            }
        }
    }

    @Override
    public void updateStoryInfo(List<CallEvent> callEventList) {
        // The gift panel receives the target and story step and tag after the base class has
        // updated them.
        super.updateStoryInfo(callEventList);

        if (binding != null) {
            binding.giftsView.setTargetJid(targetJid);
            binding.giftsView.setStep(storyId);
            binding.giftsView.setStoryId(storyTag);
        }
    }

    @Override
    public void showContent() {
        // Hides the keyboard and drops focus. Panel code calls this to make room for a panel in
        // the keyboard's place.
        View focusView = binding.chatInputView.getFocusView();
        if (focusView != null) {
            UIHelper.hideSystemKeyBoard(getContext(), focusView);
            focusView.clearFocus();
        }
    }

    @Override
    public void initStatusBar() {
        UIHelper.fixStatusBar(binding.chatHeader);

        // Adds the inset to the margin the layout already has, so the tip container clears the
        // status bar.
        int top = UIHelper.getInsetStatusBarHeight(App.instance);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.tipContainer.getLayoutParams();
        params.topMargin += top;
        binding.tipContainer.setLayoutParams(params);
    }

    @Override
    public void loadData() {
        // Default prices that the chat uses until anything else sets them: 1 per message, 100 for
        // VIP chat, and -1 for video chat.
        VCProto.UnitPrice unitPrice = new VCProto.UnitPrice();
        unitPrice.msgChatPrice = 1;
        unitPrice.videoChatPrice = -1;
        unitPrice.vipChatPrice = 100;
        unitPrice.jid = targetJid;
        this.unitPrice = unitPrice;

        // The anchor's account is fetched with the result handed to AnchorPriceCallback.
        // onUnitPriceReady runs at once afterwards, without waiting for the fetch.
        ChatUtils.fetchAnchorAccount(targetJid, bindToLifecycle(), new AnchorPriceCallback(this));
        onUnitPriceReady();
    }

    /** The chat's prices are set (the defaults until the anchor's arrive): the chat loads. */
    public final void onUnitPriceReady() {
        // Starts loading the thread right after the defaults are set.
        loadThread();
    }

    @Override
    public void onViewReady() {
        // Wires the whole view before the guide and loading steps, which all use the binding.
        this.initChatView();

        // On later visits a story-line question may be shown; when it is, the keyboard setup and
        // free-message banner are skipped. On the first visit the new-user overlay is shown and
        // the preference is set, so the overlay appears once.
        if (AppPreferences.getInstance().getBoolean("guide_user_chat_show")) {
            ThreadItem holder = threadHolder;
            if (!showStoryLine(holder != null ? holder.presence : null)) {
                this.setupGuides();
                refreshFreeMessageTip();
            }
        } else {
            EventLogger.logSimpleEvent("event_new_user_guide_chatroom_show");
            AppPreferences.getInstance().putBoolean("guide_user_chat_show", true);
            binding.guideView.setVisibility(View.VISIBLE);

            // The centre hole is a 42 dp square centred horizontally, starting at the screen
            // height. At density 3 on a 1080 px wide screen, the left edge is 540 - 63 + 1 = 478
            // px and the right edge is 604 px.
            int centerSize = DimenUtils.dp2px(42.0F);
            int yOffset = UIHelper.getScreenHeightWithStatusBar(getActivity());
            int centerRectLeft = UIHelper.getScreenWidth(getActivity()) / 2 - DimenUtils.dp2px(21.0F) + 1;
            RectF centerRect = new RectF(centerRectLeft, yOffset, centerRectLeft + centerSize,
                    centerSize + yOffset);

            int rightButtonSize = DimenUtils.dp2px(32.0F);
            // The second hole sits in a fifth-of-screen column. At density 3 on 1080 px, the
            // column is 216 px and the button is 96 px, so the offset is 60 px. Left-to-right
            // layouts move it to the fourth column: 3 + 648 + 60 = 711 px. Right-to-left layouts
            // keep 60 px in the first column.
            int rightButtonInnerWidth = UIHelper.getScreenWidth(getActivity()) / 5;
            int rightButtonOffset = (rightButtonInnerWidth - rightButtonSize) / 2;
            if (!DimenUtils.isRtl()) {
                rightButtonOffset = DimenUtils.dp2px(1.0F) + (rightButtonInnerWidth * 3 + rightButtonOffset);
            }
            int rightButtonTop = DimenUtils.dp2px(4.0F) + yOffset;
            RectF rightButtonRect = new RectF(rightButtonOffset, rightButtonTop,
                    rightButtonOffset + rightButtonSize, rightButtonTop + rightButtonSize);

            // Both rectangles go to HollowOvalDrawer, which draws the holes; a click on the
            // overlay is handled by DismissClickListener.
            binding.guideView.setOnDrawHollowListener(new HollowOvalDrawer(this, centerRect, rightButtonRect));

            binding.guideView.setOnClickListener(new DismissClickListener(this));
        }
        // These run on first and later visits alike.
        loadMessages();
        showTipMessage(App.instance.getResources().getString(R.string.msg_reminder_tips));
        observeUnreadStatus();
    }

    @Override
    public void onViewRestored() {
        this.initChatView();
        observeUnreadStatus();
    }

    @Override
    public boolean handleBackPressed() {
        // An open footer is collapsed through the same path as a tap on the list, and false is
        // returned. With the footer closed, true is returned.
        if (inputController != null && inputController.footerShown) {
            inputController.onTouch((MotionEvent) null);
            return false;
        }
        return true;
    }

    @Override
    public void onGiftClick() {
        // Ignored before initChatView has created the controller.
        if (inputController != null) {
            inputController.toggleGiftPanel();
        }
    }

    public final void hideInputAndScroll(int height) {
        // Disables the list's dispatcher, then pads the list by the keyboard height plus the extra
        // amount so the last row sits above the footer. Callers pass keyboardOffset for the gift
        // panel and 0 otherwise.
        binding.messageList.setAllowDispatcher(false);

        binding.contentContainer.setPadding(0, statusBarHeight, 0, getKeyboardHeight() + height);

        binding.footerContainer.setPadding(0, 0, 0, 0);

        // Jumps to the adapter's last position so the newest message stays in view after the
        // padding change.
        binding.messageList.scrollToPosition(adapter.lastPosition());
        binding.chatInputView.closeReplyList();
    }

    public final void postCollapseFooter() {
        // The footer collapse is deferred 200 ms through LayoutPaddingRunnable.
        handler.postDelayed(new LayoutPaddingRunnable(this), 200L);
    }

    @Override
    public void onKeyboardChanged(boolean isAppearing, int keyboardHeight) {
        // The height is saved when the keyboard appears. Any positive height also resizes the
        // footer, whichever way the keyboard moved.
        keyboardVisible = isAppearing;
        if (isAppearing) {
            UIHelper.saveKeyboardHeight(keyboardHeight);
        }

        if (keyboardHeight > 0) {
            adjustLayoutForKeyboard(binding.footerContainer);
        }

        if (inputController != null) {
            // An appearing keyboard marks the footer as shown and hides both panels, because the
            // keyboard takes their place.
            if (isAppearing) {
                if (!inputController.footerShown) {
                    inputController.footerShown = true;
                }
                hideInputAndScroll(0);
                inputController.hideGiftPanel();
                inputController.hideStickerPanel();

            } else {
                // When the keyboard hides while a panel or the voice input is visible, the footer
                // stays open because that view is using its space. Otherwise the footer collapses.
                boolean footerViewPadding = binding.giftsView.getVisibility() == View.VISIBLE
                        || binding.stickerPanel.getVisibility() == View.VISIBLE
                        || binding.chatInputView.isVisibleVoice();
                if (!footerViewPadding) {
                    postCollapseFooter();
                    inputController.footerShown = false;
                }
            }
            // Updated after the branches, so the panel methods read the new keyboard state from
            // here on.
            inputController.keyboardShown = isAppearing;
        }

        // The translate guide moves with the keyboard while it is showing.
        if (binding != null && binding.translateGuide.getVisibility() == View.VISIBLE) {
            if (isAppearing) {
                binding.translateGuide.setTranslationY(-getKeyboardHeight());
            } else {
                binding.translateGuide.setTranslationY(0.0F);
            }
        }

        if (UIHelper.isActivityAlive(getActivity())) {
            // A reply dialog that is attached receives the same keyboard change so it can lay
            // itself out.
            Fragment dialog = getActivity().getSupportFragmentManager().findFragmentByTag(AddReplyDialog.class.getName());
            if (dialog instanceof AddReplyDialog && dialog.isAdded()) {
                ((AddReplyDialog) dialog).onKeyboardChanged(isAppearing, keyboardHeight);
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Online polling runs while the chat is visible and stops when it is hidden.
        if (isVisible) {
            startRelationTimer();
        } else {
            if (chatTimerDisposable != null) {
                chatTimerDisposable.dispose();
            }
        }
    }

    @Override
    public void onMessageSentCallback(CallEvent callEvent, boolean isFree) {

        // Only failed sends are settled here; a failed gift refunds its full gem price.
        if (callEvent.status == MessageStatus.SendFailed) {

            if (callEvent instanceof GiftMessage) {
                GiftMessage giftMessage = (GiftMessage) callEvent;
                SessionManager.getInstance().refundGems((long) giftMessage.price);

            } else if (!SessionManager.getInstance().isPaidUser() && !SessionManager.getInstance().isVip()) {
                if (isFree) {
                    VCProto.AccountInfo accountInfo = SessionManager.getInstance().getAccountInfo();
                    if (accountInfo != null && accountInfo.userAccount != null) {
                        ++accountInfo.userAccount.freeMsgsBalance;
                        SessionManager.getInstance().saveAccountInfo(accountInfo);
                    }

                    AppPreferences.getInstance().putInt("free_message_use_count", AppPreferences.getInstance().getInt("free_message_use_count") - 1);
                } else {

                    SessionManager.getInstance().refundGems((long) 1);
                }
            }
        }
    }

    @Override
    public void onResend(CallEvent callEvent) {
        // The type index selects how the failed event is sent again. Each case builds a fresh
        // ChatMessage carrying the current price and passes it through the send gate, so a resend
        // is charged like a new message.
        switch (callEvent.type.index) {
            case 12: {
                TextMessage textMessage = new TextMessage();
                textMessage.price = unitPrice.msgChatPrice;
                // updateFreeMessageUsage reads useFreeMessage after checkCanSend has seen the
                // message, so whatever the gate decides there sets whether a free message or gems
                // are counted.
                if (ChatUtils.checkCanSend(textMessage, getContext(), chatRoot)) {
                    UserSession.getInstance().getSender().sendTranslation(threadHolder.getThread(), (ChatTranslation) callEvent).subscribe(new SendObserver(true, textMessage));
                    updateFreeMessageUsage(unitPrice.msgChatPrice, textMessage.useFreeMessage);
                }
                break;
            }
            case 22: {
                AudioMessage audioMessage = new AudioMessage();
                audioMessage.price = unitPrice.msgChatPrice;
                if (ChatUtils.checkCanSend(audioMessage, getContext(), chatRoot)) {
                    UserSession.getInstance().getSender().sendVoice(threadHolder, (VoiceMessage) callEvent).subscribe(new SendObserver(true, audioMessage));
                    updateFreeMessageUsage(unitPrice.msgChatPrice, audioMessage.useFreeMessage);
                }
                break;
            }
            case 42: {
                PictureMessage pictureMessage = new PictureMessage();
                pictureMessage.price = unitPrice.msgChatPrice;
                if (ChatUtils.checkCanSend(pictureMessage, getContext(), chatRoot)) {
                    UserSession.getInstance().getSender().sendPicture(threadHolder, (app.main.core.module.chat.history.binder.message.model.PictureMessage) callEvent).subscribe(new SendObserver(true, pictureMessage));
                    updateFreeMessageUsage(unitPrice.msgChatPrice, pictureMessage.useFreeMessage);
                }
                break;
            }
            case 52: {
                VideoMessage videoMessage = new VideoMessage();
                videoMessage.price = unitPrice.msgChatPrice;
                Context context = getContext();
                String root = chatRoot;
                boolean proceed = false;
                // The video case applies the gate itself. Paid and VIP users go ahead. Blocked
                // users do not. A user with free messages left spends one. A user with none needs
                // enough coins for the price; for example, 0 free messages and a price of 1 leaves
                // the decision to checkCoins(1, ...).
                if (!SessionManager.getInstance().isPaidUser() && !SessionManager.getInstance().isVip()) {
                    if (!ChatUtils.isBlockedForUser(context, root)) {
                        if (SessionManager.getInstance().getFreeMessages() <= 0) {
                            proceed = ChatUtils.checkCoins(videoMessage.price, context, root);
                        } else {
                            videoMessage.useFreeMessage = true;
                            proceed = true;
                        }
                    }
                } else {
                    proceed = true;
                }
                if (proceed) {
                    UserSession.getInstance().getSender().sendShortVideo(threadHolder, (ShortVideoMessage) callEvent).subscribe(new SendObserver(true, videoMessage));
                    updateFreeMessageUsage(unitPrice.msgChatPrice, videoMessage.useFreeMessage);
                }
                break;
            }
            case 62: {
                MaterialMessage.Builder builder = MaterialMessage.builder();
                builder.price = unitPrice.msgChatPrice;
                MaterialMessage materialMessage = builder.build();
                if (ChatUtils.checkCanSend(materialMessage, getContext(), chatRoot)) {
                    UserSession.getInstance().getSender().sendSticker(threadHolder, (StickerMessage) callEvent).subscribe(new SendObserver(true, materialMessage));
                    updateFreeMessageUsage(unitPrice.msgChatPrice, materialMessage.useFreeMessage);
                }
                break;
            }
            case 72: {
                GiftMessage giftMessage = (GiftMessage) callEvent;
                int gemsPrice = giftMessage.price;
                boolean vipOnly = giftMessage.vip;
                Context context = getContext();
                String root = chatRoot;
                boolean canSend = false;
                // A VIP-only gift first requires VIP and then enough gems; an ordinary gift needs
                // enough gems. Each failed requirement shows its own dialog and stops the resend.
                if (vipOnly) {
                    if (!SessionManager.getInstance().isVip()) {
                        ChatUtils.showVipDialog(context, root);
                    } else if (!SessionManager.getInstance().hasEnoughGems(gemsPrice)) {
                        ChatUtils.showNotEnoughGemsDialog(context, root);
                    } else {
                        canSend = true;
                    }
                } else if (!SessionManager.getInstance().hasEnoughGems(gemsPrice)) {
                    ChatUtils.showNotEnoughGemsDialog(context, root);
                } else {
                    canSend = true;
                }

                if (canSend) {
                    MessageSender sender = UserSession.getInstance().getSender();
                    ThreadItem holder = threadHolder;
                    // The gift is sent again under the original message's entity id, and the
                    // result is converted to a row by the sender.
                    NM.thread().sendMessageWithGift(giftMessage.giftTitle, giftMessage.vip, giftMessage.propId, giftMessage.price,
                                    holder.getThread(), giftMessage.fetchMessage().getEntityID(),
                                    giftMessage.formattedGiftName, giftMessage.giftType, 0)
                            .map(sender::toRow)
                            .subscribe(new SendObserver(true));
                    // Gems are charged as the send starts; onMessageSentCallback refunds them if
                    // the send fails.
                    ChatUtils.chargeGems(giftMessage.price);
                    VCProto.VPBProp prop = ChatUtils.findPropById(giftMessage.propId);
                    // The gift's effect plays again when its prop is still known.
                    if (prop != null) {
                        onPropReceived(prop);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onNewMessage(co.chatsdk.core.dao.Thread thread, CallEvent callEvent) {
        // Events for other threads are ignored before the base class sees them.
        if (!isCurrentThread(thread)) {
            return;
        }

        super.onNewMessage(thread, callEvent);
        if (callEvent instanceof InviteVideoChatMessage) {
            String starJid = targetJid;
            String target = selfJid;
            Map<String, Object> eventParams = EventLogger.newParams();
            eventParams.put("star_jid", starJid);
            eventParams.put("targetJid", target);
            EventLogger.logEvent("event_user_receive_video_invite_show", eventParams);
        }

        // A story-line question from the new message may open here; for other events it returns
        // false and shows nothing.
        showStoryLine(callEvent);

        if (callEvent instanceof ChatTranslation) {
            ChatTranslation translation = (ChatTranslation) callEvent;
            MessageRestriction restriction = translation.sensitiveInfo;
            // A restriction with flag 1 but neither porn nor offline passes this test yet produces
            // no tip, since contentTip stays null. Porn is checked first, so a message that is
            // both porn and offline gets the porn tip.
            if (restriction != null && (restriction.hasFlag(1) || restriction.isOffline() || restriction.isPorn())) {
                String contentTip = null;
                if (restriction.isPorn()) {
                    contentTip = App.instance.getResources().getString(R.string.porn_sen_receiver_tip);
                } else if (restriction.isOffline()) {
                    contentTip = App.instance.getResources().getString(R.string.offline_sen_tip);
                }
                if (contentTip != null) {
                    showTipMessage(contentTip);
                }
            }
        }
    }

    @Override
    public void onMessageSent(CallEvent callEvent) {
        MessageAdapter adapter = this.adapter;
        if (adapter == null || callEvent == null) {
            return;
        }

        List<Object> items = adapter.items;
        // With one item or fewer there is nothing before the sent message to inspect.
        if (items == null || items.size() <= 1) {
            return;
        }

        int index = this.adapter.items.indexOf(callEvent);
        if (index == -1) {
            return;
        }

        // Looks for the nearest earlier chat message and checks whether it is of a counted kind.
        int userMsgCount = 0;
        CallEvent foundEvent = null;
        // The walk stops at index 1, so item 0 is never examined. Items that are not CallEvents
        // and events whose ordinal falls outside 1 to 20 are skipped. An odd ordinal from 1 to 19
        // counts and an even one from 2 to 20 does not, and the first match of either kind ends
        // the walk.
        for (int currentIndex = index - 1; currentIndex > 0; currentIndex--) {
            Object obj = items.get(currentIndex);
            if (obj instanceof CallEvent) {
                CallEvent previousEvent = (CallEvent) obj;
                switch (previousEvent.type.ordinal()) {
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                    case 9:
                    case 11:
                    case 13:
                    case 15:
                    case 17:
                    case 19:
                        userMsgCount = 1;
                        break;
                    case 2:
                    case 4:
                    case 6:
                    case 8:
                    case 10:
                    case 12:
                    case 14:
                    case 16:
                    case 18:
                    case 20:
                        break;
                    default:
                        continue;
                }
                foundEvent = previousEvent;
            }
            if (foundEvent != null) {
                break;
            }
        }

        if (userMsgCount == 0) {
            return;
        }

        // The achieved level rises by one per counted send and stops at 10; for example, level 3
        // becomes 4 and "4" is logged, while level 10 stays put.
        int level = AppPreferences.getInstance().getInt("count_achieved_level");
        int max = 10;
        if (level >= max) {
            return;
        }
        level = level + 1;
        AppPreferences.getInstance().putInt("count_achieved_level", level);

        EventLogger.logFbLevelAchieved(String.valueOf(level));
    }

    public final void showTipMessage(String tipText) {
        if (binding == null || !UIHelper.isActivityAlive(getActivity())) {
            return;
        }

        // A single tip view is reused. More than one child clears the container. A lone child
        // whose binding cannot be cast to WarningTipBinding is removed, and a fresh tip is
        // inflated whenever no binding could be reused.
        TipHider tipHider = new TipHider();
        ViewGroup tipContainer = binding.tipContainer;
        Activity activity = UIHelper.getActivityFromView(tipContainer);
        if (!UIHelper.isActivityAlive(activity)) {
            return;
        }
        tipContainer.setVisibility(View.VISIBLE);

        if (tipContainer.getChildCount() > 1) {
            tipContainer.removeAllViews();
        }

        WarningTipBinding tipBinding = null;
        if (tipContainer.getChildCount() == 1) {
            try {
                tipBinding = (WarningTipBinding) DataBindingUtil.getBinding(tipContainer.getChildAt(0));
            } catch (Exception e) {
                tipContainer.removeAllViews();
                tipBinding = null;
            }
        }

        if (tipBinding == null) {
            tipBinding = DataBindingUtil.inflate(LayoutInflater.from(tipContainer.getContext()),
                    R.layout.warning_tip, tipContainer, true);

            // The cleanup listener is attached once, when the tip view is inflated.
            tipBinding.getRoot().addOnAttachStateChangeListener(new DetachCleanupListener(tipHider, tipBinding, tipContainer));
        }
        // The previous slide animation is stopped and its listeners cleared before the new text
        // goes in.
        tipBinding.getRoot().animate().setUpdateListener(null);
        tipBinding.getRoot().animate().setListener(null);
        tipBinding.getRoot().animate().cancel();

        // The pending hide is kept in the view's tag; removing it means each new tip gets a full 5
        // s again.
        if (tipBinding.getRoot().getTag() instanceof Runnable) {
            View root = tipBinding.getRoot();
            root.removeCallbacks((Runnable) root.getTag());
        }

        tipBinding.tipText.setText(tipText);

        final WarningTipBinding shownBinding = tipBinding;
        Runnable hideRunnable = () -> tipHider.hide(activity, shownBinding, tipContainer);
        tipBinding.getRoot().setTag(hideRunnable);
        // The tip slides to its resting place in 200 ms, and TipHider hides it after 5 s.
        tipBinding.getRoot().animate().translationY(0.0F).setDuration(200L).start();
        tipBinding.getRoot().postDelayed(hideRunnable, 5000L);
    }

    public final void showUnlockDialog(UnlockMessageModel unlockMessageModel, Runnable onSuccess) {
        String root = chatRoot;
        UnlockMessageDialog fragment = new UnlockMessageDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("unlock_message_model", unlockMessageModel);
        bundle.putString("root", root);
        fragment.setArguments(bundle);
        // UnlockCallback holds onSuccess, which the dialog runs after a successful unlock.
        fragment.unlockListener = new UnlockCallback(onSuccess);
        fragment.show(getFragmentManager(), "UnlockMessageFragment");
    }

    public final boolean showStoryLine(CallEvent callEvent) {
        if (binding == null) {
            return false;
        }
        if (callEvent == null) {
            return false;
        }
        // The open guide is closed before any check, so even a call that shows nothing clears the
        // old question.
        dismissGuide();

        final int offsetWidth = DimenUtils.dp(10);
        final FragmentActivity activity = getActivity();
        final FrameLayout flGuide = binding.guideContainer;
        final String targetJid = this.targetJid;

        // When the question closes, the field is cleared and the list gets 10 dp of side padding.
        GuideDismissListener dismissListener = new GuideDismissListener() {
            @Override
            public void onDismiss() {
                activeGuide = null;
                if (binding != null) {
                    ViewGroup messageList = binding.messageList;
                    messageList.setPadding(offsetWidth, 0, offsetWidth, 0);
                }
            }
        };

        if (!UIHelper.isValidActivity(activity)) {
            return false;
        }

        // A question appears only for an unanswered StoryLineMessage with extra type 1, StoryExtra
        // data and at least one option; any other event returns false.
        if (!(callEvent instanceof StoryLineMessage) || callEvent.extraType != 1L
                || !(callEvent.extra instanceof StoryExtra)) {
            return false;
        }
        StoryLineMessage storyEvent = (StoryLineMessage) callEvent;
        if (storyEvent.isAnswered()) {
            return false;
        }

        List<String> texts = ((StoryExtra) callEvent.extra).getOptions();
        if (texts == null || texts.isEmpty()) {
            return false;
        }
        StoryExtra storyLineData = (StoryExtra) callEvent.extra;
        final DialogStoryLineQuestionBinding newChatMaskBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_story_line_question, flGuide, true);
        newChatMaskBinding.getRoot().bringToFront();

        // The question layout is pushed down by the status bar inset, added to its existing
        // margin.
        int statusBarHeight = UIHelper.getInsetStatusBarHeight(App.instance);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) newChatMaskBinding.questionLayout.getLayoutParams();
        layoutParams.topMargin += statusBarHeight;
        newChatMaskBinding.questionLayout.setLayoutParams(layoutParams);

        String choice1;
        String choice2;
        // With a single option, the second button gets no text and is hidden; any options beyond
        // two are not shown.
        if (texts.size() < 2) {
            choice1 = texts.get(0);
            choice2 = null;
        } else {
            choice1 = texts.get(0);
            choice2 = texts.get(1);
        }

        newChatMaskBinding.firstOption.setText(choice1);
        newChatMaskBinding.secondOption.setText(choice2);
        if (TextUtils.isEmpty(choice2)) {
            newChatMaskBinding.secondOption.setVisibility(View.GONE);
        }

        final GuideController storyGuide = new StoryLineGuide(newChatMaskBinding, flGuide, dismissListener);
        // The tapped option goes to ChatUtils together with both choices, the guide and the story
        // data.
        newChatMaskBinding.setClickHandler(option -> ChatUtils.onStoryLineOptionClick(choice1, choice2, storyGuide,
                storyEvent, targetJid, storyLineData, dismissListener, option));

        // The panel slides in over 400 ms. Posting the guide call waits until the panel has been
        // laid out.
        newChatMaskBinding.questionPanel.animate().translationY(0.0F).setDuration(400L).start();
        newChatMaskBinding.questionPanel.post(() -> ChatUtils.showStoryLineGuide(dismissListener, storyGuide, newChatMaskBinding));
        return true;
    }

    @Override
    public void sendMessage(ChatMessage chatMessage) {
        // Types 0 to 4 and 6 each have a case; any other type is dropped without sending or
        // charging.
        switch (chatMessage.getType()) {
            case 0: {
                TextMessage textMessage = (TextMessage) chatMessage;
                sendTextMessage(textMessage);
                break;
            }
            case 1: {
                AudioMessage audioMessage = (AudioMessage) chatMessage;
                UserSession.getInstance().getSender().sendVoice(threadHolder, audioMessage.voicePath, audioMessage.duration).subscribe(new SendObserver(audioMessage));
                // Charged as the send starts; onMessageSentCallback refunds it if the send fails.
                updateFreeMessageUsage(audioMessage.price, audioMessage.useFreeMessage);
                break;
            }
            case 2: {
                MaterialMessage materialMessage = (MaterialMessage) chatMessage;
                MessageSender sender = UserSession.getInstance().getSender();
                VCProto.Material material = materialMessage.material;
                sender.sendMaterial(threadHolder, material.name, material.id, material.thumbUrl, 0).subscribe(new SendObserver(materialMessage));
                updateFreeMessageUsage(materialMessage.price, materialMessage.useFreeMessage);
                break;
            }
            case 3: {
                GemGiftMessage gemGiftMessage = (GemGiftMessage) chatMessage;
                // An empty caption uses the plain observer; a caption is handed to the observer.
                if (TextUtils.isEmpty(gemGiftMessage.caption)) {
                    UserSession.getInstance().getSender().sendGemGift(threadHolder, gemGiftMessage.gift,
                            gemGiftMessage.price, "message", null, 0).subscribe(new SendObserver());
                } else {
                    UserSession.getInstance().getSender().sendGemGift(threadHolder, gemGiftMessage.gift,
                            gemGiftMessage.price, "message", null, 0).subscribe(new SendObserver(gemGiftMessage.caption));
                }
                // Gems are charged by the gift's own gemsPrice, not by the message's price field.
                ChatUtils.chargeGems(gemGiftMessage.gift.gemsPrice);

                // Animation and video gifts play their effect right away through onPropReceived;
                // other gifts have their animation resource preloaded.
                if (!GiftNameFormatter.isAnimationGift(gemGiftMessage.gift)
                        && !GiftNameFormatter.isVideoGift(gemGiftMessage.gift)) {
                    if (!GiftNameFormatter.isVideoGift(gemGiftMessage.gift)) {
                        MaterialManager.getInstance().preload(GiftNameFormatter.getAnimationUrl(gemGiftMessage.gift));
                    }
                } else {
                    onPropReceived(gemGiftMessage.gift);
                }
                break;
            }
            case 4: {
                PictureMessage pictureMessage = (PictureMessage) chatMessage;
                MessageSender sender = UserSession.getInstance().getSender();
                ThreadItem holder = threadHolder;
                // Returns the two paths that onAttachmentSelected stored with put; index 0 and
                // index 1 become the send's two image arguments.
                String[] paths = UserSession.getInstance().getUploader().takeImagePaths(null);
                NM.thread().sendMessageWithImage(paths[0], paths[1], holder.getThread(), null, false, 0, null)
                        .map(sender::toRow)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SendObserver(pictureMessage));
                updateFreeMessageUsage(pictureMessage.price, pictureMessage.useFreeMessage);
                break;
            }
            case 6: {
                VideoMessage videoMessage = (VideoMessage) chatMessage;
                MessageSender sender = UserSession.getInstance().getSender();
                ThreadItem holder = threadHolder;
                // The video send passes no paths of its own.
                NM.thread().sendMessageWithVideo(null, null, holder.getThread(), null, false, 0, null)
                        .map(sender::toRow)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SendObserver(videoMessage));
                updateFreeMessageUsage(videoMessage.price, videoMessage.useFreeMessage);
                break;
            }
        }
    }

    public final void sendTextMessage(TextMessage textMessage) {
        // Charged after the send starts; a failure is refunded in onMessageSentCallback.
        UserSession.getInstance().getSender().sendText(threadHolder.getThread(), textMessage.text, 0).subscribe(new SendObserver(textMessage));
        updateFreeMessageUsage(textMessage.price, textMessage.useFreeMessage);
    }

    @Override
    public void onMainInfoChanged(VCProto.MainInfoResponse mainInfoResponse) {
        updateReplyListVisibility();

        // Redraws the whole list when VIP status flips, since rows may depend on it; the new state
        // is remembered first.
        if (binding != null && adapter != null && SessionManager.getInstance().isVip() != lastVipState) {
            lastVipState = SessionManager.getInstance().isVip();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Paired with removeListener in onDestroy.
        BillingStatTracker.getInstance().addListener(giftListener);
    }

    @Override
    public void onChange(VCProto.AccountInfo info) {
        int freeMessages = SessionManager.getInstance().getFreeMessages();
        boolean paidUser = SessionManager.getInstance().isPaidUser();
        // Once no lock applies, because the user is paid, VIP or out of free messages, the first
        // lock tip in the list is removed; each call removes at most one.
        boolean needRemoveLock = paidUser || freeMessages == 0 || SessionManager.getInstance().isVip();
        if (needRemoveLock) {

            int pos = -1;
            if (adapter != null) {
                int itemCount = adapter.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    if (adapter.getItem(i) instanceof LockTipMessage) {
                        pos = i;
                        break;
                    }
                }
            }

            if (pos >= 0) {
                adapter.removeMessage(pos);
            }
        }

        if (binding != null) {
            // Posting runs the refresh on the UI thread after work already queued on the banner
            // view.
            binding.billingBinding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    refreshFreeMessageTip();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (inputController != null) {

            AnimationDrawable animation = inputController.recordAnimation;
            // A running record animation is stopped so it does not outlive the screen.
            if (animation != null && animation.isRunning()) {
                inputController.recordAnimation.stop();
            }
        }
        if (binding != null) {
            binding.messageList.setTouchEventListener(null);
            binding.floatView.stopFloat();
        }

        if (chatTimerDisposable != null) {
            chatTimerDisposable.dispose();
        }

        // Stops playback and detaches the recorder's listeners, which onVoiceStart had pointed at
        // the controller.
        app.chat.message.UserSession.getInstance().getAudioPlayer().stop();
        UserSession.getInstance().getVoiceRecorder().recordListener = null;
        UserSession.getInstance().getVoiceRecorder().stateListener = null;
        app.chat.message.UserSession.getInstance().getDispatcher().listeners.remove(this);
        BillingStatTracker.getInstance().removeListener(giftListener);
        SessionManager.getInstance().removeMainInfoListener(this);
        dismissGuide();

        if (relationDisposable != null) {
            relationDisposable.dispose();
        }
    }

    @Override
    public void onLongClick(CallEvent callEvent, View view) {
        if (callEvent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) callEvent;
            // Chooses the sent or received picture view, which DisplayPictureActivity uses to open
            // the picture.
            View img = view.findViewById(
                    imageMessage.type == MessageType.SentPicture ? R.id.sned_pic : R.id.receiver_picture
            );
            // A paid picture opens through the unlock dialog. On success it is marked unlocked,
            // shown, and unlocked on the server, and then its row is redrawn at the position of
            // the view holder stored in the view's tag.
            if (imageMessage.fetchMessage().isNeedPay()) {
                UnlockMessageModel unlockMessageModel = new UnlockMessageModel(imageMessage.messageId, imageMessage.ownerJid, targetJid,
                        imageMessage.unlockPrice, "private_img", imageMessage.mediaKey);
                showUnlockDialog(unlockMessageModel, new Runnable() {
                    @Override
                    public void run() {
                        ((ImageMessage) callEvent).locked = false;
                        DisplayPictureActivity.open(getContext(), img, "message_picture", imageMessage.imageUrl);
                        ChatUtils.unlockMessage(imageMessage, getLifecycleProvider(), new EmptyConsumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                Boolean success = (Boolean) o;

                                int updatePosition = ((RecyclerView.ViewHolder) view.getTag()).getAdapterPosition();
                                adapter.notifyItemChanged(updatePosition);
                            }
                        }, new EmptyErrorConsumer());
                    }
                });

            } else {
                DisplayPictureActivity.open(getContext(), img, "message_picture", imageMessage.imageUrl);
            }

        } else if (callEvent instanceof VideoCallMessage) {
            // A video-call row starts a call under the screen's own source; an invite row starts
            // one under "invite_video_chat" after logging the click.
            startVideoChat(sourceType);
        } else if (callEvent instanceof GiftMessage) {
            // Tapping a gift row plays its effect again.
            onPropReceived(ChatUtils.findPropById(((GiftMessage) callEvent).propId));

        } else if (callEvent instanceof InviteVideoChatMessage) {
            String starJid = targetJid;
            String target = selfJid;
            Map<String, Object> eventParams = EventLogger.newParams();
            eventParams.put("star_jid", starJid);
            eventParams.put("targetJid", target);
            EventLogger.logEvent("event_user_receive_video_invite_click_videochat", eventParams);
            startVideoChat("invite_video_chat");

        } else if (callEvent instanceof ShortVideoMessage) {
            ShortVideoMessage videoMessage = (ShortVideoMessage) callEvent;
            // A locked video goes through the unlock dialog the same way as a paid picture; an
            // unlocked one opens at once.
            if (videoMessage.locked) {

                UnlockMessageModel unlockMessageModel = new UnlockMessageModel(videoMessage.messageId,
                        videoMessage.ownerJid, targetJid, videoMessage.unlockPrice, "private_video", videoMessage.mediaKey);
                showUnlockDialog(unlockMessageModel, new Runnable() {
                    @Override
                    public void run() {
                        videoMessage.locked = false;

                        AnchorVideoInfo videoInfo = ChatUtils.toAnchorVideoInfo(videoMessage);
                        VideoActivity.launch(getContext(), videoInfo, targetJid, "message");

                        ChatUtils.unlockMessage(videoMessage, getLifecycleProvider(), new EmptyConsumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                Boolean success = (Boolean) o;

                                int updatePosition = ((RecyclerView.ViewHolder) view.getTag()).getAdapterPosition();
                                adapter.notifyItemChanged(updatePosition);
                            }
                        }, new EmptyErrorConsumer());
                    }
                });

            } else {
                AnchorVideoInfo videoInfo = ChatUtils.toAnchorVideoInfo(videoMessage);
                VideoActivity.launch(getContext(), videoInfo, targetJid, "message");
            }

        } else if (callEvent instanceof DemandGiftMessage) {
            DemandGiftMessage demandGift = (DemandGiftMessage) callEvent;
            // A demand that was already answered ignores further taps.
            if (demandGift.replied) {
                return;
            }
            EventLogger.logSendGiftMessage(demandGift, targetJid, "chatroom");
            MessageGiftsView giftPanel = binding.giftsView;
            VCProto.VPBProp giftProp = null;
            ArrayList<VCProto.VPBProp> list = (ArrayList<VCProto.VPBProp>) ChatUtils.getPropList();
            // The demanded gift is looked up in the prop list by id; if none matches, the gift
            // panel receives null.
            for (VCProto.VPBProp prop : list) {
                if (TextUtils.equals(demandGift.giftId, prop.id)) {
                    giftProp = prop;
                    break;
                }
            }

            // Only a successful send marks the demand as answered. The flag is saved both on the
            // row and in the stored message under "message-reply", so it survives a reload.
            if (giftPanel.sendGiftByClickAskForAnchor(giftProp)) {
                demandGift.replied = true;
                Message message = callEvent.fetchMessage();
                message.setValueForKey(true, "message-reply");
                DaoCore.updateEntity(message);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Keeps the footer state that onKeyboardChanged and the panel methods share: footerShown says
     * whether the keyboard or a panel occupies the footer, and keyboardShown mirrors the last
     * keyboard report. It also receives list touches and the recorder's callbacks.
     */
    public class VoiceInputController implements RecordCancelListener, TouchListener,
            RecordListener {

        /**
         * The message being recorded, kept so onRecordTimeUp can finish it.
         */
        public AudioMessage audioMessage;
        /** A voice clip is being recorded. */
        public boolean recording;
        public boolean footerShown = false;
        public boolean keyboardShown = false;
        /**
         * Built from ChatUtils in the constructor; showCancelHint starts it, and hideRecordViews
         * and onDestroy stop it.
         */
        public AnimationDrawable recordAnimation;

        public VoiceInputController() {
            recordAnimation = ChatUtils.getRecordAnimation(getContext());
        }

        public void toggleGiftPanel() {
            // Every call ends with the gift panel visible; a second call does not hide it. If the
            // footer was open with the keyboard up, the keyboard is hidden. If the footer was
            // closed, voice input switches back to typing and the footer is marked open.
            boolean wasShown = footerShown;
            if (wasShown) {
                if (keyboardShown) {
                    showContent();
                }
            } else {
                if (binding.chatInputView.isVisibleVoice()) {
                    binding.chatInputView.changeToInputMode();
                }
                footerShown = true;
            }
            hideInputAndScroll(keyboardOffset);
            hideStickerPanel();
            // The show is logged when the panel was not visible or the footer was closed.
            if (binding.giftsView.getVisibility() != View.VISIBLE || !wasShown) {
                EventLogger.logGiftFooterShow(true);
            }

            ViewGroup.LayoutParams params = binding.footerContainer.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The footer is the keyboard height plus keyboardOffset; for example, 800 px plus 180
            // px gives 980 px, matching the list padding set above.
            params.height = getKeyboardHeight() + keyboardOffset;
            binding.footerContainer.setLayoutParams(params);
            binding.giftsView.setVisibility(View.VISIBLE);
        }

        /** The sticker panel opens in the footer, in the keyboard's place. */
        public void showStickerPanel() {
            if (binding.chatInputView.isVisibleVoice()) {
                binding.chatInputView.changeToInputMode();
            }
            // The keyboard is hidden before the panel takes its place, and the footer is sized
            // like the keyboard.
            if (keyboardShown) {
                showContent();
            }
            footerShown = true;
            hideInputAndScroll(0);
            hideGiftPanel();
            adjustLayoutForKeyboard(binding.footerContainer);
            binding.stickerPanel.setVisibility(View.VISIBLE);
        }

        public void showGift() {
            toggleGiftPanel();
        }

        /** Back to typing: the panels close and the keyboard opens. */
        public void showInput() {
            hideGiftPanel();
            hideStickerPanel();
            footerShown = false;
            // Closes both panels and then opens the keyboard.
            focusAndShowKeyboard();
        }

        /** The footer switched to voice: the keyboard and panels close. */
        public void switchToVoice() {
            if (keyboardShown) {
                showContent();
            }
            hideGiftPanel();
            hideStickerPanel();
            footerShown = false;
            // With nothing left in the footer, it is collapsed.
            postCollapseFooter();
        }

        public void showGuide() {
            showTranslateGuide(MessageContentFragment.this);
        }

        public void showVideoRequest() {
            startVideoChat(sourceType);
        }

        /** Picks a picture to send (the answer comes to onActivityResult under 4470). */
        public void showPhotoPicker() {
            startActivityForResult(new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT)
                    .setType("image/*"), 4470);
        }

        /**
         * Sends go through the fragment's sendMessage, which charges by message type.
         */
        public void sendMessage(ChatMessage message) {
            MessageContentFragment.this.sendMessage(message);
        }

        /** The quick-reply list opened in the footer: the panels make room for it. */
        public void onReplyListOpened() {
            // Both panels close while the reply list is open.
            hideGiftPanel();
            hideStickerPanel();
        }

        /** The quick-reply list sits in the footer itself: closing it leaves the panels' room as it is. */
        public void onReplyListClosed() {
        }

        /** The talk button went down on an allowed voice message: the recording starts. */
        public void onVoiceStart(AudioMessage message) {
            audioMessage = message;
            recording = true;
            // Playback stops before recording starts. The listeners are set before startRecording
            // so every recorder callback reaches this controller.
            UserSession.getInstance().getAudioPlayer().stop();
            VoiceRecorder recorder = UserSession.getInstance().getVoiceRecorder();
            recorder.recordListener = this;
            recorder.stateListener = this;
            recorder.startRecording(UserSession.getInstance().getVoiceDir());
            showCancelHint();
            // The hint text starts as the cancel tip; onVoiceCancelTip and onVoiceContinueTip
            // switch it as the finger moves.
            binding.recordingText.setText(getContext().getString(R.string.cancel_tip));
        }

        /** The talk button came up: the clip is sent. */
        public void onVoiceEnd(AudioMessage message) {
            recording = false;
            // The clip is read from the recorder and sent in onRecordFinished.
            onRecordFinished(message);
        }

        /** The talk button came up in the cancel area: the clip is dropped. */
        public void onVoiceCancel() {
            recording = false;
            // The recorder is stopped, nothing is sent, and the recording views are hidden.
            UserSession.getInstance().getVoiceRecorder().stopRecording();
            hideRecordViews();
        }

        public void onVoiceCancelTip() {
            binding.recordingText.setText(getContext().getString(R.string.cancel_recording));
        }

        public void onVoiceContinueTip() {
            binding.recordingText.setText(getContext().getString(R.string.cancel_tip));
        }

        public final void hideGiftPanel() {
            // INVISIBLE keeps the panel's space in the layout.
            if (binding.giftsView.getVisibility() == View.VISIBLE) {
                binding.giftsView.setVisibility(View.INVISIBLE);
            }
        }

        public final void hideStickerPanel() {
            if (binding.stickerPanel.getVisibility() == View.VISIBLE) {
                binding.stickerPanel.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onRecordTimeUp() {
            // Marks the talk touch listener as started, then finishes the stored message the same
            // way as releasing the button.
            binding.chatInputView.getTalkTouchListener().hasStarted = true;
            onRecordFinished(audioMessage);
        }

        /**
         * Also runs with a null event from handleBackPressed; the event itself is never read.
         */
        @Override
        public void onTouch(MotionEvent event) {
            // An open footer collapses; if the keyboard is up, the panels hide and the keyboard
            // closes first. The billing tracker's "MessageChatView" entry is cleared as well.
            if (footerShown) {
                if (keyboardShown) {
                    hideGiftPanel();
                    hideStickerPanel();
                    showContent();
                }
                postCollapseFooter();
                footerShown = false;
                BillingStatTracker.getInstance().clear("MessageChatView");
            }
            // The reply list closes on any touch, even when the footer was already closed.
            if (binding != null) {
                binding.chatInputView.closeReplyList();
            }
        }

        /**
         * Shows the recording overlay and starts the animation if it is not already running.
         */
        public final void showCancelHint() {
            binding.recordingLayout.setVisibility(View.VISIBLE);
            binding.recordingImage.setImageDrawable(recordAnimation);
            binding.recordingText.setText(getContext().getString(R.string.cancel_recording));
            if (!recordAnimation.isRunning()) {
                recordAnimation.start();
            }
        }

        public final void hideRecordViews() {
            // Stops the animation and hides the tip, countdown and recording views together.
            recordAnimation.stop();
            binding.recordTipView.setVisibility(View.GONE);
            binding.countdownLayout.setVisibility(View.GONE);
            binding.recordingLayout.setVisibility(View.GONE);
        }

        @Override
        public void onRecordProgress(long progress) {
            // Hides the tip and shows the countdown with the recorder's progress value.
            binding.recordTipView.setVisibility(View.GONE);
            binding.countdownLayout.setVisibility(View.VISIBLE);
            binding.countdownText.setText(String.valueOf(progress));
        }

        public void onRecordFinished(AudioMessage message) {
            hideRecordViews();
            VoiceRecorder.Result result = UserSession.getInstance().getVoiceRecorder().getResult();
            // A successful recording fills in the path and duration and is sent as a voice
            // message. A result code of -1 shows the too-short toast, and any other failure is
            // dropped without notice.
            if (result.success) {
                message.voicePath = result.path;
                message.duration = result.duration;
                sendMessage(message);
            } else if (result.code == -1) {
                Toast.makeText(App.instance, getContext().getString(R.string.voice_too_short), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onRecordCancel() {
            hideRecordViews();
        }
    }

    /** A gift the gift panel picked goes out as a gift message; its source tags the send's log. */
    @Override
    public void sendGift(GiftSendParams params) {
        GemGiftMessage message = new GemGiftMessage();
        message.gift = params.prop;
        message.price = params.gemsPrice;
        // The source rides in as the caption, so an empty source makes sendMessage use the plain
        // observer; the gems are charged inside sendMessage.
        message.caption = params.source;
        sendMessage(message);
    }

    /** A sticker tapped in the sticker panel goes out as a sticker message once the send gate lets it. */
    @Override
    public void onMaterialSelected(VCProto.Material material) {
        MaterialMessage.Builder builder = MaterialMessage.builder();
        // The sticker gets the per-message price before the gate decides whether it is sent.
        builder.price = unitPrice.msgChatPrice;
        builder.material = material;
        MaterialMessage message = builder.build();
        if (ChatUtils.checkCanSend(message, getContext(), chatRoot)) {
            sendMessage(message);
        }
    }

    /** A picture picked to send is kept for the send, which then goes through the send gate. */
    @Override
    public void onAttachmentSelected(String url, String thumbUrl) {
        // The paths are stored before the gate because sendMessage's picture case takes them back
        // from the uploader.
        UserSession.getInstance().getUploader().put(url, thumbUrl);
        PictureMessage message = new PictureMessage();
        message.price = unitPrice.msgChatPrice;
        if (ChatUtils.checkCanSend(message, getContext(), chatRoot)) {
            sendMessage(message);
        }
    }

    /** The coin store opens inside the gift panel, so the panel is shown first. */
    @Override
    public void prepareRecharge() {
        // onGiftClick opens the gift panel, since toggleGiftPanel always leaves it visible.
        onGiftClick();
    }

    /** What the unlock dialog runs once the backend unlocked the message: it opens the media. */
    public static class UnlockCallback implements UnlockMessageDialog.UnlockListener {

        /**
         * Set once in the constructor by showUnlockDialog's caller and not changed afterwards.
         */
        public final Runnable afterUnlock;

        public UnlockCallback(Runnable afterUnlock) {
            this.afterUnlock = afterUnlock;
        }
    }
}
