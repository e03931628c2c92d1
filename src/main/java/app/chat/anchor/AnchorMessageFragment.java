/*
 * Runs the chat screen for one target jid. It binds the input bar, emoji and gift panels, title
 * bar and message list, follows keyboard height changes, and sends, resends and records messages
 * on the chatSession thread. It also drives a reward-message panel: refreshRewardSmsStatus fetches
 * the level and status for targetJid, paints the dots, lines and income text, and stores that pair
 * in rewardSmsStatus. onMessageSent and onMessageReceived read the stored pair through
 * canRequestRewardSms to decide whether to request a reward or refresh again. The official,
 * pay-help and manager jids get the office input bar and have the floating view disabled.
 */
package app.chat.anchor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import android.content.res.ColorStateList;

import app.analytics.EventLogger;
import co.chatsdk.core.session.NM;
import apifunc.ApiFunctions;
import app.binding.FragmentMessageAnchorBinding;
import app.binding.RewardSmsLayoutBinding;
import prefs.AppPreferences;
import common.RecordAnimations;
import app.config.AppConstants;
import params.EventParams;
import events.DataEvent;
import events.DataEventListener;
import events.GiftDemandEvent;
import util.FileUtils;
import app.message.MessageModel;
import messages.AudioMessage;
import messages.DemandGiftMessage;
import messages.FreeCallMessage;
import messages.ImageMessage;
import messages.InviteVideoMessage;
import messages.StickerMessage;
import messages.TextMessage;
import messages.VideoMessage;
import messaging.CloudImageMapper;
import messaging.DemandGiftMapper;
import messaging.DemandGiftReplyMapper;
import messaging.FreeInviteVideoMapper;
import messaging.InviteVideoMapper;
import app.chat.message.MessageSender;
import messaging.RecordMessageMapper;
import messaging.UserSession;
import app.online.OnlineStatusQuery;
import app.online.OnlineUser;
import permission.ChatPermissionUtil;
import privacy.PrivacyPriceDialog;
import recyclerlist.MultiTypeAdapter;
import app.session.BalanceManager;
import app.session.SessionManager;
import co.chatsdk.xmpp.ServiceConfigurator;
import transform.ApiTransformers;
import voice.InputStateController;
import voice.RecordCallback;
import voice.VoiceRecorder;
import widget.TouchEventListener;

import co.chatsdk.xmpp.XMPPManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.chat.content.AbsMessageFragment;
import com.lorvavan.chat.module.chat.footer.sticker.EmojisView;
import com.lorvavan.chat.module.dialog.RewardSmsRuleDialogFragment;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.KeyboardHeightWatcher;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import io.reactivex.Observable;


import java.util.ArrayList;

/**
 * The fragment also listens for keyboard height, for coin shortfalls from the emoji and gift
 * panels, for clicks on the reward panel, and for account changes. The account listener registered
 * in bindChatUi is removed again in onDestroy.
 */
public class AnchorMessageFragment extends AbsMessageFragment<FragmentMessageAnchorBinding> implements KeyboardHeightWatcher.KeyboardHeightListener, EmojisView.ICoinsEnoughSendEmojiListener, View.OnClickListener, DataEventListener {
    public static final int INDEX_ZERO = 0;
    /**
     * Last reward state seen for targetJid: index 0 holds the level and index 1 the status. It
     * stays {0,0} until a status reply arrives, and it is reset to {0,0} when a reply carries no
     * entries.
     */
    public final int[] rewardSmsStatus = new int[2];
    /**
     * Posted one second after a pay-help chat is bound. It inserts the localized welcome text as a
     * message only if the list is still empty, so a chat with history gets none. onDestroy removes
     * it from the handler.
     */
    public final Runnable welcomeMessageTask = new Runnable() {
        @Override
        public final void run() {
            MultiTypeAdapter multiTypeAdapter = adapter;
            if (multiTypeAdapter != null && multiTypeAdapter.getItemCount() <= 0) {
                String string = getString(R.string.aihelp_private_welcome_message);
                if (TextUtils.isEmpty(string)) {
                    return;
                }
                // Both callback classes ignore their input, so a failed welcome send has no
                // visible effect.
                FileUtils.subscribe(NM.thread().createMessageWithText(string, true, chatSession.getThread()), new WelcomeMessageSuccessCallback(), new WelcomeMessageErrorCallback());
            }
        }
    };
    /**
     * Compared with the demanded gift id in onEvent to choose the acceptable default demand.
     */
    public final String emptyText = "";

    public VoiceInputListener voiceInputListener;

    /**
     * Set by enterSoftInputMode. onBackPressed and onTouchOutside act only while it is true.
     */
    public boolean softInputShown = false;
    public boolean smsVisible = false;
    /**
     * Cleared when a successful status reply carries an empty list. canRequestRewardSms returns
     * this flag while the stored pair is {0,0}.
     */
    public boolean rewardSmsAllowed = true;

    public Animation leaveWorkingAnim;
    public Animation stepCompleteAnim;
    /**
     * Read flag of the last received message, set in onMessageReceived. When it is true, the next
     * send requests a reward without checking canRequestRewardSms and then clears the flag.
     */
    public boolean lastMessageRead = false;

