/*
 * Bar of actions toward one target account: follow, like, dislike, message or video call. The
 * caller sets the target jid and then calls init, which decides from that jid whether the target
 * is an anchor, and so whether the bar is shown at all. The like, dislike, message and video
 * buttons live in one of three scene layouts (liked, disliked, no relation). These are swapped
 * into sceneRoot with a transition, and every scene routes its buttons to onClick, which
 * dispatches by view id. Follow state is held in isFollowed, changed by setFollowResult and shared
 * between attached bars through a local broadcast that each bar both sends and receives.
 */
package com.lorvavan.chat.ui.widgets;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.Scene;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics.EventLogger;
import app.binding.DialogRechargeCoinsBinding;
import app.binding.ViewChatBarBinding;
import app.binding.ViewChatBarSceneDislikedBinding;
import app.binding.ViewChatBarSceneLikedBinding;
import app.binding.ViewChatBarSceneNoRelationBinding;
import app.session.SessionManager;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.billing.ui.coin.BuyCoinActivity;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.dialog.BlockToastHelper;
import app.like.ship.LikeShipManager;
import com.lorvavan.chat.module.live.CloudAnchorDialogManager;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.like.LikeButton;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import params.EventParams;
import app.client.core.ui.widget.like.LikeButtonListener;

import java.util.LinkedList;
import java.util.Map;

public class ChatBarView extends FrameLayout implements View.OnClickListener {

    /**
     * Inflated and attached in the constructor, so it is non-null for the life of the view;
     * sceneRoot, followButton and chatButton come from it.
     */
    public ViewChatBarBinding binding;

    /**
     * The follow button is redrawn from this value; it changes through setFollowView,
     * setFollowResult or a broadcast for the same target.
     */
    private boolean isFollowed = false;

    /**
     * whether the current account is a user
     */
    private boolean selfIsUser = true;

    /**
     * whether the target is an anchor
     */
    private boolean targetIsAnchor;

    /**
     * Passed to LiveActivity.startCall and stays -1 unless setVideoChatPrice is called before the
     * call starts.
     */
    private int videoChatPrice = -1;

    /**
     * When true, like and dislike hand a result back to the hosting activity instead of sending a
     * request, and refreshActionsStatus always shows the no-relation scene.
     */
    private boolean fromCard;

    /**
     * Used in analytics and navigation; the values chat_page and star_video change what
     * startMessage and startVideoChat do.
     */
    private String source;

    /**
     * Must be set through setTargetJid before init, which derives targetIsAnchor from it; it is
     * also the key for block checks, broadcasts and the cached like status.
     */
    private String targetJid;

    /**
     * Built on the first showRechargeCoins call and reused by every later one.
     */
    private Dialog rechargeDialog;

    /**
     * Passed to LiveActivity.startCall and removed from CloudAnchorDialogManager's shared list in
     * destroy.
     */
    private FragmentManager fragmentManager;

