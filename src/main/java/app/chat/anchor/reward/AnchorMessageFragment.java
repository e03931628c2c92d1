/*
 * Runs a one-to-one chat screen for a user who can earn a tiered reward by replying. It binds the
 * input, gift and emoji panels, routes voice recording and keyboard events, resends failed
 * messages, and sends gifts, materials and attachments through the session's shared sender.
 * bindChatUi builds the UI and calls loadRewardStatus, which fetches the peer's reward level and
 * status and repaints a four-step progress bar. onNewMessage and onMessageCompleted fetch it
 * again, and onMessageCompleted first claims coins and animates the earned amount.
 * lastRewardPosition, smsEnabled and skipNextCheck carry state between these calls and, through
 * canShowSmsBar, decide whether later fetches run at all.
 */
package app.chat.anchor.reward;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import co.chatsdk.xmpp.XMPPManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.chat.content.AbsMessageFragment;
import com.lorvavan.chat.module.chat.footer.sticker.EmojisView;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import co.chatsdk.core.session.NM;

import prefs.AppPreferences;
import app.config.AppConstants;
import app.binding.FragmentMessageAnchorBinding;
import app.session.SessionManager;
import app.session.SessionManager;
import app.chat.util.ChatUtils;
import app.ingress.entry.callback.CountProvider;
import app.live.chat.module.im.dialog.PrivacyPriceDialog;
import app.main.core.module.chat.history.binder.message.CallEvent;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.module.chat.history.binder.message.model.DemandGiftMessage;
import app.main.core.module.chat.history.binder.message.model.GiftEntryMessage;
import app.main.core.module.chat.history.binder.message.model.InviteVideoChatMessage;
import app.main.core.module.chat.history.binder.message.model.PictureMessage;
import app.main.core.module.chat.history.binder.message.model.ShortVideoMessage;
import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import app.main.core.module.chat.history.binder.message.model.VoiceMessage;
import app.ui.chat.scroll.TouchListener;
import app.ui.chat.scroll.VisibilityScrollListener;
import app.live.chat.module.message.event.ChatItemHost;
import app.chat.model.ChatMessage;
import app.live.chat.module.message.event.DemandMessage;
import app.chat.message.UserSession;
import app.chat.repository.MessageSender;
import app.chat.repository.voice.RecordCancelListener;
import app.chat.repository.voice.RecordListener;
import app.chat.repository.voice.VoiceRecorder;
import app.popup.ui.RewardSmsRuleDialog;
import util.FileUtils;
import app.analytics.EventLogger;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.KeyboardHeightWatcher;
import com.lorvavan.chat.utility.ViewColors;

import java.util.ArrayList;
import java.util.Map;

