/*
 * Shows one anchor's video and lets the user pay to unlock it. onActivityCreated copies the
 * arguments into a VideoPresent, which then holds the video state, the purchase receiver, the
 * balance and the session listener. The fragment keeps the player callbacks, the buy and VIP
 * buttons and the analytics. Playback follows visibility: onResume and setUserVisibleHint pass it
 * to the presenter, onPause pauses, and a finished video restarts only while visible. onDestroy
 * undoes the registrations made in onActivityCreated.
 */
package com.lorvavan.chat.module.live.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics.EventLogger;
import app.base.BindingFragment;
import app.binding.AnchorVideoLockedBinding;
import app.binding.VideoBinding;
import app.notify.ImageLoader;
import params.EventParams;
import app.session.BalanceManager;
import app.session.SessionManager;

import co.chatsdk.core.types.AnchorVideoInfo;

import com.lorvavan.chat.module.billing.ui.coin.RechargeDialogFragment;
import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.module.billing.util.BillingStatTracker;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.module.live.present.VideoPresent;
import com.lorvavan.chat.module.live.view.AnchorVideoView;
import com.lorvavan.chat.ui.widgets.video.ExoMediaPlayer;
import com.lorvavan.chat.ui.widgets.video.MediaPlayer2;
import com.lorvavan.chat.utility.Colors;
import com.parau.videochat.R;

import java.util.Locale;