    /**
     * Registered only while the view is attached, and applies follow changes for this same target,
     * including the ones this view broadcasts itself.
     */
    private BroadcastReceiver followReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (TextUtils.equals(intent.getAction(), "com.parau.videochat.ACTION_FOLLOW_STATUS_CHANGE") &&
                        TextUtils.equals(intent.getStringExtra("EXTRA_JID"), targetJid)) {
                    // A broadcast without the follow_state extra keeps the current value.
                    isFollowed = intent.getBooleanExtra("follow_state", isFollowed);
                    updateFollowState();
                }
            }
        }
    };

    public ChatBarView(Context context) {
        this(context, null);
    }

    public ChatBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only inflates view_chat_bar into this layout; no listeners or scenes are set up until init
     * runs.
     */
    public ChatBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_chat_bar, this, true);
    }

    /**
     * Wires the follow button, sets up the chat button and decides visibility. selfIsUser is never
     * changed in this class, so anchorToUser is false and the bar is VISIBLE only when targetJid,
     * read here, belongs to an anchor; a jid set after init is not taken into account.
     */
    public void init(String source, final LikeButtonListener listener, FragmentManager fragmentManager, boolean fromCard) {
        this.source = source;
        this.fragmentManager = fragmentManager;
        this.fromCard = fromCard;
        targetIsAnchor = SessionManager.isAnchorJid(targetJid);

        // Wraps the caller's listener with a block check: for a blocked target a toast is shown,
        // the caller is not told, and updateFollowState sets the button back to the stored
        // isFollowed.
        binding.followButton.setOnLikeListener(new LikeButtonListener() {

            @Override
            public void onLiked(LikeButton likeButton) {
                if (!BlockToastHelper.toastIfBlocked(targetJid)) {
                    listener.onLiked(likeButton);
                } else {
                    updateFollowState();
                }
            }

            @Override
            public void onUnliked(LikeButton likeButton) {
                if (!BlockToastHelper.toastIfBlocked(targetJid)) {
                    listener.onUnliked(likeButton);
                } else {
                    updateFollowState();
                }
            }
        });

        updateMessageView();
        updateChatView();
        initFollowView();
        setVisibility(userToAnchor() || anchorToUser() ? VISIBLE : GONE);

        // On a card screen the no-relation scene appears at once, with the video and message
        // buttons hidden unless the main info flags ask for them; if no main info is stored both
        // stay hidden.
        if (fromCard) {
            VCProto.MainInfoResponse mainInfoCopy = SessionManager.getInstance().getMainInfoCopy();
            boolean showVideoButton = false;
            boolean showMessageButton = false;
            if (mainInfoCopy != null) {
                showVideoButton = mainInfoCopy.isDetailVideoButtonShow;
                showMessageButton = mainInfoCopy.isDetailMessageButtonShow;
            }
            gotoNoRelationScene(0, showVideoButton, showMessageButton);
        }
    }

    /**
     * Each call inflates a new detached no-relation layout and returns just its message button, a
     * view carrying the iv_bar_card_message id that onClick switches on.
     */
    public View getMessageView() {
        ViewChatBarSceneNoRelationBinding noneRelationBinding = (ViewChatBarSceneNoRelationBinding) DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.view_chat_bar_scene_no_relation, null, false);
        return noneRelationBinding.ivBarCardMessage;
    }

    /**
     * Same as getMessageView but returns the video button, whose id sends onClick to the
     * video-chat branch.
     */
    public View getVideoView() {
        ViewChatBarSceneNoRelationBinding noneRelationBinding = (ViewChatBarSceneNoRelationBinding) DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.view_chat_bar_scene_no_relation, null, false);
        return noneRelationBinding.ivBarCardVideoChat;
    }

    private void updateMessageView() {
    }

    /**
     * Tapping the chat button passes a detached video-chat view to onClick, so it takes the
     * iv_bar_card_video_chat branch: a call when the target is an anchor, otherwise the message
     * screen.
     */
    private void updateChatView() {
        binding.chatButton.setCompoundDrawablesRelativeWithIntrinsicBounds(getMiddleDrawable(), null, null, null);
        binding.chatButton.setText(userToAnchor() ? R.string.video_chat : R.string.messages);
        binding.chatButton.setOnClickListener(v -> onClick(getVideoView()));
    }

    /**
     * The follow button uses the same condition as the whole bar's visibility in init.
     */
    private void initFollowView() {
        boolean state = userToAnchor() || anchorToUser();
        if (state) {
            binding.followButton.setVisibility(VISIBLE);
        } else {
            binding.followButton.setVisibility(GONE);
        }
    }

    private Drawable getMiddleDrawable() {
        return getContext().getDrawable(userToAnchor() ? R.drawable.ic_video_chat : 2131232079);
    }

    /**
     * With selfIsUser fixed at true this reduces to targetIsAnchor.
     */
    private boolean userToAnchor() {
        return selfIsUser && targetIsAnchor;
    }

    /**
     * the current account is an anchor and the target is a user
     */
    private boolean anchorToUser() {
        return !selfIsUser && !targetIsAnchor;
    }

    /**
     * Handles the scene buttons and the chat button. On a card screen like and dislike set result
     * 1 or 2 on the hosting activity and go back; elsewhere they send the same 1 or 2 as the
     * relationship status. The casts of getContext require the view to sit in a VideoChatActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bar_card_like:
                // Like
                if (fromCard) {
                    ((VideoChatActivity) getContext()).setResult(1);
                    ((VideoChatActivity) getContext()).onBackPressed();
                } else {
                    postLikeShipRequest(1);
                }
                break;

            case R.id.iv_bar_card_dislike:
                // Dislike
                if (fromCard) {
                    ((VideoChatActivity) getContext()).setResult(2);
                    ((VideoChatActivity) getContext()).onBackPressed();
                } else {
                    postLikeShipRequest(2);
                }
                break;

            case R.id.iv_bar_card_message:
                // For a blocked target, toastIfBlocked shows a toast and nothing is opened.
                if (BlockToastHelper.toastIfBlocked(targetJid)) return;

                startMessage();
                break;

            case R.id.iv_bar_card_video_chat:
                if (BlockToastHelper.toastIfBlocked(targetJid)) return;

                // Targets that are not anchors get the message screen instead of a call.
                if (userToAnchor()) {
                    startVideoChat();
                } else {
                    startMessage();
                }
                break;
        }
    }

    /**
     * Does nothing outside a VideoChatActivity. When source is chat_page it finishes the current
     * activity instead of starting MessageChatActivity for the target.
     */
    private void startMessage() {
        if (getContext() instanceof VideoChatActivity) {
            if (TextUtils.equals(source, "chat_page")) {
                ((VideoChatActivity) getContext()).finish();
            } else {
                MessageChatActivity.start(getContext(), targetJid, source, UIHelper.getRoot(getContext()));
            }
        }
    }

    /**
     * Logs a source-specific click event (star_video, or details with source card), then a generic
     * video-chat click event carrying the root, then starts the call. An empty source is passed to
     * startCall as star_video.
     */
    private void startVideoChat() {
        String event;
        if (TextUtils.equals(source, "star_video")) {
            event = "event_star_video_click_video_chat";
            Map<String, Object> logParams = EventLogger.createBaseParams();
            logParams.put("star_jid", targetJid);
            EventLogger.sendEvent(event, logParams);
        } else {
            event = "event_details_click_video_chat";
            Map<String, Object> logParams = EventLogger.createBaseParams();
            logParams.put("star_jid", targetJid);
            logParams.put("source", "card");
            EventLogger.sendEvent(event, logParams);
        }
        String root = UIHelper.getRoot(getContext());
        EventParams params = EventLogger.createBaseParams();
        params.put("root", root);
        EventLogger.sendEvent("event_user_click_video_chat", params);

        LiveActivity.startCall(getContext(), targetJid, TextUtils.isEmpty(source) ? "star_video" : source,
                fragmentManager, UIHelper.getRoot(getContext()), true, videoChatPrice);
    }

    /**
     * Without network only a toast is shown and nothing changes. Otherwise status 1 switches to
     * the liked scene and 2 to the disliked scene with a 300 ms transition, before the request is
     * sent and without waiting for its reply.
     */
    private void postLikeShipRequest(final int status) {
        if (!DimenUtils.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), getContext().getString(R.string.error_no_network_des), Toast.LENGTH_SHORT).show();
            return;
        }

        if (status == 1) {
            gotoLikeScene(300);
        }
        if (status == 2) {
            gotoDisLikeScene(300);
        }
        // The request is bound to the hosting activity's lifecycle through bindToLifecycle.
        ApiHelper.requestChangeAnchorRelationShip(((VideoChatActivity) getContext()).bindToLifecycle(),
                2, targetJid, status, new ChangeRelationshipCallback());
    }

    /**
     * Removes this bar's fragment manager from the list held by CloudAnchorDialogManager; a null
     * manager leaves the list untouched.
     */
    public void destroy() {
        CloudAnchorDialogManager manager = CloudAnchorDialogManager.getInstance();
        LinkedList<FragmentManager> fragmentManagers = manager.fragmentManagers;
        if (fragmentManager != null) {
            fragmentManagers.remove(fragmentManager);
        }
        fragmentManagers.size();
    }

    /**
     * Every call logs the insufficient-coins event and shows the dialog. The dialog view and its
     * listeners are built only once, and touching outside does not dismiss it.
     */
    public void showRechargeCoins() {
        if (rechargeDialog == null) {
            final DialogRechargeCoinsBinding rechargeCoinsBinding = DataBindingUtil.inflate(LayoutInflater.from(
                    getContext()),
                    R.layout.dialog_recharge_coins, null, false);

            // Dismisses the dialog, opens BuyCoinActivity with message_coins_insufficient as both
            // arguments, and logs the paid event with target and source.
            rechargeCoinsBinding.rechargeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    rechargeDialog.dismiss();
                    String keyPage = "message_coins_insufficient";
                    BuyCoinActivity.start(getContext(), keyPage, keyPage);

                    String action = "event_video_chat_coins_insufficient_paid";
                    Map<String, Object> logParams = EventLogger.createBaseParams();
                    logParams.put("star_jid", targetJid);
                    logParams.put("source", source);
                    EventLogger.sendEvent(action, logParams);
                }
            });

            // Close only dismisses the dialog and logs the close event with target and source.
            OnClickListener cancelListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    rechargeDialog.dismiss();
                    Map<String, Object> logParams = EventLogger.createBaseParams();
                    logParams.put("star_jid", targetJid);
                    logParams.put("source", source);
                    EventLogger.sendEvent("event_video_chat_coins_insufficient_close", logParams);
                }
            };
            rechargeCoinsBinding.closeButton.setOnClickListener(cancelListener);

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setView(rechargeCoinsBinding.getRoot());
            rechargeDialog = builder.create();
            rechargeDialog.setCanceledOnTouchOutside(false);
        }
        String action = "event_video_chat_coins_insufficient";
        Map<String, Object> logParams = EventLogger.createBaseParams();
        logParams.put("star_jid", targetJid);
        logParams.put("source", source);
        EventLogger.sendEvent(action, logParams);
        rechargeDialog.show();
    }

    /**
     * Chooses the scene from LikeShipManager's cached status for targetJid and applies it with no
     * animation. For example, a cached false leaves statusLeftCard false and sets statusRightCard
     * true, so the disliked scene shows. A missing or null entry, or a card screen, gives the
     * no-relation scene without the main-info hiding used in init.
     */
    public void refreshActionsStatus() {
        // With no target set, the current scene stays as it is.
        if (TextUtils.isEmpty(targetJid)) return;

        // a cached true means liked, a cached false means disliked
        boolean statusLeftCard = false;
        if (LikeShipManager.getInstance().readStatus.containsKey(targetJid)) {
            Boolean leftCard = LikeShipManager.getInstance().readStatus.get(targetJid);
            if (leftCard != null && leftCard) {
                statusLeftCard = true;
            }
        }

        boolean statusRightCard = false;
        if (LikeShipManager.getInstance().readStatus.containsKey(targetJid)) {
            Boolean rightCard = LikeShipManager.getInstance().readStatus.get(targetJid);
            if (rightCard != null && !rightCard) {
                statusRightCard = true;
            }
        }

        if (!fromCard && (statusLeftCard || statusRightCard)) {
            if (statusLeftCard) {
                gotoLikeScene(0);
            } else if (statusRightCard) {
                gotoDisLikeScene(0);
            } else {
                gotoNoRelationScene(0);
            }
        } else {
            gotoNoRelationScene(0);
        }
    }

    /**
     * Each scene switch inflates a fresh layout and wires all four buttons to onClick again, so
     * nothing carries over from the previous scene's views.
     */
    private void gotoLikeScene(int duration) {
        ViewChatBarSceneLikedBinding likeBinding = (ViewChatBarSceneLikedBinding)
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_chat_bar_scene_liked, null, false);
        likeBinding.ivBarCardLike.setOnClickListener(this);
        likeBinding.ivBarCardMessage.setOnClickListener(this);
        likeBinding.ivBarCardVideoChat.setOnClickListener(this);
        likeBinding.ivBarCardDislike.setOnClickListener(this);
        animateScene(likeBinding.getRoot(), duration);
    }

    private void gotoDisLikeScene(int duration) {
        ViewChatBarSceneDislikedBinding dislikeBinding = (ViewChatBarSceneDislikedBinding)
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_chat_bar_scene_disliked, null, false);
        dislikeBinding.ivBarCardLike.setOnClickListener(this);
        dislikeBinding.ivBarCardMessage.setOnClickListener(this);
        dislikeBinding.ivBarCardVideoChat.setOnClickListener(this);
        dislikeBinding.ivBarCardDislike.setOnClickListener(this);
        animateScene(dislikeBinding.getRoot(), duration);
    }

    private void gotoNoRelationScene(int duration) {
        ViewChatBarSceneNoRelationBinding noRelationBinding = (ViewChatBarSceneNoRelationBinding)
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_chat_bar_scene_no_relation, null, false);
        noRelationBinding.ivBarCardLike.setOnClickListener(this);
        noRelationBinding.ivBarCardMessage.setOnClickListener(this);
        noRelationBinding.ivBarCardVideoChat.setOnClickListener(this);
        noRelationBinding.ivBarCardDislike.setOnClickListener(this);
        animateScene(noRelationBinding.getRoot(), duration);
    }

    /**
     * Like the one-argument form, but hides the video and message buttons when their flags are
     * false.
     */
    private void gotoNoRelationScene(int duration, boolean isDetailVideoButtonShow, boolean isDetailMessageButtonShow) {
        ViewChatBarSceneNoRelationBinding noRelationBinding = (ViewChatBarSceneNoRelationBinding)
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_chat_bar_scene_no_relation, null, false);
        noRelationBinding.ivBarCardLike.setOnClickListener(this);
        noRelationBinding.ivBarCardMessage.setOnClickListener(this);
        noRelationBinding.ivBarCardVideoChat.setOnClickListener(this);
        noRelationBinding.ivBarCardDislike.setOnClickListener(this);

        if (!isDetailVideoButtonShow) {
            noRelationBinding.ivBarCardVideoChat.setVisibility(GONE);
        }

        if (!isDetailMessageButtonShow) {
            noRelationBinding.ivBarCardMessage.setVisibility(GONE);
        }

        animateScene(noRelationBinding.getRoot(), duration);
    }

    /**
     * TransitionManager.go replaces the children of sceneRoot with target. ChangeBounds animates
     * the position and size of every view, while the fade applies only to the like and dislike
     * buttons. A duration of 0 makes the switch immediate.
     */
    private void animateScene(View target, int duration) {
        Transition bounds = new ChangeBounds();

        Transition fade = new Fade();
        fade.addTarget(R.id.iv_bar_card_like);
        fade.addTarget(R.id.iv_bar_card_dislike);

        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(bounds);
        transitionSet.addTransition(fade);
        transitionSet.setDuration(duration);

        Scene scene = new Scene(binding.sceneRoot, target);
        TransitionManager.go(scene, transitionSet);
    }

    /**
     * Registration here pairs with unregistration in onDetachedFromWindow, so the receiver only
     * listens while attached; exceptions from either call are printed and otherwise ignored.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            LocalBroadcastManager.getInstance(getContext())
                    .registerReceiver(followReceiver, new IntentFilter("com.parau.videochat.ACTION_FOLLOW_STATUS_CHANGE"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            LocalBroadcastManager.getInstance(getContext())
                    .unregisterReceiver(followReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }

    public boolean getFollow() {
        return isFollowed;
    }

    public void setFollowEnabled(boolean enabled) {
        binding.followButton.setEnabled(enabled);
    }

    public void setFollowView(boolean isFollowed) {
        this.isFollowed = isFollowed;
        updateFollowState();
    }

    /**
     * Only redraws the button; isFollowed is not changed here.
     */
    private void updateFollowState() {
        binding.followButton.setLiked(isFollowed);
    }

    /**
     * Handles the reply to a follow or unfollow request and re-enables the button. isFollowed
     * still holds the state from before the request. With false and success: the result is logged
     * as a successful follow, follow_success is shown, isFollowed becomes true and a broadcast
     * carries true. On failure the button goes back to the unchanged state. Only follow attempts
     * are logged, not unfollows.
     */
    public void setFollowResult(boolean success) {
        setFollowEnabled(true);
        if (success) {
            if (!isFollowed) {
                EventLogger.logFollowResult(source, targetJid, true);
            }
            LBEToast.makeText(getContext(), isFollowed ? R.string.unfollow_success : R.string.follow_success, Toast.LENGTH_SHORT).show();
            isFollowed = !isFollowed;

            binding.followButton.setEnabled(true);
            binding.followButton.setLiked(isFollowed);
            sendFollowChangeBroadcast();
        } else {
            if (!isFollowed) {
                EventLogger.logFollowResult(source, targetJid, false);
            }
            LBEToast.makeText(getContext(), isFollowed ? R.string.unfollow_fail : R.string.follow_fail, Toast.LENGTH_SHORT).show();
            binding.followButton.setEnabled(true);
            binding.followButton.setLiked(isFollowed);
        }
    }

    /**
     * Every attached ChatBarView receives this, including this one, whose receiver then sets the
     * same value again.
     */
    private void sendFollowChangeBroadcast() {
        Intent intent = new Intent("com.parau.videochat.ACTION_FOLLOW_STATUS_CHANGE");
        intent.putExtra("EXTRA_JID", targetJid);
        intent.putExtra("follow_state", isFollowed);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Must be called before init, which reads this jid to decide whether the target is an anchor.
     */
    public void setTargetJid(String targetJid) {
        this.targetJid = targetJid;
    }

    public void setVideoChatPrice(int videoChatPrice) {
        this.videoChatPrice = videoChatPrice;
    }
}