    /**
     * After the user sends a message, asks the server for a reward payout tied to targetJid. Only
     * users with role 1 take part. A positive income shows a toast and flies a "+income" label
     * from the matching level's income text. The result is logged either way, and the panel is
     * refreshed if requests are still allowed.
     */
    @Override
    public final void onMessageSent() {
        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfoCopy();
        if (userInfo == null || userInfo.role != 1) {
            return;
        }

        if (lastMessageRead) {
            lastMessageRead = false;
        } else {
            // Without a fresh read, the stored state decides; for example, a stored {4,3} stops
            // the request here.
            if (!canRequestRewardSms()) {
                return;
            }
        }

        // The request is tied to the fragment lifecycle through bindToLifecycle.
        FileUtils.subscribeBound(ApiProvider.requestRewardSMSAnchor(targetJid), bindToLifecycle(), new io.reactivex.functions.Consumer<VCProto.RewardSMSAnchorResponse>() {
            @Override
            public void accept(VCProto.RewardSMSAnchorResponse rewardSMSAnchorResponse) throws Exception {
                int status = rewardSMSAnchorResponse.status;
                int income = rewardSMSAnchorResponse.income;
                if (income > 0) {
                    Toast.makeText(App.instance, getString(R.string.reward_sms_get_coins, income), Toast.LENGTH_LONG).show();

                    final int reward = rewardSMSAnchorResponse.income;
                    int level = 0;
                    VCProto.MainInfoResponse mainInfoCopy = SessionManager.getInstance().getMainInfoCopy();
                    if (mainInfoCopy != null && mainInfoCopy.rewardSMSInfo != null) {
                        // Maps the income back to a level by taking the first entry with an equal
                        // income. With incomes 5, 10, 15 and 20, an income of 15 gives level 3. No
                        // match leaves the level at 0.
                        for (VCProto.RewardSMSInfo info : mainInfoCopy.rewardSMSInfo) {
                            if (info.income == reward) {
                                level = info.level;
                                break;
                            }
                        }
                    }

                    TextView iconView = binding.rewardCoinsText;
                    RewardSmsLayoutBinding layout = binding.rewardSmsLayout;
                    View targetView = null;
                    switch (level) {
                        case 1:
                            targetView = layout.levelIncome1;
                            break;
                        case 2:
                            targetView = layout.levelIncome2;
                            break;
                        case 3:
                            targetView = layout.levelIncome3;
                            break;

                        case 4:
                            targetView = layout.levelIncome4;
                            break;
                    }
                    // A level outside 1 to 4 skips the flying label, but the toast has already
                    // been shown.
                    if (targetView != null) {
                        // Stops a previous coin animation before the label is moved.
                        iconView.clearAnimation();
                        // 添加金币动画
                        int[] targetPos = new int[2];
                        int[] parentPos = new int[2];
                        targetView.getLocationInWindow(targetPos);
                        binding.rewardContainer.getLocationInWindow(parentPos);
                        int parentWidth = binding.rewardContainer.getWidth();
                        int iconWidth = iconView.getWidth();
                        // Both positions are in window coordinates, so their difference places the
                        // label over the target inside rewardContainer. In RTL the start margin
                        // counts from the right edge. With a container width of 1000, a target
                        // offset of 300 and a label width of 100, the start margin is 600, which
                        // puts the label's left edge at 300, the same as the target.
                        int topMargin = targetPos[1] - parentPos[1];
                        int srcMargin = targetPos[0] - parentPos[0];
                        // Margins can only position the label when its parent uses FrameLayout
                        // params; with any other params no animation runs.
                        if (iconView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iconView.getLayoutParams();
                            if (layoutParams != null) {
                                layoutParams.topMargin = topMargin;
                                if (DimenUtils.isRtl()) {
                                    layoutParams.setMarginStart(parentWidth - srcMargin - iconWidth);
                                } else {
                                    layoutParams.leftMargin = srcMargin;
                                }
                                iconView.setLayoutParams(layoutParams);
                                iconView.setText("+" + reward);
                                iconView.setVisibility(View.VISIBLE);
                                Animation moveAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.reward_add_coins_anim);
                                if (moveAnimation != null) {
                                    iconView.startAnimation(moveAnimation);
                                    moveAnimation.setAnimationListener(new RewardCoinsAnimationListener(iconView));
                                }
                            }
                        }
                    }
                }

                // Logged as a success even when the income is 0.
                EventLogger.logMessageRewardSmsCoinsResult(rewardSMSAnchorResponse.income, "", targetJid, true);
                // Refreshes so the panel reflects the state after this send.
                if (canRequestRewardSms()) {
                    refreshRewardSmsStatus(false);
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                String msg = throwable.getLocalizedMessage();
                String omsg = throwable.getMessage();
                EventLogger.logMessageRewardSmsCoinsResult(0, omsg, targetJid, false);
            }
        });
    }

    /**
     * Decides whether another reward request or refresh is worthwhile. With no state yet ({0,0})
     * it returns rewardSmsAllowed. Otherwise it is true unless the stored pair is level 4 with
     * status 3; for example, {2,1} gives true and {4,3} gives false.
     */
    public final boolean canRequestRewardSms() {
        return (rewardSmsStatus[0] == 0 && rewardSmsStatus[1] == 0)
                ? rewardSmsAllowed
                : (rewardSmsStatus[0] != 4 || rewardSmsStatus[1] != 3);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_message_anchor;
    }

    @Override
    public final void initView() {
        bindChatUi();
        // The condition reduces to the pay-help or manager targets, because the last clause
        // excludes the official jid. For those chats the keyboard spacer is sized from the saved
        // height, or AdjustInputHeightTask is posted after 200 ms when no positive height is
        // saved.
        if ((TextUtils.equals(targetJid, officialJid) || TextUtils.equals(targetJid, XMPPManager.shared().getPayHelpServiceName())
                || TextUtils.equals(targetJid, SessionManager.getInstance().getManagerJid()))
                && !TextUtils.equals(targetJid, officialJid)) {
            int inputHeight = AppPreferences.getInstance().getInt("message_soft_input_height");
            if (inputHeight <= 0) {
                handler.postDelayed(new AdjustInputHeightTask(this), 200);
            } else {
                adjustInputHeight();
            }
        }
        loadMessages();
    }

    /**
     * Repeats the full bind, including the reward status refresh with firstTimeInit set to true.
     */
    @Override
    public final void rebindView() {
        bindChatUi();
    }

    @Override
    public final void setupStatusBar() {
        UIHelper.fixStatusBar(binding.titleBar);
    }

    /**
     * True for any target other than the official, pay-help and manager jids; the same three jids
     * select the office input in bindChatUi.
     */
    @Override
    public final boolean isNormalChat() {
        return !TextUtils.equals(targetJid, officialJid) && !TextUtils.equals(targetJid, XMPPManager.shared().getPayHelpServiceName())
                && !TextUtils.equals(targetJid, SessionManager.getInstance().getManagerJid());
    }