public class AnchorMessageFragment extends AbsMessageFragment<FragmentMessageAnchorBinding> implements VisibilityScrollListener.Listener,
        KeyboardHeightWatcher.KeyboardHeightListener, EmojisView.ICoinsEnoughSendEmojiListener, View.OnClickListener, ChatItemHost {

    /**
     * Created in bindChatUi and used as the message list's touch listener and the input view's
     * state controller. It stays null until then, which is why onKeyboardVisibilityChanged checks
     * it first.
     */
    public RecordingTouchListener recordListener;
    /**
     * Built on the root view in bindChatUi, with its listener field set to this fragment so that
     * height changes reach onKeyboardVisibilityChanged.
     */
    public KeyboardHeightWatcher keyboardHelper;
    /**
     * Started by setCellsPartialDone on the right half of a step that is in progress (status 1 or
     * 2).
     */
    public Animation leaveWorkingAnim;
    /**
     * Played on the right half of a step that has just finished, by animateRewardCell and by the
     * level-4, status-3 branch of loadRewardStatus.
     */
    public Animation stepCompleteAnim;
    /**
     * Set true by onKeyboardOpened. While it is true, onTouch and handleBackPressed dismiss the
     * keyboard, and onKeyboardVisibilityChanged skips calling onKeyboardOpened again.
     */
    public boolean keyboardVisible = false;
    /**
     * Last reward state applied by loadRewardStatus, as {level, status}; {0, 0} means no state is
     * known. Each new response is compared with it to choose step animations and to decide whether
     * to send the change broadcast, and canShowSmsBar reads it.
     */
    public int[] lastRewardPosition = new int[2];
    /**
     * Mirrors the last value loadRewardStatus passed to inputView.setSmsVisible. It is true only
     * while the reward status is 1 or 2.
     */
    public boolean smsVisible = false;
    /**
     * Cleared when a status response carries no reward entries. While lastRewardPosition is still
     * {0, 0}, this flag alone decides canShowSmsBar, so clearing it stops fetches triggered by
     * message events.
     */
    public boolean smsEnabled = true;
    /**
     * Copied from each incoming message's skipRewardStatus flag in onNewMessage. When true,
     * onMessageCompleted requests the reward even if canShowSmsBar is false, then resets the flag
     * so the override applies once.
     */
    public boolean skipNextCheck = false;
    /**
     * Compared with the gift id in onGiftChosen: only a matching gift is sent with demand set to
     * true and the active call source as its description.
     */
    public String demandGiftId = "";

    // Sends the welcome message once the recharge service conversation is still empty.
    public Runnable welcomeMessageTask = new Runnable() {
        @Override
        public void run() {
            // Posted 1000 ms after binding for the pay-help target and removed in onDestroy. The
            // count check keeps a greeting out of a conversation whose messages have already
            // loaded.
            if (adapter != null && adapter.messageCount() <= 0) {
                String welcomeText = getString(R.string.aihelp_private_welcome_message);
                // Returns when the string resource resolves to empty text, so no blank message is
                // created.
                if (TextUtils.isEmpty(welcomeText)) {
                    return;
                }
                // Creates the text message on the current thread through the chat SDK. Both
                // callbacks ignore the outcome, so a failed creation shows nothing to the user.
                FileUtils.subscribe(NM.thread().createMessageWithText(welcomeText, true, threadHolder.getThread()),
                        message -> {
                        }, throwable -> {
                        });
            }
        }
    };

    /**
     * Claims the reply reward when a message completes, only for users whose role is 1. When
     * income is above zero it shows a toast, finds which step pays exactly that income in the
     * cached rewardSMSInfo, and animates a "+income" label from that step's coin cell. Success and
     * failure are both logged, and after a success the bar is refreshed if canShowSmsBar still
     * allows it.
     */
    @Override
    public void onMessageCompleted() {
        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfoCopy();
        if (userInfo != null && userInfo.role == 1) {
            // Unless skipNextCheck forces the claim, nothing is requested once canShowSmsBar says
            // the ladder is finished or rewards are disabled.
            if (!skipNextCheck && !canShowSmsBar()) {
                return;
            }
            skipNextCheck = false;
            FileUtils.request(ApiProvider.requestRewardSMSAnchor(targetJid), threadTransformer(),
                    rewardSMSAnchorResponse -> {
                        int status = rewardSMSAnchorResponse.status;
                        int income = rewardSMSAnchorResponse.income;
                        // Zero income means nothing was earned: there is no toast and no
                        // animation, but the result is still logged and the bar still refreshed.
                        if (income > 0) {
                            Toast.makeText(App.instance, getString(R.string.reward_sms_get_coins, income), Toast.LENGTH_LONG).show();
                            View beginCell = null;
                            VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfoCopy();
                            int level = 0;
                            if (mainInfo != null && mainInfo.rewardSMSInfo != null) {
                                // The first entry in array order whose configured income equals
                                // the earned amount sets the level. If no entry matches, level
                                // stays 0, beginCell stays null and the animation is skipped.
                                for (VCProto.RewardSMSInfo info : mainInfo.rewardSMSInfo) {
                                    if (info.income == income) {
                                        level = info.level;
                                        break;
                                    }
                                }
                            }
                            final TextView incomeCoins = binding.incomeCoins;
                            switch (level) {
                                case 1:
                                    beginCell = binding.rewardBar.stepOneCoins;
                                    break;
                                case 2:
                                    beginCell = binding.rewardBar.stepTwoCoins;
                                    break;
                                case 3:
                                    beginCell = binding.rewardBar.stepThreeCoins;
                                    break;
                                case 4:
                                    beginCell = binding.rewardBar.stepFourCoins;
                                    break;
                            }
                            if (beginCell != null) {
                                incomeCoins.clearAnimation();
                                // Both locations are window coordinates, so subtracting them gives
                                // the cell's offset inside rewardContainer. Example: cell at (300,
                                // 520) and container at (20, 400) give a top margin of 120 and a
                                // left offset of 280.
                                int[] beginCellLocation = new int[2], parentLocation = new int[2];
                                beginCell.getLocationInWindow(beginCellLocation);
                                binding.rewardContainer.getLocationInWindow(parentLocation);
                                final int parentWidth = binding.rewardContainer.getWidth();
                                final int incomeCoinsWidth = incomeCoins.getWidth();
                                final int moveUpPixels = beginCellLocation[1] - parentLocation[1],
                                        moveLeftPixels = beginCellLocation[0] - parentLocation[0];
                                ViewGroup.LayoutParams lp = incomeCoins.getLayoutParams();
                                if (lp instanceof FrameLayout.LayoutParams) {
                                    FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
                                    if (flp != null) {
                                        flp.topMargin = moveUpPixels;
                                        // In right-to-left layouts the start margin is measured
                                        // from the right edge: parentWidth − leftOffset −
                                        // labelWidth. Example: width 700, offset 280 and label 60
                                        // give 360.
                                        if (DimenUtils.isRtl()) {
                                            flp.setMarginStart(parentWidth - moveLeftPixels - incomeCoinsWidth);
                                        } else {
                                            flp.leftMargin = moveLeftPixels;
                                        }
                                        incomeCoins.setLayoutParams(flp);
                                        incomeCoins.setText("+" + income);
                                        incomeCoins.setVisibility(View.VISIBLE);
                                        // A fresh animation is loaded for each reward. Attaching
                                        // the listener just after startAnimation still works,
                                        // because the animation only begins on the next drawn
                                        // frame.
                                        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.reward_add_coins_anim);
                                        if (animation != null) {
                                            incomeCoins.startAnimation(animation);
                                            animation.setAnimationListener(new HideViewListener(AnchorMessageFragment.this, incomeCoins));
                                        }
                                    }
                                }
                            }
                        }
                        EventLogger.logRewardSmsCoinsResult(true, "", rewardSMSAnchorResponse.income, targetJid);
                        // Refreshes only when canShowSmsBar still allows it, so a finished ladder
                        // (level 4, status 3) stops further status fetches.
                        if (canShowSmsBar()) {
                            loadRewardStatus(false);
                        }
                    },
                    throwable -> {
                        throwable.getLocalizedMessage();
                        EventLogger.logRewardSmsCoinsResult(false, throwable.getMessage(), 0, targetJid);
                    });
        }
    }

    /**
     * True only for ordinary peers, meaning the target is not the user's own JID, the pay-help
     * service or the manager. This is the same three-way test used in bindChatUi and onViewReady.
     */
    @Override
    public boolean canShowStarInvite() {
        return !TextUtils.equals(targetJid, userJid) &&
                !TextUtils.equals(targetJid, XMPPManager.shared().getPayHelpServiceName()) &&
                !TextUtils.equals(targetJid, SessionManager.getInstance().getManagerJid());
    }

    /**
     * Handles list touches, voice-recorder callbacks and panel hiding for the fragment. It writes
     * directly to the outer fragment's binding, so it is created only inside bindChatUi.
     */
    public class RecordingTouchListener implements RecordListener, TouchListener, RecordCancelListener {

        /**
         * Updated on every keyboard visibility change; onTouch closes the keyboard and panels only
         * while it is true.
         */
        public boolean keyboardOpen = false;

        /** The screen the footer's controls act on. */
        public final AnchorMessageFragment fragment = AnchorMessageFragment.this;

        /**
         * A single drawable is reused for every recording. showRecordingUi starts it only if it is
         * not already running; hideRecordingUi and onDestroy stop it.
         */
        public AnimationDrawable recordingAnim = ChatUtils.getRecordAnimation(getContext());

        /**
         * handleBackPressed calls this with a null event, so the body must not read the event. A
         * touch while the keyboard is visible schedules a delayed PaddingUpdater, and also hides
         * the panels and keyboard if keyboardOpen is set.
         */
        @Override
        public void onTouch(MotionEvent event) {
            if (keyboardVisible) {
                if (keyboardOpen) {
                    hideBottomPanels();
                    AnchorMessageFragment.this.showContent();
                }
                scheduleScrollToBottom(AnchorMessageFragment.this);
            }
        }

        /**
         * When the recorder's time limit is reached, flags the talk touch listener's action as
         * done and then finishes the recording through the same onRecordEnd path as a normal
         * release.
         */
        @Override
        public void onRecordTimeUp() {
            binding.inputView.getTalkTouchListener().actionDone = true;
            onRecordEnd();
        }

        /**
         * Shows the recording overlay with the cancel hint and starts the shared animation only if
         * it is idle, so repeated calls do not restart it.
         */
        public final void showRecordingUi() {
            binding.recordingLayout.setVisibility(View.VISIBLE);
            binding.recordingImage.setImageDrawable(recordingAnim);
            binding.recordingHint.setText(getContext().getString(R.string.cancel_recording));

            if (!recordingAnim.isRunning()) {
                recordingAnim.start();
            }
        }

        /**
         * Hides the tip, the countdown and the overlay together, so a cancelled recording and a
         * finished one leave the same UI behind.
         */
        public final void hideRecordingUi() {
            recordingAnim.stop();

            binding.recordingTip.setVisibility(View.GONE);
            binding.countdownLayout.setVisibility(View.GONE);

            binding.recordingLayout.setVisibility(View.GONE);
        }

        /**
         * Hides the overlay before stopping the recorder. A successful result is sent as a voice
         * message with its path and duration. Result code -1 shows a too-short toast, and any
         * other failure ends silently.
         */
        public void onRecordEnd() {
            hideRecordingUi();

            VoiceRecorder.Result result = UserSession.getInstance().getVoiceRecorder().stop();
            if (result.success) {
                UserSession.getInstance().getSender().sendVoice(threadHolder, result.path, result.duration)
                        .subscribe(new SendObserver());
            } else if (result.code == -1) {
                Toast.makeText(App.instance, getContext().getString(R.string.voice_too_short), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Panels are set INVISIBLE rather than GONE, so they keep their layout space while hidden.
         */
        public final void hideBottomPanels() {
            if (binding.giftPanel.getVisibility() == View.VISIBLE) {
                binding.giftPanel.setVisibility(View.INVISIBLE);
            }

            hideStickerPanel();
        }

        public final void hideStickerPanel() {
            if (binding.emojiPanel.getVisibility() == View.VISIBLE) {
                binding.emojiPanel.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onRecordCancel() {
            hideRecordingUi();
        }

        /**
         * Replaces the tip with the countdown and shows the given time value as plain digits, with
         * no formatting.
         */
        @Override
        public void onRecordProgress(long time) {
            binding.recordingTip.setVisibility(View.GONE);

            binding.countdownLayout.setVisibility(View.VISIBLE);
            binding.countdownText.setText(String.valueOf(time));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_anchor;
    }

    /**
     * Returns null for both the input presenter and the input container; the layout's inputView is
     * bound directly in bindChatUi instead.
     */
    @Override
    public CountProvider createInputPresenter() {
        return null;
    }

    @Override
    public ViewGroup getInputContainer() {
        return null;
    }

    /**
     * Builds the whole chat UI from binding, targetJid and threadHolder. It runs from both
     * onViewReady and onViewRestored, so each call creates a new RecordingTouchListener and
     * KeyboardHeightWatcher and registers this fragment with the dispatcher. The record listener
     * must exist before it is given to the list and the input view, which is why it is created
     * first.
     */
    @SuppressLint("CheckResult")
    public final void bindChatUi() {
        // For service targets, the user's own JID hides the input entirely, while the pay-help
        // service and the manager get the office-style input.
        if (TextUtils.equals(targetJid, userJid) || TextUtils.equals(targetJid, XMPPManager.shared().getPayHelpServiceName())
                || TextUtils.equals(targetJid, SessionManager.getInstance().getManagerJid())) {
            binding.inputView.bindOfficeUi();
            binding.inputView.setVisibility(TextUtils.equals(targetJid, userJid) ? View.GONE : View.VISIBLE);
        } else {
            binding.inputView.bindAnchorUi();
        }

        setupRecyclerView(binding.messageList);

        recordListener = new RecordingTouchListener();
        binding.messageList.setTouchEventListener(recordListener);
        // Top padding equal to the status bar height keeps content below the status bar;
        // onKeyboardOpened reapplies the same top value while adding bottom padding.
        binding.contentLayout.setPadding(0, statusBarHeight, 0, 0);

        //listen to keyboard
        keyboardHelper = new KeyboardHeightWatcher(binding.getRoot());
        keyboardHelper.listener = this;

        binding.inputView.setInputStateController(recordListener);
        binding.inputView.setTargetJid(targetJid);

        // Hands the base class's permission callbacks to the input view.
        permissionListener = binding.inputView;

        binding.emojiPanel.setOnStickerClickListener(this);
        binding.emojiPanel.setRoot(getChatRoot());
        binding.giftPanel.setFragmentManager(getChildFragmentManager());
        binding.rewardBar.getRoot().setOnClickListener(this);

        binding.giftPanel.setICoinEnoughSendGiftListener(this);
        binding.giftPanel.setRoot(getChatRoot());

        // Registers with the session dispatcher; onDestroy removes this fragment again, so the two
        // calls must stay paired.
        app.chat.message.UserSession.getInstance().getDispatcher().listeners.add(this);

        String title = "";
        if (TextUtils.equals(targetJid, userJid)) {
            title = getString(R.string.official);
            binding.floatView.setEnableFloat(false);
        } else if (TextUtils.equals(targetJid, XMPPManager.shared().getPayHelpServiceName())) {
            title = getString(R.string.recharge_service_name);
            // The welcome task runs after 1000 ms, so the thread's messages can load before
            // welcomeMessageTask checks whether the list is empty.
            handler.postDelayed(welcomeMessageTask, 1000L);
            binding.floatView.setEnableFloat(false);
        } else if (TextUtils.equals(targetJid, SessionManager.getInstance().getManagerJid())) {
            title = getString(R.string.mine_my_manager);
            binding.floatView.setEnableFloat(false);
        } else {
            // Only an ordinary peer with a profile gets a name title, online status, an account
            // request and the float view. Without a profile the title stays empty.
            if (threadHolder.profile != null) {
                title = threadHolder.profile.getName();
                binding.titleBar.setTargetJid(targetJid);

                // A list containing only the title bar lets fetchOnlineStatuses update its status
                // display. The subscription is tied to the fragment lifecycle, and errors are
                // ignored.
                ArrayList userStatusViewList = new ArrayList<>();
                userStatusViewList.add(binding.titleBar);
                ChatUtils.fetchOnlineStatuses(userStatusViewList, bindToLifecycle())
                        .subscribe(b3 -> {
                        }, e -> {
                        });

                UserProfile profile = threadHolder.profile;
                if (profile != null) {
                    String jId = profile.getJId();
                    if (!TextUtils.isEmpty(jId)) {
                        // Requests account data for this single peer JID. Results go to
                        // CoinsUpdateConsumer or ErrorConsumer, and the request is dropped at the
                        // fragment's DESTROY event.
                        RequestParams params = new RequestParams();
                        params.put("targetJid", new String[]{jId});
                        params.put("action", AppConstants.ACCOUNT_ACTION);
                        FileUtils.request(ApiProvider.requestAccountService(params),
                                FileUtils.bindUntil(lifecycleSubject, com.trello.rxlifecycle2.android.FragmentEvent.DESTROY),
                                new CoinsUpdateConsumer(this), new ErrorConsumer(this));
                    }
                }
                binding.floatView.startFloat();
            }
        }
        binding.titleBar.setTargetName(title);
        binding.titleBar.setAvatar(threadHolder.profile);
        binding.titleBar.hideIconReport();

        // Both animations are loaded before loadRewardStatus, because its callback starts them on
        // the step cells.
        leaveWorkingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.reward_leave_working);
        stepCompleteAnim = AnimationUtils.loadAnimation(getContext(), R.anim.reward_step_complete);
        // Passing true marks this as the setup fetch; at level 4, status 3 the bar is then hidden
        // instead of being shown as finished.
        loadRewardStatus(true);
    }

    /**
     * Sizes the keyboardSpace view to getKeyboardHeight so the input sits where the keyboard will
     * open, and does nothing when the height already matches. Example: a stored height of 800
     * against a current 0 sets the height and top padding to 800.
     */
    public final void adjustInputPadding() {
        ViewGroup.LayoutParams layoutParams = binding.keyboardSpace.getLayoutParams();
        if (layoutParams.height != AnchorMessageFragment.this.getKeyboardHeight()) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = AnchorMessageFragment.this.getKeyboardHeight();

            binding.keyboardSpace.setPadding(0, AnchorMessageFragment.this.getKeyboardHeight(), 0, 0);
        }
    }

    /**
     * Focuses the input's focus view and then asks the system to show the soft keyboard for it.
     */
    public void focusInput() {
        binding.inputView.requestViewFocus();
        UIHelper.showSystemKeyBoard(getContext(), binding.inputView.getFocusView());
    }

    /**
     * Resends a failed message by switching on its type index and calling the matching sender with
     * the cast message. Each branch subscribes a SendObserver built with true. Any index not
     * listed does nothing.
     */
    @Override
    public void onResend(CallEvent message) {
        switch (message.type.index) {
            case 12: {
                UserSession.getInstance().getSender().sendTranslation(threadHolder.getThread(), (ChatTranslation) message)
                        .subscribe(new SendObserver(true));
                break;
            }
            case 22: {
                UserSession.getInstance().getSender().sendVoice(threadHolder, (VoiceMessage) message)
                        .subscribe(new SendObserver(true));
                break;
            }
            case 42: {
                UserSession.getInstance().getSender().sendPicture(threadHolder, (PictureMessage) message)
                        .subscribe(new SendObserver(true));
                break;
            }
            case 52: {
                UserSession.getInstance().getSender().sendShortVideo(threadHolder, (ShortVideoMessage) message)
                        .subscribe(new SendObserver(true));
                break;
            }
            case 62: {
                UserSession.getInstance().getSender().sendSticker(threadHolder, (StickerMessage) message)
                        .subscribe(new SendObserver(true));
                break;
            }
            // Rebuilds the video invite through the chat SDK using the failed message's entity ID,
            // maps it to a row, and uses up one free message, just as onLongClick does.
            case 111: {
                MessageSender sender = UserSession.getInstance().getSender();
                co.chatsdk.core.dao.Thread thread = threadHolder.getThread();
                CallEvent inviteMessage = (InviteVideoChatMessage) message;
                NM.thread().sendInviteVideoMessage(thread, inviteMessage.fetchMessage().getEntityID())
                        .map(sender::toRow).subscribe(new SendObserver(true));
                ChatUtils.useFreeMessage();
                break;
            }
            // Sends the demand gift again with the failed message's fromActivity flag, text, gift
            // id and price, together with its entity ID.
            case 502: {
                MessageSender sender = UserSession.getInstance().getSender();
                co.chatsdk.core.dao.Thread thread = threadHolder.getThread();
                DemandGiftMessage demandGiftMessage = (DemandGiftMessage) message;
                NM.thread().sendMessageWithDemandGift(demandGiftMessage.fromActivity, demandGiftMessage.text, demandGiftMessage.giftId,
                        demandGiftMessage.price, thread, demandGiftMessage.fetchMessage().getEntityID())
                        .map(sender::toRow).subscribe(new SendObserver(true));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Finds the first GiftEntryMessage in the adapter. It removes that entry when no free messages
     * remain and otherwise refreshes it, then stops, so only one entry is ever touched. Example:
     * freeMsgs 0 removes it, and freeMsgs 3 redraws it.
     */
    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        final int freeMsgs = SessionManager.getInstance().getFreeMsgs();

        if (adapter != null) {
            for (int i = 0, count = adapter.size(); i < count; i++) {
                if (adapter.getMessage(i) instanceof GiftEntryMessage) {
                    if (freeMsgs <= 0) {
                        adapter.removeMessage(i);
                        break;
                    } else {
                        adapter.refreshMessage(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only the reward bar's root view opens the rules dialog, tagged with source "chatroom"; other
     * clicks are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.rewardBar.getRoot()) {
            RewardSmsRuleDialog fragment = new RewardSmsRuleDialog();
            Bundle bundle = new Bundle();
            bundle.putString("source", "chatroom");
            fragment.setArguments(bundle);
            fragment.show(getFragmentManager(), "RewardSmsRuleDialog");
        }
    }

    /**
     * Tears down what bindChatUi and the recorder set up: the record animation, the list touch
     * listener, the float view, the pending welcome task, audio playback, the recorder listeners
     * and the dispatcher registration.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (recordListener != null && recordListener.recordingAnim != null && recordListener.recordingAnim.isRunning()) {
            recordListener.recordingAnim.stop();
        }
        // The binding and handler are checked for null because this cleanup can run when setup
        // never finished.
        if (binding != null) {
            binding.messageList.setTouchEventListener(null);
            binding.floatView.stopFloat();
        }

        if (handler != null) {
            handler.removeCallbacks(welcomeMessageTask);
        }

        app.chat.message.UserSession.getInstance().getAudioPlayer().stop();
        // The recorder comes from the session singleton and outlives this fragment, so its
        // listeners are cleared to stop callbacks into a destroyed screen.
        UserSession.getInstance().getVoiceRecorder().recordListener = null;
        UserSession.getInstance().getVoiceRecorder().stateListener = null;

        app.chat.message.UserSession.getInstance().getDispatcher().listeners.remove(this);
    }

    /**
     * Binds the UI, then for the pay-help and manager targets prepares the keyboard space. With no
     * saved height (preference 0 or below) a ReloadRunnable runs after 200 ms; otherwise the
     * padding is applied at once. Messages load last.
     */
    @Override
    public void onViewReady() {
        bindChatUi();
        if (TextUtils.equals(targetJid, userJid) ||
                TextUtils.equals(targetJid, XMPPManager.shared().getPayHelpServiceName()) ||
                TextUtils.equals(targetJid, SessionManager.getInstance().getManagerJid())) {
            if (!TextUtils.equals(targetJid, userJid)) {
                if (AppPreferences.getInstance().getInt("message_soft_input_height") <= 0) {
                    handler.postDelayed(new ReloadRunnable(this), 200L);
                } else {
                    adjustInputPadding();
                }
            }
        }

        loadMessages();
    }

    /**
     * A restored view is bound again but does not call loadMessages.
     */
    @Override
    public void onViewRestored() {
        bindChatUi();
    }

    /**
     * While the keyboard is visible, back dismisses the keyboard and panels through onTouch(null)
     * and returns false; otherwise it returns true.
     */
    @Override
    public boolean handleBackPressed() {
        if (keyboardVisible) {
            recordListener.onTouch(null);
            return false;
        }
        return true;
    }

    @Override
    public void initStatusBar() {
        UIHelper.fixStatusBar(binding.titleBar);
    }

    /**
     * Saves the height when the keyboard opens and resizes the spacer for any positive height. On
     * the first open it calls onKeyboardOpened and hides the panels. On close it schedules the
     * delayed update only when no gift panel, emoji panel or voice input is showing, so those
     * panels are not disturbed.
     */
    @Override
    public void onKeyboardVisibilityChanged(boolean open, int keyboardHeight) {
        if (open) {
            UIHelper.saveKeyboardHeight(keyboardHeight);
        }

        if (keyboardHeight > 0) {
            adjustInputPadding();
        }

        if (recordListener != null) {
            if (open) {
                if (!keyboardVisible) {
                    onKeyboardOpened(this);
                }
                recordListener.hideBottomPanels();
            } else {
                if (binding.giftPanel.getVisibility() != View.VISIBLE && binding.emojiPanel.getVisibility() != View.VISIBLE
                        && !binding.inputView.isVisibleVoice()) {
                    scheduleScrollToBottom(AnchorMessageFragment.this);
                }
            }

            recordListener.keyboardOpen = open;
        }
    }

    /**
     * Marks the keyboard visible and stops the list from dispatching touches. It moves the
     * keyboard gap into contentLayout's bottom padding and clears keyboardSpace's padding so the
     * gap is not counted twice, then scrolls to the last message.
     */
    public static void onKeyboardOpened(AnchorMessageFragment fragment) {
        fragment.keyboardVisible = true;

        fragment.binding.messageList.setAllowDispatcher(false);
        fragment.binding.contentLayout.setPadding(0, fragment.statusBarHeight, 0, fragment.getKeyboardHeight());
        fragment.binding.keyboardSpace.setPadding(0, 0, 0, 0);
        fragment.binding.messageList.scrollToPosition(fragment.adapter.lastPosition());

        fragment.binding.inputView.setSmsVisible(false);//键盘打开就隐藏
    }

    /**
     * Posts a PaddingUpdater on the fragment's handler after 200 ms. Each call posts its own
     * updater, and none of them are removed in onDestroy.
     */
    public static void scheduleScrollToBottom(AnchorMessageFragment fragment) {
        fragment.handler.postDelayed(new PaddingUpdater(fragment), 200L);
    }

    @Override
    public void loadData() {
        loadThread();
    }

    /**
     * Hides the keyboard and clears focus from the input's focus view; does nothing when there is
     * no focus view.
     */
    @Override
    public void showContent() {
        View view = binding.inputView.getFocusView();
        if (view != null) {
            UIHelper.hideSystemKeyBoard(getContext(), view);
            view.clearFocus();
        }
    }

    @Override
    public ImageView getBackgroundView() {
        return binding.chatBackground;
    }

    /**
     * Sends the chosen material using its name, id and thumbnail, with 0 as the last argument.
     */
    @Override
    public void onMaterialSelected(VCProto.Material material) {
        UserSession.getInstance().getSender().sendMaterial(threadHolder, material.name, material.id, material.thumbUrl, 0)
                .subscribe(new SendObserver());
    }

    /**
     * Handles only messages of type 3, treated as demand gifts. The gift is sent as a new message
     * with a null entity ID, and a choose-gift event is then logged with the gift's id, price and
     * title.
     */
    @Override
    public void onGiftChosen(ChatMessage message) {
        if (message.getType() == 3) {
            DemandMessage demandGiftMessage = (DemandMessage) message;
            String demandGiftId = demandGiftMessage.giftId;
            int price = demandGiftMessage.price;
            String desc = null;
            boolean demand = false;
            // When the id matches demandGiftId, demand is set and the active call source is used
            // as the text. If that source is empty, or the ids differ, the description falls back
            // to the generic demand string.
            if (TextUtils.equals(demandGiftId, this.demandGiftId)) {
                desc = ChatUtils.getActiveCallSource();
                demand = true;
            }
            if (TextUtils.isEmpty(desc)) {
                desc = getString(R.string.gift_demand_desc);
            }

            MessageSender sender = UserSession.getInstance().getSender();
            co.chatsdk.core.dao.Thread thread = threadHolder.getThread();
            NM.thread().sendMessageWithDemandGift(demand, desc, demandGiftId, price, thread, null)
                    .map(sender::toRow).subscribe(new SendObserver());

            // An id with no matching prop is logged with an empty gift name.
            VCProto.VPBProp prop = ChatUtils.findPropById(demandGiftMessage.giftId);
            String propName = prop != null ? prop.title : "";

            Map<String, Object> params = EventLogger.newParams();
            params.put("gift_id", demandGiftMessage.giftId);
            params.put("price", String.valueOf(demandGiftMessage.price));
            params.put("gift_name", propName);
            params.put("from_jid", SessionManager.getCurrentJid());
            params.put("to_jid", targetJid);
            params.put("source", "chatroom");
            EventLogger.sendEvent("event_star_choose_gift", params);
        }
    }

    /**
     * Sends a cloud image, letting an ordinary peer set a price first. The price picker opens only
     * when the main info lists privacy prices and the target is not the service, pay-help or
     * manager JID. Otherwise the callback runs at once with 0 coins.
     */
    @Override
    public void onAttachmentSelected(final String url, final String fileName) {
        PrivacyPriceDialog.Callback callback = new PrivacyPriceDialog.Callback() {
            public void onPriceSelected(int coins) {
                // Any positive coin value marks the image private at that price; 0 sends it as a
                // normal image.
                boolean isPrivate = coins > 0;
                MessageSender sender = UserSession.getInstance().getSender();
                // The send is subscribed on the IO scheduler and observed on the main thread, so
                // SendObserver runs on the UI thread.
                NM.thread().sendMessageWithCloudImage(fileName, url, threadHolder.getThread(), isPrivate, coins, null)
                        .map(sender::toRow).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SendObserver());
            }
        };

        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfoCopy();
        int[] prices = mainInfo != null ? mainInfo.privacyMsgPrice : null;
        if (prices != null && prices.length > 0 && !TextUtils.equals(co.chatsdk.xmpp.XMPPManager.shared().getServiceName(), targetJid)
                && !TextUtils.equals(XMPPManager.shared().getPayHelpServiceName(), targetJid)
                && !TextUtils.equals(SessionManager.getInstance().getManagerJid(), targetJid)) {
            PrivacyPriceDialog dialog = PrivacyPriceDialog.newInstance(prices);
            dialog.callback = callback;
            dialog.show(getChildFragmentManager(), PrivacyPriceDialog.class.getName());
        } else {
            callback.onPriceSelected(0);
        }
    }

    /**
     * Returns when the fragment is detached. Showing the bar logs a show event every time and pads
     * the list's top by 111 dp to clear the bar. Hiding the bar removes that padding. The 10 dp
     * side padding applies in both cases.
     */
    public final void setRewardBarVisible(int level, int state, boolean show) {
        if (getContext() == null) {
            return;
        }

        int paddingLR = DimenUtils.dp(10);
        if (show) {
            Map<String, Object> params = EventLogger.newParams();
            params.put("level", String.valueOf(level));
            params.put("status", String.valueOf(state));
            params.put("star_jid", SessionManager.getCurrentJid());
            params.put("target_jid", targetJid);
            EventLogger.sendEvent("event_message_reward_sms_status_show", params);
            binding.rewardBar.getRoot().setVisibility(View.VISIBLE);
            binding.messageList.setPadding(paddingLR, DimenUtils.dp(111), paddingLR, 0);
        } else {
            binding.rewardBar.getRoot().setVisibility(View.GONE);
            binding.messageList.setPadding(paddingLR, 0, paddingLR, 0);
        }
    }

    /**
     * Fetches the peer's reward state and, while the activity is alive, paints the bar: the income
     * text, the connecting lines, each step's cell state and the transition animations. It then
     * records the new state, broadcasts a change, and shows or hides the SMS input. dialogShow is
     * true only for the setup call from bindChatUi.
     */
    public final void loadRewardStatus(final boolean dialogShow) {
        FileUtils.request(ApiProvider.requestRewardSMSStatus(new String[]{targetJid}), threadTransformer(),
                rewardSMSStatusResponse -> {
                    if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                        rewardSMSStatusResponse.toString();
                        // Only response status 1 is handled; any other status leaves the bar and
                        // all stored state untouched.
                        if (rewardSMSStatusResponse.status == 1) {
                            if (rewardSMSStatusResponse.rewardSMSStatus != null && rewardSMSStatusResponse.rewardSMSStatus.length > 0) {
                                VCProto.RewardSMSStatus rewardSMSStatus = rewardSMSStatusResponse.rewardSMSStatus[0];

                                // Ignores an entry whose user JID is missing or belongs to another
                                // peer.
                                if (rewardSMSStatus.userJid == null || !rewardSMSStatus.userJid.equals(targetJid)) {
                                    return;
                                }

                                int level = rewardSMSStatus.level;
                                int status = rewardSMSStatus.status;

                                // Because && binds tighter than ||, the bar is hidden when the
                                // level is outside 1 to 4, or when the setup call sees level 4,
                                // status 3. Example: (4, 3) from onNewMessage shows the full bar,
                                // while the same state from bindChatUi hides it.
                                if (level != 1 && level != 2 && level != 3 && level != 4
                                        || level == 4 && status == 3 && dialogShow) {
                                    setRewardBarVisible(0, 0, false);
                                } else {
                                    setRewardBarVisible(level, status, true);

                                    // Total income is the sum of all four step incomes. Current
                                    // income counts every step below the level, plus the current
                                    // step once its status is 3. Example: incomes 10, 20, 30 and
                                    // 40 at level 3, status 1 give 30 of 100; level 1 below status
                                    // 3 gives 0.
                                    int dollar1 = SessionManager.getRewardIncome(1), dollar2 = SessionManager.getRewardIncome(2);
                                    int dollar3 = SessionManager.getRewardIncome(3), dollar4 = SessionManager.getRewardIncome(4);
                                    int currentIncome = 0, totalIncome = dollar1 + dollar2 + dollar3 + dollar4;

                                    switch (level) {
                                        case 1:
                                            switch (status) {
                                                case 3:
                                                    currentIncome = dollar1;
                                                    break;
                                            }
                                            break;
                                        case 2:
                                            switch (status) {
                                                case 0:
                                                case 1:
                                                case 2:
                                                    currentIncome = dollar1;
                                                    break;
                                                case 3:
                                                    currentIncome = dollar1 + dollar2;
                                                    break;
                                            }
                                            break;
                                        case 3:
                                            switch (status) {
                                                case 0:
                                                case 1:
                                                case 2:
                                                    currentIncome = dollar1 + dollar2;
                                                    break;
                                                case 3:
                                                    currentIncome = dollar1 + dollar2 + dollar3;
                                                    break;
                                            }
                                            break;
                                        case 4:
                                            switch (status) {
                                                case 0:
                                                case 1:
                                                case 2:
                                                    currentIncome = dollar1 + dollar2 + dollar3;
                                                    break;
                                                case 3:
                                                    currentIncome = dollar1 + dollar2 + dollar3 + dollar4;
                                                    break;
                                            }
                                            break;
                                    }

                                    // Right-to-left layouts swap the order, so "30 / 100" becomes
                                    // "100 / 30".
                                    String totalIncomeStr = DimenUtils.isRtl() ? totalIncome + " / " + currentIncome : currentIncome + " / " + totalIncome;

                                    binding.rewardBar.incomeText.setText(totalIncomeStr);

                                    // Lines between steps take the complete colour once the later
                                    // step has started (status 1 or more). Status 0 at level 3 or
                                    // 4 keeps the line into the current step in the background
                                    // colour.
                                    if (level == 2) {
                                        if (status >= 1) {
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_complete_color, binding.rewardBar.lineOneStart);
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_complete_color, binding.rewardBar.lineOneEnd);

                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineTwoStart);
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineTwoEnd);

                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineThreeStart);
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineThreeEnd);
                                        } else {
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineOneStart);
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineOneEnd);

                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineTwoStart);
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineTwoEnd);

                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineThreeStart);
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineThreeEnd);
                                        }
                                    } else if (level == 3) {
                                        if (status >= 1) {
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_complete_color, binding.rewardBar.lineOneStart);
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_complete_color, binding.rewardBar.lineOneEnd);

                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_complete_color, binding.rewardBar.lineTwoStart);
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_complete_color, binding.rewardBar.lineTwoEnd);

                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineThreeStart);
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineThreeEnd);
                                        } else {
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_complete_color, binding.rewardBar.lineOneStart);
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_complete_color, binding.rewardBar.lineOneEnd);

                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineTwoStart);
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineTwoEnd);

                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineThreeStart);
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineThreeEnd);
                                        }
                                    } else if (level == 4) {
                                        if (status >= 1) {
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_complete_color, binding.rewardBar.lineOneStart);
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_complete_color, binding.rewardBar.lineOneEnd);

                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_complete_color, binding.rewardBar.lineTwoStart);
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_complete_color, binding.rewardBar.lineTwoEnd);

                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_complete_color, binding.rewardBar.lineThreeStart);
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_complete_color, binding.rewardBar.lineThreeEnd);
                                        } else {
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_complete_color, binding.rewardBar.lineOneStart);
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_complete_color, binding.rewardBar.lineOneEnd);

                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_complete_color, binding.rewardBar.lineTwoStart);
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_complete_color, binding.rewardBar.lineTwoEnd);

                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineThreeStart);
                                            ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineThreeEnd);
                                        }
                                    } else {
                                        // Level 1 lands here, with every connecting line in the
                                        // background colour.
                                        ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineOneStart);
                                        ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineOneEnd);

                                        ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineTwoStart);
                                        ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineTwoEnd);

                                        ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineThreeStart);
                                        ViewColors.setBackgroundColorRes(this, R.color.reward_level_bg_color, binding.rewardBar.lineThreeEnd);
                                    }

                                    // Each step label shows that step's configured income,
                                    // whatever the current progress.
                                    binding.rewardBar.stepOneCoins.setText("+" + dollar1);
                                    binding.rewardBar.stepTwoCoins.setText("+" + dollar2);
                                    binding.rewardBar.stepThreeCoins.setText("+" + dollar3);
                                    binding.rewardBar.stepFourCoins.setText("+" + dollar4);

                                    // Steps below the level are drawn done. The current step is
                                    // reset at status 0, partial with the working animation at
                                    // status 1 or 2, and done at status 3. Later steps are reset.
                                    // The step just before the current one then goes through
                                    // animateRewardCell.
                                    switch (level) {
                                        case 1:
                                            switch (status) {
                                                case 0:
                                                    resetRewardCells(binding.rewardBar.stepOneLeft, binding.rewardBar.stepOneRight);
                                                    break;
                                                case 1:
                                                case 2:
                                                    setCellsPartialDone(binding.rewardBar.stepOneLeft, binding.rewardBar.stepOneRight);
                                                    break;
                                                case 3:
                                                    setCellsDone(binding.rewardBar.stepOneLeft, binding.rewardBar.stepOneRight);
                                                    break;
                                            }

                                            resetRewardCells(binding.rewardBar.stepTwoLeft, binding.rewardBar.stepTwoRight);
                                            resetRewardCells(binding.rewardBar.stepThreeLeft, binding.rewardBar.stepThreeRight);
                                            resetRewardCells(binding.rewardBar.stepFourLeft, binding.rewardBar.stepFourRight);
                                            break;
                                        case 2:
                                            setCellsDone(binding.rewardBar.stepOneLeft, binding.rewardBar.stepOneRight);
                                            switch (status) {
                                                case 0:
                                                    resetRewardCells(binding.rewardBar.stepTwoLeft, binding.rewardBar.stepTwoRight);
                                                    break;
                                                case 1:
                                                case 2:
                                                    setCellsPartialDone(binding.rewardBar.stepTwoLeft, binding.rewardBar.stepTwoRight);
                                                    break;
                                                case 3:
                                                    setCellsDone(binding.rewardBar.stepTwoLeft, binding.rewardBar.stepTwoRight);
                                                    break;
                                            }

                                            resetRewardCells(binding.rewardBar.stepThreeLeft, binding.rewardBar.stepThreeRight);
                                            resetRewardCells(binding.rewardBar.stepFourLeft, binding.rewardBar.stepFourRight);
                                            // Step one was the previous step at level 2, so its
                                            // completion animation plays only when the state moves
                                            // from (1, 1) to (2, 0).
                                            animateRewardCell(binding.rewardBar.stepOneLeft, binding.rewardBar.stepOneRight, level, status);
                                            break;
                                        case 3:
                                            setCellsDone(binding.rewardBar.stepOneLeft, binding.rewardBar.stepOneRight);
                                            setCellsDone(binding.rewardBar.stepTwoLeft, binding.rewardBar.stepTwoRight);
                                            switch (status) {
                                                case 0:
                                                    resetRewardCells(binding.rewardBar.stepThreeLeft, binding.rewardBar.stepThreeRight);
                                                    break;
                                                case 1:
                                                case 2:
                                                    setCellsPartialDone(binding.rewardBar.stepThreeLeft, binding.rewardBar.stepThreeRight);
                                                    break;
                                                case 3:
                                                    setCellsDone(binding.rewardBar.stepThreeLeft, binding.rewardBar.stepThreeRight);
                                                    break;
                                            }

                                            resetRewardCells(binding.rewardBar.stepFourLeft, binding.rewardBar.stepFourRight);
                                            animateRewardCell(binding.rewardBar.stepTwoLeft, binding.rewardBar.stepTwoRight, level, status);
                                            break;
                                        case 4:
                                            setCellsDone(binding.rewardBar.stepOneLeft, binding.rewardBar.stepOneRight);
                                            setCellsDone(binding.rewardBar.stepTwoLeft, binding.rewardBar.stepTwoRight);
                                            setCellsDone(binding.rewardBar.stepThreeLeft, binding.rewardBar.stepThreeRight);
                                            switch (status) {
                                                case 0:
                                                    resetRewardCells(binding.rewardBar.stepFourLeft, binding.rewardBar.stepFourRight);
                                                    break;
                                                case 1:
                                                case 2:
                                                    setCellsPartialDone(binding.rewardBar.stepFourLeft, binding.rewardBar.stepFourRight);
                                                    break;
                                                // At level 4 there is no later step, so completion
                                                // is checked inside the step itself. Moving from (4,
                                                // 1) to (4, 3) draws the left cell original and
                                                // plays the completion animation on the right cell;
                                                // any other route to (4, 3) draws both cells
                                                // complete.
                                                case 3: {
                                                    View doubleCoinCell = binding.rewardBar.stepFourLeft, ignoreIncomeCell = binding.rewardBar.stepFourRight;
                                                    doubleCoinCell.clearAnimation();
                                                    ignoreIncomeCell.clearAnimation();

                                                    if (lastRewardPosition[0] == level && level == 4 && lastRewardPosition[1] == 1
                                                            && status == 3) {
                                                        doubleCoinCell.setBackgroundResource(R.drawable.bg_reward_leave_original);
                                                        ignoreIncomeCell.setBackgroundResource(R.drawable.bg_reward_leave_complete);
                                                        ignoreIncomeCell.startAnimation(stepCompleteAnim);
                                                    } else {
                                                        doubleCoinCell.setBackgroundResource(R.drawable.bg_reward_leave_complete);
                                                        ignoreIncomeCell.setBackgroundResource(R.drawable.bg_reward_leave_complete);
                                                    }
                                                    break;
                                                }
                                            }
                                            animateRewardCell(binding.rewardBar.stepThreeLeft, binding.rewardBar.stepThreeRight, level, status);
                                            break;
                                    }
                                }

                                // Broadcasts locally only when level or status differs from the
                                // stored value. The first response after (0, 0) therefore always
                                // broadcasts.
                                if (level != lastRewardPosition[0] || status != lastRewardPosition[1]) {
                                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(App.instance).sendBroadcast(new Intent("com.example.videochat.ACTION_REWARD_SMS_CHANGED"));
                                }

                                // Stored only after painting, so animateRewardCell and the level-4
                                // check compare each response against the previous one.
                                lastRewardPosition[0] = level;
                                lastRewardPosition[1] = status;

                                // The SMS input, with its countdown taken from the status entry,
                                // shows only for status 1 or 2; statuses 0 and 3 hide it.
                                if (status != 0 && status != 3) {
                                    smsVisible = true;
                                    binding.inputView.setSmsVisible(smsVisible);

                                    binding.inputView.setSmsCountDown(rewardSMSStatus);
                                } else {
                                    smsVisible = false;
                                    binding.inputView.setSmsVisible(smsVisible);
                                }
                            } else {
                                // With no reward entries, the state resets to (0, 0) and
                                // smsEnabled is cleared, so canShowSmsBar returns false and
                                // message events stop triggering fetches.
                                lastRewardPosition[0] = 0;
                                lastRewardPosition[1] = 0;

                                setRewardBarVisible(0, 0, false);
                                smsVisible = false;
                                binding.inputView.setSmsVisible(smsVisible);
                                smsEnabled = false;
                            }
                        }
                    }
                },
                throwable -> {
                    // On a request error only the bar is hidden; lastRewardPosition and the SMS
                    // input keep their previous values.
                    if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                        throwable.getLocalizedMessage();
                        applyRewardBarVisible(AnchorMessageFragment.this, 0, 0, false);
                    }
                });
    }

    /**
     * Static forwarder to setRewardBarVisible, used from the error callback.
     */
    public static void applyRewardBarVisible(AnchorMessageFragment fragment, int level, int state, boolean show) {
        fragment.setRewardBarVisible(level, state, show);
    }

    /**
     * Paints the step before the current one. When the stored state was (level − 1, 1) and the new
     * status is 0, the left cell is drawn original and the completion animation plays on the right
     * cell; otherwise both cells are drawn complete. Example: (2, 1) to (3, 0) animates step two.
     */
    public final void animateRewardCell(View leftCell, View rightCell, int level, int status) {
        leftCell.clearAnimation();
        rightCell.clearAnimation();

        if (lastRewardPosition[0] + 1 == level && lastRewardPosition[1] == 1 && status == 0) {
            leftCell.setBackgroundResource(R.drawable.bg_reward_leave_original);
            rightCell.setBackgroundResource(R.drawable.bg_reward_leave_complete);
            rightCell.startAnimation(stepCompleteAnim);
        } else {
            leftCell.setBackgroundResource(R.drawable.bg_reward_leave_complete);
            rightCell.setBackgroundResource(R.drawable.bg_reward_leave_complete);
        }
    }

    /**
     * The left cell stays original, and the right cell turns complete and runs the working
     * animation. As in the other cell painters, any running animation is cleared first so an
     * earlier state's animation cannot keep playing.
     */
    public final void setCellsPartialDone(View cellLeft, View cellRight) {
        cellLeft.clearAnimation();
        cellRight.clearAnimation();
        cellLeft.setBackgroundResource(R.drawable.bg_reward_leave_original);
        cellRight.setBackgroundResource(R.drawable.bg_reward_leave_complete);
        cellRight.startAnimation(leaveWorkingAnim);
    }

    /**
     * Draws both cells in the original background with no animation, for steps not yet reached.
     */
    public final void resetRewardCells(View cellLeft, View cellRight) {
        cellLeft.clearAnimation();
        cellRight.clearAnimation();
        cellLeft.setBackgroundResource(R.drawable.bg_reward_leave_original);
        cellRight.setBackgroundResource(R.drawable.bg_reward_leave_original);
    }

    /**
     * Draws both cells complete with no animation, for steps already finished.
     */
    public final void setCellsDone(View cellLeft, View cellRight) {
        cellLeft.clearAnimation();
        cellRight.clearAnimation();
        cellLeft.setBackgroundResource(R.drawable.bg_reward_leave_complete);
        cellRight.setBackgroundResource(R.drawable.bg_reward_leave_complete);
    }

    /**
     * When no state is stored, (0, 0), the result is smsEnabled; otherwise it is true unless the
     * state is the finished (4, 3). Example: (2, 1) gives true, (4, 3) gives false, and (0, 0)
     * with smsEnabled cleared gives false.
     */
    public boolean canShowSmsBar() {
        return (lastRewardPosition[0] == 0 && lastRewardPosition[1] == 0) ? smsEnabled :
                (lastRewardPosition[0] != 4 || lastRewardPosition[1] != 3);
    }

    /**
     * A long press on a GiftEntryMessage logs an invite click. If free messages remain, it also
     * sends a new video invite and uses one of them; with none left nothing else happens. Other
     * message types go to the superclass.
     */
    @Override
    public void onLongClick(CallEvent message, View view) {
        if (message instanceof GiftEntryMessage) {
            String star_jid = selfJid;
            String targetJid = this.targetJid;

            Map<String, Object> params = EventLogger.newParams();
            params.put("star_jid", star_jid);
            params.put("targetJid", targetJid);
            EventLogger.sendEvent("event_star_invite_video_click", params);

            int freeMsgs = SessionManager.getInstance().getFreeMsgs();
            if (freeMsgs > 0) {
                MessageSender sender = UserSession.getInstance().getSender();
                co.chatsdk.core.dao.Thread thread = threadHolder.getThread();
                NM.thread().sendInviteVideoMessage(thread, null).map(sender::toRow).subscribe(new SendObserver());
                ChatUtils.useFreeMessage();
            }
        } else {
            super.onLongClick(message, view);
        }
    }

    /**
     * Calls the base handling first, then copies the event's skipRewardStatus flag and refreshes
     * the bar when canShowSmsBar allows. A null event leaves skipNextCheck unchanged.
     */
    @Override
    public void onNewMessage(co.chatsdk.core.dao.Thread thread, CallEvent e) {
        super.onNewMessage(thread, e);

        if (e != null) {
            skipNextCheck = e.skipRewardStatus;
        }

        if (canShowSmsBar()) {
            loadRewardStatus(false);
        }
    }

    @Override
    public void onMessageSelected(CallEvent message, boolean selected) {
    }

    @Override
    public void onInputVisibilityChanged(boolean visible) {
    }
}