public class AnchorVideoFragment extends BindingFragment<VideoBinding> implements AnchorVideoView, View.OnClickListener,
        MediaPlayer2.OnCompletionListener, MediaPlayer2.OnPreparedListener {
    public static final int DEFAULT_INDEX = 0;

    public VideoPresent present;
    /**
     * Set to true when the player first reports it is ready; nothing here resets it.
     */
    public boolean isPrepared;
    /**
     * Set after the first onPrepared, so the play event is sent once per fragment even if the
     * player prepares again.
     */
    public boolean hasReportedPlay = false;
    public AnchorVideoLockedBinding extraBinding;

    /**
     * Registered with BillingStatTracker in onActivityCreated and removed in onDestroy. It is kept
     * in a field so that the same instance is removed.
     */
    public final BillingCheckCallback billingListener = new BillingCheckCallback(this);

    /**
     * Writes the keys that onActivityCreated reads back: "video_info", "EXTRA_CONTACT" for the
     * anchor jid, "source", and "root" for the unlock origin.
     */
    public static AnchorVideoFragment newInstance(AnchorVideoInfo info, String starJid,
                                                  String source, String unlockFrom) {
        AnchorVideoFragment fragment = new AnchorVideoFragment();
        Bundle args = new Bundle();
        args.putParcelable("video_info", info);
        args.putString("EXTRA_CONTACT", starJid);
        args.putString("source", source);
        args.putString("root", unlockFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_anchor_video;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter needs getActivity() and the child fragment manager, so it is built here.
        // onPause and onResume use present without a null check, so they rely on this having run
        // first.
        present = new VideoPresent(getActivity(), this, getChildFragmentManager());
        Bundle arguments = getArguments();
        present.starJid = arguments.getString("EXTRA_CONTACT");
        present.videoInfo = (AnchorVideoInfo) arguments.getParcelable("video_info");
        present.root = arguments.getString("root");
        present.source = arguments.getString("source");
        // The presenter's fields are all set before refreshVideoState is called, since it works
        // from them.
        present.refreshVideoState();
        // The receiver listens for "action_purchase_video_success" until onDestroy unregisters the
        // same receiver.
        LocalBroadcastManager.getInstance(present.activity).registerReceiver(present.purchaseReceiver,
                new IntentFilter("action_purchase_video_success"));
        BalanceManager.getInstance();
        present.balance = BalanceManager.getGemsBalance();
        SessionManager.getInstance().addListener(present);
        binding.videoView.setOnPreparedListener(this);
        binding.videoView.setOnCompletionListener(this);
        // The same thumbnail is loaded twice: once blurred, with 80 passed as the blur value, and
        // once plain. Each load goes to its own target bound to this fragment.
        ImageLoader.loadWithBlur(getContext(), present.videoInfo.thumbnailUrl, 80, new AvatarBitmapTarget(this));
        ImageLoader.loadBitmap(getContext(), present.videoInfo.thumbnailUrl, new BackgroundBitmapTarget(this));

        BillingStatTracker.getInstance().addListener(billingListener);
    }

    @Override
    public void onClick(View v) {
        // Only two ids do anything: ll_buy pays with coins and ll_subscribe_vip opens the VIP
        // subscription. Both log "event_unlock_private_video_paid", with type "vip" or "coins".
        int id = v.getId();
        if (id != R.id.ll_buy) {
            if (id == R.id.ll_subscribe_vip) {
                NewVipSubActivity.start(present.activity, "private_video", present.root);
                EventParams params = EventLogger.createBaseParams();
                params.put("star_jid", present.starJid);
                params.put("source", present.source);
                params.put("type", "vip");
                // For VIP the event is sent after the subscription screen opens. For coins it is
                // sent before the balance check, so it is logged even when a recharge dialog
                // follows.
                EventLogger.sendEvent("event_unlock_private_video_paid", params);
            }
        } else {
            EventParams params = EventLogger.createBaseParams();
            params.put("star_jid", present.starJid);
            params.put("source", present.source);
            params.put("type", "coins");
            EventLogger.sendEvent("event_unlock_private_video_paid", params);
            // If the balance does not cover the price, a recharge dialog opens instead of
            // unlocking, and its listener is the presenter's coin callback. The dialog's first
            // argument is built from the source with Locale.US; for example, source "chat" gives
            // "unlock_video_chat".
            if (!LiveHelper.hasEnoughBalance(present.videoInfo.price)) {
                RechargeDialogFragment fragment = RechargeDialogFragment.newInstance(
                        String.format(Locale.US, "unlock_video_%s", present.source), present.root);
                fragment.listener = present.coinCallback;
                fragment.show(present.fragmentManager, "tag_purchase_private_video");
            } else {
                present.unlockVideo();
            }
        }
    }

    @Override
    public final void onCompletion(MediaPlayer2 mp) {
        // Restarting on completion makes the video loop, but only while the presenter marks the
        // page visible.
        if (present != null && present.visibleToUser) {
            binding.videoView.start();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Any exception from the presenter cleanup is ignored, so the player release and the
        // billing listener removal below still run.
        try {
            VideoPresent present = this.present;
            LiveHelper.disposeAll(present.disposables);
            ((AnchorVideoFragment) present.view).binding.videoView.stopPlayback();
            LocalBroadcastManager.getInstance(present.activity).unregisterReceiver(present.purchaseReceiver);
            SessionManager.getInstance().removeListener(present);
        } catch (Exception ignored) {
        }
        if (binding != null && binding.videoView != null) {
            binding.videoView.setOnPreparedListener(null);
            binding.videoView.setOnCompletionListener(null);
            binding.videoView.release();
            binding.videoView.removeAllViews();
        }

        BillingStatTracker.getInstance().removeListener(billingListener);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // visibleToUser is cleared first, so onCompletion does not restart the video that is being
        // paused.
        present.visibleToUser = false;
        ((AnchorVideoFragment) present.view).binding.videoView.pause();
    }

    @Override
    public final void onPrepared(MediaPlayer2 mp) {
        ((ExoMediaPlayer) mp).ready = true;
        isPrepared = true;
        // Once the player is ready, the loading bar and the thumbnail image are hidden.
        Colors.setVisible(binding.loadingBar, false);
        Colors.setVisible(binding.imageView, false);
        if (!hasReportedPlay) {
            // Public videos log "event_star_video_play" and others log
            // "event_star_video_privatevideo_play". Both send the anchor jid, the source and the
            // video URL.
            AnchorVideoInfo videoInfo = present.videoInfo;
            // Track normal video play
            if (videoInfo.isPublic) {
                EventParams params = EventLogger.createBaseParams();
                params.put("star_jid", present.starJid);
                params.put("source", present.source);
                params.put("url", videoInfo.videoUrl);
                EventLogger.sendEvent("event_star_video_play", params);
            } else {
                EventParams params = EventLogger.createBaseParams();
                params.put("star_jid", present.starJid);
                params.put("source", present.source);
                params.put("url", videoInfo.videoUrl);
                EventLogger.sendEvent("event_star_video_privatevideo_play", params);
            }
            hasReportedPlay = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the current visibility hint, so a page that resumes while not the visible one is
        // treated as hidden.
        present.setPlayerVisible(getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before onActivityCreated, while present is still null. The
        // call is skipped then, and onResume applies the hint later.
        if (present != null) {
            String videoUrl = present.videoInfo.videoUrl;
            present.setPlayerVisible(isVisibleToUser);
        }
    }

    /** Where the user came to this video from. */
    public String getSource() {
        return present.source;
    }
}