    /**
     * Handles only events of type 3, treated as gift demands. It sends a demand-gift message for
     * the chosen gift and price on the current thread, then reports the choice with the gift
     * title, or with an empty name when LiveHelper does not know the gift id.
     */
    @Override
    public final void onEvent(DataEvent dataMessage) {
        if (dataMessage.getType() == 3) {
            GiftDemandEvent event = (GiftDemandEvent) dataMessage;
            boolean acceptable = false;
            String desc = "";
            String defText = emptyText;
            if (TextUtils.equals(event.giftId, defText)) {
                acceptable = true;
                desc = LiveHelper.getDefaultDemandText();
            }
            // Falls back to the generic description when the gift is not the default one or the
            // default text is empty.
            if (TextUtils.isEmpty(desc)) {
                desc = getString(R.string.gift_demand_desc);
            }
            Observable observable = NM.thread().sendMessageWithDemandGift(acceptable, desc, event.giftId, event.price, chatSession.getThread(), null);
            new io.reactivex.internal.operators.observable.ObservableMap<>(observable, new DemandGiftMapper()).a(new SendMessageObserver());

            // event report
            VCProto.VPBProp vpbProp = LiveHelper.getGiftById(event.giftId);
            String giftName = vpbProp != null ? vpbProp.title : "";
            String giftId = event.giftId;
            long giftPrice = event.price;
            String senderJid = SessionManager.getCurrentJid();
            String receiverJid = targetJid;
            EventParams params = EventLogger.newParams();
            params.put("gift_id", giftId);
            params.put("price", String.valueOf(giftPrice));
            params.put("gift_name", giftName);
            params.put("from_jid", senderJid);
            params.put("to_jid", receiverJid);
            params.put("source", "chatroom");
            EventLogger.sendEvent("event_star_choose_gift", params);
        }
    }

    /**
     * 绑定ui相关
     */
    @SuppressLint("CheckResult")
    public final void bindChatUi() {
        // The three service jids get the office input. The official chat hides the input entirely,
        // while the pay-help and manager chats keep it visible.
        if (TextUtils.equals(targetJid, officialJid)
                || TextUtils.equals(targetJid, XMPPManager.shared().getPayHelpServiceName())
                || TextUtils.equals(targetJid, SessionManager.getInstance().getManagerJid())) {
            binding.inputView.bindOfficeUi();
            binding.inputView.setVisibility(TextUtils.equals(targetJid, officialJid) ? View.GONE : View.VISIBLE);
        } else {
            binding.inputView.bindAnchorUi();
        }

        // The same VoiceInputListener instance serves as the list's touch listener and as the
        // input view's state controller; onDestroy detaches it from the list.
        setupMessageList(binding.messageList);
        binding.messageList.setTouchEventListener(voiceInputListener = new VoiceInputListener());

        // Uses topPadding here, while enterSoftInputMode later pads the top with statusBarHeight
        // and the bottom with the keyboard height.
        binding.contentLayout.setPadding(0, topPadding, 0, 0);

        // 监听键盘高度变化
        new KeyboardHeightWatcher(binding.d).listener = this;

        // MessageInputView
        binding.inputView.setInputStateController(voiceInputListener);
        binding.inputView.setTargetJid(targetJid);
        currentInputView = binding.inputView;

        // emoji panel
        binding.emojiPanel.setiCoinsEnoughSendEmojiListener(this);
        binding.emojiPanel.setRoot(getRootLayout());

        // gift panel
        binding.giftPanel.setFragmentManager(getChildFragmentManager());

        binding.rewardSmsLayout.d.setOnClickListener(this);

        binding.giftPanel.setICoinEnoughSendGiftListener(this);
        binding.giftPanel.setRoot(getRootLayout());

        // Registers for account changes, which are handled in onChange; onDestroy removes the
        // registration.
        UserSession.getInstance().getAccountManager().listeners.add(this);

        String targetName = "";
        if (TextUtils.equals(targetJid, officialJid)) {
            // OFFICIAL - 系统消息
            targetName = getString(R.string.official);
            binding.floatView.setEnableFloat(false);
        } else if (TextUtils.equals(targetJid, XMPPManager.shared().getPayHelpServiceName())) {
            // recharge helper - 充值小助手
            targetName = getString(R.string.recharge_service_name);
            // Delayed so the welcome text is added only if the list is still empty one second
            // after binding.
            handler.postDelayed(welcomeMessageTask, 1000);
            binding.floatView.setEnableFloat(false);
        } else if (TextUtils.equals(targetJid, SessionManager.getInstance().getManagerJid())) {
            // 我的经纪人
            targetName = getString(R.string.mine_my_manager);
            binding.floatView.setEnableFloat(false);
        } else if (chatSession.profile != null) {
            // normal chat
            targetName = chatSession.profile.getName();
            binding.titleBar.setTargetJid(targetJid);

            // 请求在线状态
            ArrayList<OnlineUser> requests = new ArrayList<>();
            requests.add(binding.titleBar);
            // The title bar is the only entry in the online status query, and both its result and
            // its error are ignored.
            OnlineStatusQuery.fetchOnlineStatus(requests, bindToLifecycle()).k(success -> { }, error -> { }, io.reactivex.internal.functions.Functions.EMPTY_ACTION);

            if (chatSession.profile != null) {
                String starJid = chatSession.profile.getJId();
                if (!TextUtils.isEmpty(starJid)) {
                    RequestParams params = new RequestParams();
                    // Queries the account service for the profile's jid with action
                    // AppConstants.TYPE_TWO; results go to AccountServiceConsumer.
                    params.put("targetJid", new String[]{starJid});
                    params.put("action", AppConstants.TYPE_TWO);
                    FileUtils.subscribeBound(ApiProvider.requestAccountService(params),
                            ApiTransformers.compose(bindToLifecycle(), ApiFunctions.RESPONSE_FUNCTION),
                            new AccountServiceConsumer(this), new AccountServiceErrorConsumer());
                }
            }

            binding.floatView.startFloat();
        } else {
            targetName = "";
        }
        binding.titleBar.setTargetName(targetName);
        binding.titleBar.setAvatar(chatSession.profile);
        binding.titleBar.hideIconReport();

        // 加载动画
        leaveWorkingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.reward_leave_working);
        stepCompleteAnim = AnimationUtils.loadAnimation(getContext(), R.anim.reward_step_complete);
        refreshRewardSmsStatus(true);
    }

    @Override
    public final ImageView getBackgroundImage() {
        return binding.backgroundImage;
    }

    /**
     * While soft input mode is on, collapses it through onTouchOutside and returns false;
     * otherwise returns true.
     */
    @Override
    public final boolean onBackPressed() {
        if (softInputShown) {
            voiceInputListener.onTouchOutside();
            return false;
        }
        return true;
    }

    @Override
    public final void onInputReset() {
        // nothing to do
    }

    @Override
    public final void onCoinsNotEnough() {
        showRechargeDialog();
    }

    @Override
    public final void hideKeyboard() {
        View focusView = binding.inputView.getFocusView();
        if (focusView != null) {
            UIHelper.hideSystemKeyBoard(getContext(), focusView);
            focusView.clearFocus();
        }
    }

    /**
     * Keeps the layout in step with the keyboard. It saves the height when the keyboard shows and
     * resizes the spacer for any positive height. On the first show it enters soft input mode and
     * hides the panels. On hide it restores the layout after 200 ms, unless a gift, emoji or voice
     * panel is still open.
     */
    @Override
    public final void onHeightChanged(int keyboardHeight, boolean isShow) {
        if (isShow) {
            UIHelper.saveKeyboardHeight(keyboardHeight);
        }

        // 软输入法高度
        if (keyboardHeight > 0) {
            adjustInputHeight();
        }

        // 软件上方Layout的高度
        if (voiceInputListener != null) {
            if (isShow) {
                if (!softInputShown) {
                    enterSoftInputMode(AnchorMessageFragment.this);
                }
                // Gift and emoji panels are hidden whenever the keyboard shows, so they never sit
                // under it.
                voiceInputListener.hideVoiceViews();
            } else {
                // A visible voice input counts as an open panel too, which keeps the raised layout
                // in place.
                boolean isPanelShow = binding.giftPanel.getVisibility() == View.VISIBLE
                        || binding.emojiPanel.getVisibility() == View.VISIBLE
                        || binding.inputView.isVisibleVoice();
                if (!isPanelShow) {
                    handler.postDelayed(new RestoreInputLayoutTask(AnchorMessageFragment.this), 200);
                }
            }

            // Stored last so that onTouchOutside knows whether the keyboard still has to be
            // hidden.
            voiceInputListener.keyboardVisible = isShow;
        }
    }

    /**
     * Sizes the keyboard spacer to the saved keyboard height and pads its top by the same amount.
     * Nothing changes when the height already matches.
     */
    public final void adjustInputHeight() {
        ViewGroup.LayoutParams layoutParams = binding.keyboardSpace.getLayoutParams();
        if (layoutParams.height != getKeyboardHeight()) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;

            // 软输入键盘高度
            layoutParams.height = getKeyboardHeight();

            // 底部Layout设置Padding
            binding.keyboardSpace.setPadding(0, getKeyboardHeight(), 0, 0);
        }
    }

    /**
     * Resends a message by its type index: 12 text, 22 audio, 42 image, 52 video, 111 video
     * invite, 62 sticker, 502 demand gift. Other indexes are ignored. Invite and demand-gift
     * resends pass the existing message's entity id, whereas the first sends in onMessageClick and
     * onEvent pass null.
     */
    @Override
    public final void resendMessage(MessageModel message) {
        switch (message.type.getIndex()) {
            case 12:
                MessageSender.sendText(chatSession.getThread(), (TextMessage) message).a(new SendMessageObserver(0));
                break;
            case 22:
                MessageSender.sendRecord(chatSession, (AudioMessage) message).a(new SendMessageObserver(0));
                break;
            case 42:
                MessageSender.sendImage(chatSession, (ImageMessage) message).a(new SendMessageObserver(0));
                break;
            case 52:
                MessageSender.sendVideo(chatSession, (VideoMessage) message).a(new SendMessageObserver(0));
                break;
            case 111: {
                MessageModel inviteMessage = (InviteVideoMessage) message;
                Observable observable = NM.thread().sendInviteVideoMessage(chatSession.getThread(), inviteMessage.fetchMessage().getEntityID());
                new io.reactivex.internal.operators.observable.ObservableMap<>(observable, new InviteVideoMapper()).a(new SendMessageObserver(0));
                // Refreshes chat permissions after an invite, as onMessageClick does.
                ChatPermissionUtil.refresh();
            }
            break;
            case 62:
                MessageSender.sendSticker(chatSession, (StickerMessage) message).a(new SendMessageObserver(0));
                break;
            case 502: {
                DemandGiftMessage demandGift = (DemandGiftMessage) message;
                Observable observable = NM.thread().sendMessageWithDemandGift(
                        demandGift.acceptable, demandGift.description,
                        demandGift.giftId, demandGift.price, chatSession.getThread(), demandGift.fetchMessage().getEntityID());
                new io.reactivex.internal.operators.observable.ObservableMap<>(observable, new DemandGiftReplyMapper()).a(new SendMessageObserver(0));
            }
            break;
        }
    }

    /**
     * Handles touches outside the input, panel hiding and the voice recording UI. recordingAnim is
     * built from getContext when the listener is constructed, so the listener must be created
     * while the fragment is attached.
     */
    public final class VoiceInputListener implements InputStateController, TouchEventListener, RecordCallback {
        public boolean keyboardVisible = false;
        public final AnimationDrawable recordingAnim = RecordAnimations.create(getContext());

        @Override
        public final void onTouchOutside() {
            if (softInputShown) {
                if (keyboardVisible) {
                    hideVoiceViews();
                    hideKeyboard();
                }

                // The layout restore runs even when the keyboard is already hidden, for example
                // when only a panel was open.
                handler.postDelayed(new RestoreInputLayoutTask(AnchorMessageFragment.this), 200);
            }
        }

        @Override
        public final void onRecordFinish() {
            binding.inputView.getTalkTouchListener().finished = true;
            sendRecordedVoice();
        }

        /**
         * Uses INVISIBLE rather than GONE, so the panels keep their space in the layout.
         */
        public final void hideVoiceViews() {
            if (binding.giftPanel.getVisibility() == View.VISIBLE) {
                binding.giftPanel.setVisibility(View.INVISIBLE);
            }

            if (binding.emojiPanel.getVisibility() == View.VISIBLE) {
                binding.emojiPanel.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public final void onRecordCancel() {
            hideRecordingUi();
        }

        /**
         * Replaces the hint with the elapsed time, shown as raw milliseconds.
         */
        @Override
        public final void onRecordTimeChanged(long millis) {
            binding.recordHintLayout.setVisibility(View.GONE);
            binding.recordTimeLayout.setVisibility(View.VISIBLE);
            binding.recordTimeText.setText(String.valueOf(millis));
        }

        /**
         * Starts the drawable only when it is not already running, so repeated calls do not
         * restart it.
         */
        public final void showRecordingUi() {
            binding.recordingLayout.setVisibility(View.VISIBLE);
            binding.recordingImage.setImageDrawable(recordingAnim);
            binding.recordingText.setText(getContext().getString(R.string.cancel_recording));
            if (!recordingAnim.isRunning()) {
                recordingAnim.start();
            }
        }

        public final void hideRecordingUi() {
            recordingAnim.stop();
            binding.recordHintLayout.setVisibility(View.GONE);
            binding.recordTimeLayout.setVisibility(View.GONE);
            binding.recordingLayout.setVisibility(View.GONE);
        }

        /**
         * Reads the shared recorder's result. On success it sends the path and duration as a
         * record message. An errorCode of -1 shows a too-short toast, and any other failure is
         * silent.
         */
        public final void sendRecordedVoice() {
            hideRecordingUi();

            VoiceRecorder.Result recordData = UserSession.getInstance().getVoiceRecorder().getResult();
            if (recordData.success) {
                Observable observable = NM.thread().sendMessageWithRecord(recordData.path, recordData.duration, chatSession.getThread(), null, null);
                new io.reactivex.internal.operators.observable.ObservableMap<>(observable, new RecordMessageMapper()).a(AnchorMessageFragment.this.new SendMessageObserver());
            } else {
                if (recordData.errorCode == -1) {
                    Toast.makeText(App.instance, getContext().getString(R.string.voice_too_short), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onMessageLoaded(MessageModel message, boolean hasMore) {

    }

    /**
     * Only the reward panel root opens the rules dialog, which is tagged with the source
     * "chatroom".
     */
    @Override
    public void onClick(View v) {
        if (v == binding.rewardSmsLayout.d) {
            RewardSmsRuleDialogFragment rewardSmsRuleDialogFragment = new RewardSmsRuleDialogFragment();
            Bundle args = new Bundle();
            args.putString("source", "chatroom");
            rewardSmsRuleDialogFragment.setArguments(args);
            rewardSmsRuleDialogFragment.show(getFragmentManager(), "RewardSmsRuleDialog");
        }
    }

    /**
     * After an account change, finds the first FreeCallMessage in the list. If free invites
     * remain, that item is redrawn; otherwise it is removed from items. Only the first such item
     * is handled.
     */
    @Override
    public final void onChange(VCProto.AccountInfo accountInfo) {
        int updateIndex = -1;
        // 免费视屏次数
        int freeVideoCount = BalanceManager.getInstance().getInviteVideoCounts();
        if (adapter != null) {
            int i = adapter.getDataSize();
            for (int j = 0; j < i; j++) {
                if (adapter.getItem(j) instanceof FreeCallMessage) {
                    updateIndex = j;
                    break;
                }
            }
        }
        if (updateIndex >= 0) {
            if (freeVideoCount > 0) {
                adapter.notifyItemChanged(updateIndex);
            } else {
                // Removes the item from items directly and notifies that same index, so the data
                // and the views stay aligned.
                adapter.items.remove(updateIndex);
                adapter.notifyItemRemoved(updateIndex);
            }
        }
    }

    /**
     * Undoes what bindChatUi set up: stops the recording animation, detaches the list touch
     * listener, stops the float view and drops the pending welcome task. It also releases the
     * shared player, clears the recorder's listener and callback, and unregisters the account
     * listener. binding and handler are checked for null before use.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        VoiceInputListener listener = voiceInputListener;
        if (listener != null) {
            AnimationDrawable recordingAnim = listener.recordingAnim;
            if (recordingAnim != null && recordingAnim.isRunning()) {
                recordingAnim.stop();
            }
        }
        if (binding != null) {
            binding.messageList.setTouchEventListener(null);
            binding.floatView.stopFloat();
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(welcomeMessageTask);
        }
        UserSession.getInstance().getPlayer().release();
        UserSession.getInstance().getVoiceRecorder().listener = null;
        UserSession.getInstance().getVoiceRecorder().callback = null;
        UserSession.getInstance().getAccountManager().listeners.remove(this);
    }

    /**
     * A FreeCallMessage click logs the invite tap and sends a video invite, but only while the
     * free invite count is above 0. Any other message goes to the base handler.
     */
    @Override
    public final void onMessageClick(MessageModel message, View view) {
        if (message instanceof FreeCallMessage) {
            // 视频通话消息
            String myJid = selfJid;
            String starJid = targetJid;
            EventParams params = EventLogger.newParams();
            params.put("star_jid", myJid);
            params.put("targetJid", starJid);
            EventLogger.sendEvent("event_star_invite_video_click", params);

            // 判断有免费的电话次数
            if (BalanceManager.getInstance().getInviteVideoCounts() > 0) {
                Observable observable = NM.thread().sendInviteVideoMessage(chatSession.getThread(), null);
                new io.reactivex.internal.operators.observable.ObservableMap<>(observable, new FreeInviteVideoMapper()).a(new SendMessageObserver());
                ChatPermissionUtil.refresh();
            }
        } else {
            super.onMessageClick(message, view);
        }
    }

    /**
     * Sends an image as a cloud image, possibly priced. The price dialog appears only when main
     * info lists prices and the target is not the service, pay-help or manager jid; otherwise a
     * price of 0 is used at once. A price above 0 marks the image private, so 0 sends it public.
     */
    @Override
    public final void sendImage(final String imagePath, final String imageUrl) {
        PrivacyPriceDialog.OnPriceSelectedListener priceListener = new PrivacyPriceDialog.OnPriceSelectedListener() {
            public final void onPriceSelected(int price) {
                boolean isPrivate = price > 0;
                Observable observable = NM.thread().sendMessageWithCloudImage(imageUrl, imagePath, chatSession.getThread(), isPrivate, price, null);
                // Subscribed on the io scheduler and observed on the main thread.
                new io.reactivex.internal.operators.observable.ObservableMap<>(observable, new CloudImageMapper()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(AnchorMessageFragment.this.new SendMessageObserver());
            }
        };
        VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfoCopy();
        int[] privacyMsgPrice;
        if (response != null) {
            privacyMsgPrice = response.privacyMsgPrice;
        } else {
            privacyMsgPrice = null;
        }
        if (privacyMsgPrice != null && privacyMsgPrice.length > 0 && !TextUtils.equals(ServiceConfigurator.getServiceJid(), targetJid)
                && !TextUtils.equals(XMPPManager.shared().getPayHelpServiceName(), targetJid)
                && !TextUtils.equals(SessionManager.getInstance().getManagerJid(), targetJid)) {
            Bundle bundle = new Bundle();
            bundle.putIntArray("extra_prices", privacyMsgPrice);
            PrivacyPriceDialog priceDialog = new PrivacyPriceDialog();
            priceDialog.setArguments(bundle);
            priceDialog.listener = priceListener;
            priceDialog.show(getChildFragmentManager(), PrivacyPriceDialog.class.getName());
        } else {
            priceListener.onPriceSelected(0);
        }
    }

    /**
     * Remembers whether the newest received message was read, for use in onMessageSent, and
     * refreshes the reward panel while requests are allowed.
     */
    @Override
    public final void onMessageReceived(co.chatsdk.core.dao.Thread thread, MessageModel message) {
        super.onMessageReceived(thread, message);
        if (message != null) {
            lastMessageRead = message.read;
        }
        if (canRequestRewardSms()) {
            refreshRewardSmsStatus(false);
        }
    }

    /**
     * Shows a segment in progress: the start half keeps the original look, and the end half turns
     * complete with leaveWorkingAnim running on it.
     */
    public final void startLeaveAnimation(View v1, View v2) {
        v1.clearAnimation();
        v2.clearAnimation();

        v1.setBackgroundResource(R.drawable.bg_reward_leave_original);
        v2.setBackgroundResource(R.drawable.bg_reward_leave_complete);

        v2.startAnimation(leaveWorkingAnim);
    }

    public final void updateLeaveAnimation(View v1, View v2, int level, int newStatus) {
        v1.clearAnimation();
        v2.clearAnimation();
        if (rewardSmsStatus[0] + 1 == level && rewardSmsStatus[1] == 1 && newStatus == 0) {
            v1.setBackgroundResource(R.drawable.bg_reward_leave_original);
            v2.setBackgroundResource(R.drawable.bg_reward_leave_complete);
            v2.startAnimation(stepCompleteAnim);
        } else {
            v1.setBackgroundResource(R.drawable.bg_reward_leave_complete);
            v2.setBackgroundResource(R.drawable.bg_reward_leave_complete);
        }
    }

    /**
     * Resets both halves to the original look and stops their animations.
     */
    public static void setLeaveOriginalBackground(View v1, View v2) {
        v1.clearAnimation();
        v2.clearAnimation();

        v1.setBackgroundResource(R.drawable.bg_reward_leave_original);
        v2.setBackgroundResource(R.drawable.bg_reward_leave_original);
    }

    /**
     * Marks both halves complete and stops their animations.
     */
    public static void setLeaveCompleteBackground(View v1, View v2) {
        v1.clearAnimation();
        v2.clearAnimation();

        v1.setBackgroundResource(R.drawable.bg_reward_leave_complete);
        v2.setBackgroundResource(R.drawable.bg_reward_leave_complete);
    }

    /**
     * Fetches the reward state for targetJid and repaints the panel. firstTimeInit hides a
     * finished level 4 run on the initial bind but not on later refreshes. Replies that arrive
     * after the activity is gone or finishing are ignored.
     */
    public final void refreshRewardSmsStatus(final boolean firstTimeInit) {
        FileUtils.subscribeBound(ApiProvider.requestRewardSMSStatus(new String[]{targetJid}), bindToLifecycle(), new io.reactivex.functions.Consumer<VCProto.RewardSMSStatusResponse>() {
            @Override
            public void accept(VCProto.RewardSMSStatusResponse rewardSMSStatusResponse) throws Exception {
                if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                    return;
                }

                rewardSMSStatusResponse.toString();
                // Only a reply with status 1 is acted on; any other status leaves the views and
                // the stored pair untouched.
                if (rewardSMSStatusResponse.status == 1) {
                    if (rewardSMSStatusResponse.rewardSMSStatus != null && rewardSMSStatusResponse.rewardSMSStatus.length > 0) {
                        VCProto.RewardSMSStatus status = rewardSMSStatusResponse.rewardSMSStatus[0];
                        // Only the first entry is read, and only when it belongs to the current
                        // target.
                        if (status.userJid != null && status.userJid.equals(targetJid)) {
                            // The panel shows for levels 1 to 4, except level 4 with status 3 on
                            // the first bind. For example, {4,3} after a send shows it, {4,3} when
                            // the chat opens hides it, and level 0 always hides it.
                            if (!((status.level == 1 || status.level == 2 || status.level == 3 || status.level == 4)
                                    && !(status.level == 4 && status.status == 3 && firstTimeInit))) {
                                showRewardSmsPanel(0, 0, false);
                            } else {
                                showRewardSmsPanel(status.level, status.status, true);
                                int income1 = SessionManager.getRewardIncome(1);
                                int income2 = SessionManager.getRewardIncome(2);
                                int income3 = SessionManager.getRewardIncome(3);
                                int income4 = SessionManager.getRewardIncome(4);
                                // totalIncome adds the incomes of finished levels: every level
                                // below the current one, plus the current one when its status is
                                // 3. With incomes 5, 10, 15 and 20, level 3 with status 1 gives
                                // 15, level 3 with status 3 gives 30, and level 1 below status 3
                                // gives 0.
                                int totalIncome = 0;

                                switch (status.level) {
                                    case 1:
                                        if (status.status == 3) {
                                            totalIncome = income1;
                                        }
                                        break;

                                    case 2:
                                        if (status.status == 0 || status.status == 1 || status.status == 2) {
                                            totalIncome = income1;
                                        } else if (status.status == 3) {
                                            totalIncome = income1 + income2;
                                        }
                                        break;

                                    case 3:
                                        if (status.status == 0 || status.status == 1 || status.status == 2) {
                                            totalIncome = income1 + income2;
                                        } else if (status.status == 3) {
                                            totalIncome = income1 + income2 + income3;
                                        }
                                        break;

                                    case 4:
                                        if (status.status == 0 || status.status == 1 || status.status == 2) {
                                            totalIncome = income1 + income2 + income3;
                                        } else if (status.status == 3) {
                                            totalIncome = income1 + income2 + income3 + income4;
                                        }
                                        break;
                                }

                                // Progress reads earned over total, reversed in RTL; with the
                                // numbers above that is "15 / 50", or "50 / 15" in RTL.
                                String progress = "";
                                if (DimenUtils.isRtl()) {
                                    progress = (income1 + income2 + income3 + income4) + " / " + totalIncome;
                                } else {
                                    progress = totalIncome + " / " + (income1 + income2 + income3 + income4);
                                }

                                binding.rewardSmsLayout.progressText.setText(progress);
                                // icon
                                if (status.level == 2) {
                                    if (status.status >= 1) {
                                        setLevelColor(R.color.reward_level_complete_color, binding.rewardSmsLayout.levelDot1);
                                        setLevelColor(R.color.reward_level_complete_color, binding.rewardSmsLayout.levelDot2);
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot3);
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot4);
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot5);
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot6);
                                    } else {
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot1);
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot2);
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot3);
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot4);
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot5);
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot6);
                                    }
                                } else if (status.level == 3) {
                                    if (status.status >= 0) {
                                        if (status.status >= 1) {
                                            setLevelColor(R.color.reward_level_complete_color, binding.rewardSmsLayout.levelDot1);
                                            setLevelColor(R.color.reward_level_complete_color, binding.rewardSmsLayout.levelDot2);
                                            setLevelColor(R.color.reward_level_complete_color, binding.rewardSmsLayout.levelDot3);
                                            setLevelColor(R.color.reward_level_complete_color, binding.rewardSmsLayout.levelDot4);
                                            setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot5);
                                            setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot6);
                                        } else {
                                            setLevelColor(R.color.reward_level_complete_color, binding.rewardSmsLayout.levelDot1);
                                            setLevelColor(R.color.reward_level_complete_color, binding.rewardSmsLayout.levelDot2);
                                            setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot3);
                                            setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot4);
                                            setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot5);
                                            setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot6);
                                        }
                                    } else {
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot1);
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot2);
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot3);
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot4);
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot5);
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot6);
                                    }
                                } else if (status.level == 4) {
                                    if (status.status >= 0) {
                                        if (status.status >= 1) {
                                            setLevelColor(R.color.reward_level_complete_color, binding.rewardSmsLayout.levelDot1);
                                            setLevelColor(R.color.reward_level_complete_color, binding.rewardSmsLayout.levelDot2);
                                            setLevelColor(R.color.reward_level_complete_color, binding.rewardSmsLayout.levelDot3);
                                            setLevelColor(R.color.reward_level_complete_color, binding.rewardSmsLayout.levelDot4);
                                            setLevelColor(R.color.reward_level_complete_color, binding.rewardSmsLayout.levelDot5);
                                            setLevelColor(R.color.reward_level_complete_color, binding.rewardSmsLayout.levelDot6);
                                        } else {
                                            setLevelColor(R.color.reward_level_complete_color, binding.rewardSmsLayout.levelDot1);
                                            setLevelColor(R.color.reward_level_complete_color, binding.rewardSmsLayout.levelDot2);
                                            setLevelColor(R.color.reward_level_complete_color, binding.rewardSmsLayout.levelDot3);
                                            setLevelColor(R.color.reward_level_complete_color, binding.rewardSmsLayout.levelDot4);
                                            setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot5);
                                            setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot6);
                                        }
                                    } else {
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot1);
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot2);
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot3);
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot4);
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot5);
                                        setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot6);
                                    }
                                } else {
                                    setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot1);
                                    setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot2);
                                    setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot3);
                                    setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot4);
                                    setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot5);
                                    setLevelColor(R.color.reward_level_bg_color, binding.rewardSmsLayout.levelDot6);
                                }

                                // text
                                binding.rewardSmsLayout.levelIncome1.setText("+" + income1);
                                binding.rewardSmsLayout.levelIncome2.setText("+" + income2);
                                binding.rewardSmsLayout.levelIncome3.setText("+" + income3);
                                binding.rewardSmsLayout.levelIncome4.setText("+" + income4);

                                // line
                                if (status.level == 1) {
                                    if (status.status == 0) {
                                        setLeaveOriginalBackground(binding.rewardSmsLayout.line1Start, binding.rewardSmsLayout.line1End);
                                    } else if (status.status == 1 || status.status == 2) {
                                        startLeaveAnimation(binding.rewardSmsLayout.line1Start, binding.rewardSmsLayout.line1End);
                                    } else if (status.status == 3) {
                                        setLeaveCompleteBackground(binding.rewardSmsLayout.line1Start, binding.rewardSmsLayout.line1End);
                                    }

                                    setLeaveOriginalBackground(binding.rewardSmsLayout.line2Start, binding.rewardSmsLayout.line2End);
                                    setLeaveOriginalBackground(binding.rewardSmsLayout.line3Start, binding.rewardSmsLayout.line3End);
                                    setLeaveOriginalBackground(binding.rewardSmsLayout.line4Start, binding.rewardSmsLayout.line4End);
                                } else if (status.level == 2) {
                                    setLeaveCompleteBackground(binding.rewardSmsLayout.line1Start, binding.rewardSmsLayout.line1End);

                                    if (status.status == 0) {
                                        setLeaveOriginalBackground(binding.rewardSmsLayout.line2Start, binding.rewardSmsLayout.line2End);
                                    } else if (status.status == 1 || status.status == 2) {
                                        startLeaveAnimation(binding.rewardSmsLayout.line2Start, binding.rewardSmsLayout.line2End);
                                    } else if (status.status == 3) {
                                        setLeaveCompleteBackground(binding.rewardSmsLayout.line2Start, binding.rewardSmsLayout.line2End);
                                    }

                                    setLeaveOriginalBackground(binding.rewardSmsLayout.line3Start, binding.rewardSmsLayout.line3End);
                                    setLeaveOriginalBackground(binding.rewardSmsLayout.line4Start, binding.rewardSmsLayout.line4End);

                                    updateLeaveAnimation(binding.rewardSmsLayout.line1Start, binding.rewardSmsLayout.line1End, status.level, status.status);
                                } else if (status.level == 3) {
                                    setLeaveCompleteBackground(binding.rewardSmsLayout.line1Start, binding.rewardSmsLayout.line1End);
                                    setLeaveCompleteBackground(binding.rewardSmsLayout.line2Start, binding.rewardSmsLayout.line2End);

                                    if (status.status == 0) {
                                        setLeaveOriginalBackground(binding.rewardSmsLayout.line3Start, binding.rewardSmsLayout.line3End);
                                    } else if (status.status == 1 || status.status == 2) {
                                        startLeaveAnimation(binding.rewardSmsLayout.line3Start, binding.rewardSmsLayout.line3End);
                                    } else if (status.status == 3) {
                                        setLeaveCompleteBackground(binding.rewardSmsLayout.line3Start, binding.rewardSmsLayout.line3End);
                                    }

                                    setLeaveOriginalBackground(binding.rewardSmsLayout.line4Start, binding.rewardSmsLayout.line4End);

                                    updateLeaveAnimation(binding.rewardSmsLayout.line2Start, binding.rewardSmsLayout.line2End, status.level, status.status);
                                } else if (status.level == 4) {
                                    setLeaveCompleteBackground(binding.rewardSmsLayout.line1Start, binding.rewardSmsLayout.line1End);
                                    setLeaveCompleteBackground(binding.rewardSmsLayout.line2Start, binding.rewardSmsLayout.line2End);
                                    setLeaveCompleteBackground(binding.rewardSmsLayout.line3Start, binding.rewardSmsLayout.line3End);

                                    if (status.status == 0) {
                                        setLeaveOriginalBackground(binding.rewardSmsLayout.line4Start, binding.rewardSmsLayout.line4End);
                                    } else if (status.status == 1 || status.status == 2) {
                                        startLeaveAnimation(binding.rewardSmsLayout.line4Start, binding.rewardSmsLayout.line4End);
                                    } else if (status.status == 3) {
                                        View lineStart = binding.rewardSmsLayout.line4Start;
                                        lineStart.clearAnimation();
                                        View lineEnd = binding.rewardSmsLayout.line4End;
                                        lineEnd.clearAnimation();
                                        if (rewardSmsStatus[0] == status.level && status.level == 4 && rewardSmsStatus[1] == 1
                                                && status.status == 3) {
                                            lineStart.setBackgroundResource(R.drawable.bg_reward_leave_original);
                                            lineEnd.setBackgroundResource(R.drawable.bg_reward_leave_complete);
                                            lineEnd.startAnimation(stepCompleteAnim);
                                        } else {
                                            lineStart.setBackgroundResource(R.drawable.bg_reward_leave_complete);
                                            lineEnd.setBackgroundResource(R.drawable.bg_reward_leave_complete);
                                        }
                                    }

                                    updateLeaveAnimation(binding.rewardSmsLayout.line3Start, binding.rewardSmsLayout.line3End, status.level, status.status);
                                }
                            }

                            // Compares against the old pair before it is overwritten, and
                            // broadcasts only when the level or status changed.
                            if (status.level != rewardSmsStatus[0] || status.status != rewardSmsStatus[1]) {
                                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(App.instance).sendBroadcast(new Intent("com.parau.videochat.ACTION_REWARD_SMS_CHANGED"));
                            }

                            // Stored only after all view updates, because updateLeaveAnimation and
                            // the level 4 case compare against the previous pair.
                            rewardSmsStatus[0] = status.level;
                            rewardSmsStatus[1] = status.status;

                            final int INVALID = 0;
                            final int EXPIRED = 3;
                            // Statuses 0 and 3 hide the input's reward bar; any other status shows
                            // it with a countdown taken from the status entry.
                            if (status.status == INVALID || status.status == EXPIRED) {
                                smsVisible = false;
                                binding.inputView.setSmsVisible(false);
                            } else {
                                smsVisible = true;
                                binding.inputView.setSmsVisible(true);
                                binding.inputView.setSmsCountDown(status);
                            }
                        }
                    } else {
                        // A successful reply with no entries resets the pair to {0,0}, hides the
                        // panel and clears rewardSmsAllowed. canRequestRewardSms then returns
                        // false until a later reply stores a nonzero pair.
                        int currentFlag = 0;
                        rewardSmsStatus[0] = currentFlag;
                        rewardSmsStatus[1] = currentFlag;
                        showRewardSmsPanel(0, 0, false);
                        smsVisible = false;
                        binding.inputView.setSmsVisible(false);
                        // 偶然情况
                        rewardSmsAllowed = false;
                    }
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error hides the panel but keeps the stored pair.
                if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                    return;
                }

                String omsg = throwable.getLocalizedMessage();
                // 偶然情况
                showRewardSmsPanel(0, 0, false);
            }
        });
    }

    /**
     * Switches to the keyboard layout. It sets the soft input flag, stops the list from
     * dispatching, pads the content by the status bar height on top and the keyboard height at the
     * bottom, clears the spacer's padding and hides the reward bar. onHeightChanged enters it once
     * per keyboard show.
     */
    public static void enterSoftInputMode(AnchorMessageFragment fragment) {
        fragment.softInputShown = true;
        fragment.binding.messageList.setAllowDispatcher(false);
        fragment.binding.contentLayout.setPadding(0, fragment.statusBarHeight, 0, fragment.getKeyboardHeight());
        fragment.binding.keyboardSpace.setPadding(0, 0, 0, 0);
        // Scrolls to the last item so the newest message stays visible above the keyboard.
        fragment.binding.messageList.scrollToPosition(fragment.adapter.items.size() - 1);
        fragment.binding.inputView.setSmsVisible(false);
    }

    /**
     * Shows or hides the reward panel and sets the list's top padding to 111 dp when shown, or 0
     * when hidden, with 10 dp on each side. Each show sends a status-show event with the level and
     * state. Nothing happens while the fragment is detached from its context.
     */
    public final void showRewardSmsPanel(int level, int state, boolean isShow2) {
        if (getContext() == null) {
            return;
        }

        int padding = DimenUtils.dpToPx(10);

        if (isShow2) {
            String star_jid = targetJid;
            EventParams params = EventLogger.newParams();
            params.put("level", String.valueOf(level));
            params.put("status", String.valueOf(state));
            params.put("star_jid", SessionManager.getCurrentJid());
            params.put("target_jid", star_jid);
            EventLogger.sendEvent("event_message_reward_sms_status_show", params);

            binding.rewardSmsLayout.d.setVisibility(View.VISIBLE);
            binding.messageList.setPadding(padding, DimenUtils.dpToPx(111), padding, 0);
        } else {
            binding.rewardSmsLayout.d.setVisibility(View.GONE);
            binding.messageList.setPadding(padding, 0, padding, 0);
        }
    }

    /** Colours a reward-level dot or line with the given colour resource. */
    public final void setLevelColor(int colorRes, View view) {
        view.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(colorRes)));
    }
}
