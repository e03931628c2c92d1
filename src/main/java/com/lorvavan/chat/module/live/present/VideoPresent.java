/*
 * Presenter for one anchor's private video page. While the video has no URL it shows a lock
 * overlay with the price; otherwise it prepares a looping player, preferring a locally cached
 * file. An unlock buys the video with coins, and a non-empty returned URL is stored and broadcast
 * locally so every receiver holding the same video id redraws; account info is then requested
 * again. A true recharge result retries the unlock, and an account turning VIP reports a VIP
 * unlock and refetches the anchor video. Playback runs only while the page is visible and pauses
 * when it is hidden.
 */
package com.lorvavan.chat.module.live.present;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.analytics.EventLogger;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.binding.AnchorVideoLockedBinding;

import util.FileUtils;

import co.chatsdk.core.types.AnchorVideoInfo;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.ui.coin.RechargeCallback;
import com.lorvavan.chat.module.live.fragment.AnchorVideoFragment;
import com.lorvavan.chat.module.live.view.AnchorVideoView;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.lorvavan.chat.utility.Colors;
import com.parau.videochat.R;

import co.chatsdk.core.session.NM;

import params.EventParams;

import io.reactivex.functions.Consumer;

import app.session.AccountInfoListener;
import app.session.SessionManager;

import app.rx.empty.EmptyErrorConsumer;

import java.io.File;
import java.util.HashSet;

public final class VideoPresent implements AccountInfoListener {

    /**
     * onChange takes the VIP path only while this is false.
     */
    public boolean vipChecked;

    public String starJid;
    public String source;
    public String root;
    public String pendingUnlock;
    /** The user's gems when the page opened. */
    public long balance;
    /**
     * Must be set before setPlayerVisible, refreshVideoState, unlockVideo or a purchase broadcast
     * runs, since each dereferences it; an empty videoUrl means the video is still locked.
     */
    public AnchorVideoInfo videoInfo;

    public final Activity activity;
    public final AnchorVideoView view;
    public final FragmentManager fragmentManager;

    /**
     * Every subscription this presenter starts is added here: the anchor video refetch and each
     * purchase.
     */
    public final HashSet disposables;

    /**
     * True while the page is on screen; playback is started only while it holds.
     */
    public boolean visibleToUser;
    /**
     * Keeps the locked-page show event to at most one per presenter.
     */
    public boolean unlockEventSent;

    public final RechargeCallback coinCallback;
    public final BroadcastReceiver purchaseReceiver;

    public VideoPresent(FragmentActivity activity, AnchorVideoView view, FragmentManager fragmentManager) {
        this.disposables = new HashSet<>();
        this.visibleToUser = false;
        this.unlockEventSent = false;

        // After a recharge, a true result retries the purchase; closing the dialog does nothing.
        this.coinCallback = new RechargeCallback() {
            @Override
            public final void onResult(boolean unlocked) {
                if (unlocked) {
                    VideoPresent.this.unlockVideo();
                }
            }

            @Override
            public final void onClose() {

            }
        };

        this.purchaseReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // Matches on video id rather than on the instance, so the same video bought from
                // another page also unlocks this one; only the URL is copied before redrawing.
                if (intent != null && TextUtils.equals(intent.getAction(), "action_purchase_video_success")) {
                    AnchorVideoInfo info = (AnchorVideoInfo) intent.getParcelableExtra("video_info");
                    if (info != null) {
                        if (TextUtils.equals(info.id, VideoPresent.this.videoInfo.id)) {
                            VideoPresent.this.videoInfo.videoUrl = info.videoUrl;
                            VideoPresent.this.refreshVideoState();
                        }
                    }
                }
            }
        };

        this.activity = activity;
        this.view = view;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onChange(VCProto.AccountInfo accountInfo) {
        if (accountInfo != null && accountInfo.userAccount != null) {
            // A VIP account counts as an unlock, reported with type "vip" and an empty reason.
            if (!this.vipChecked && accountInfo.userAccount.isVip) {
                reportUnlockResult("Success", "vip", "");

                // The refetch is skipped when the page was opened from "star_video"; its result
                // goes to AnchorInfoConsumer and errors are swallowed.
                if (!TextUtils.equals(this.source, "star_video")) {
                    this.disposables.add(FileUtils.subscribe(
                            NM.push().getAnchorVideo(this.starJid),
                            new AnchorInfoConsumer(this),
                            new EmptyErrorConsumer()));
                }
            }
        }
    }

    public final void setPlayerVisible(boolean visible) {
        this.visibleToUser = visible;
        if (visible) {
            // Resumes playback only if a URL exists and the fragment's presenter is flagged
            // visible.
            if (!TextUtils.isEmpty(videoInfo.videoUrl)) {
                AnchorVideoFragment fragment = (AnchorVideoFragment) view;
                VideoPresent present = fragment.present;
                if (present != null && present.visibleToUser) {
                    fragment.binding.videoView.start();
                }
            }
            // With no URL the lock is showing, so the page-show event is sent, and unlockEventSent
            // keeps it from repeating.
            if (this.visibleToUser && TextUtils.isEmpty(videoInfo.videoUrl)
                    && !unlockEventSent) {
                String starJid = this.starJid;
                String source = this.source;
                String cSum = videoInfo.id;
                EventParams params = EventLogger.createBaseParams();
                params.put("star_jid", starJid);
                params.put("source", source);
                params.put("check_sum", cSum);
                EventLogger.sendEvent("event_unlock_privatevideo_page_show", params);

                unlockEventSent = true;
            }
        } else {
            ((AnchorVideoFragment) view).binding.videoView.pause();
        }
    }

    /**
     * All unlock outcomes, coin or VIP, go out under one event name, told apart by type, result
     * and reason.
     */
    public final void reportUnlockResult(String result, String type, String reason) {
        EventParams params = EventLogger.createBaseParams();
        params.put("star_jid", starJid);
        params.put("source", source);
        params.put("type", type);
        params.put("result", result);
        params.put("reason", reason);
        EventLogger.sendEvent("event_unlock_private_video_paid_result", params);
    }

    /**
     * Buys the video with coins for this anchor and video id; the outcome is reported with type
     * "coins" either way.
     */
    public final void unlockVideo() {
        String jid = starJid;
        String vid = videoInfo.id;

        Consumer mSuccess = new Consumer() {
            @Override
            public final void accept(Object o) throws Exception {
                String local = (String) o;
                // An empty string from the purchase counts as failure, reported with reason
                // "no_reason".
                if (!TextUtils.isEmpty(local)) {
                    LBEToast.makeText(VideoPresent.this.activity, R.string.successfully_unlocked, Toast.LENGTH_SHORT).show();

                    // The URL is stored before broadcasting so the sent info is already unlocked;
                    // any registered receiver with the same id then refreshes.
                    VideoPresent.this.videoInfo.videoUrl = local;
                    Intent intent = new Intent("action_purchase_video_success");
                    intent.putExtra("video_info", VideoPresent.this.videoInfo);
                    LocalBroadcastManager.getInstance(App.instance).sendBroadcast(intent);

                    // Account info is requested again because the purchase spent coins.
                    SessionManager.getInstance().requestAccountInfo(null);
                    VideoPresent.this.reportUnlockResult("Success", "coins", "");
                } else {
                    LBEToast.makeText(VideoPresent.this.activity, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
                    VideoPresent.this.reportUnlockResult("Failure", "coins", "no_reason");
                }
            }
        };
        Consumer mError = new Consumer() {
            @Override
            public final void accept(Object o) throws Exception {
                Throwable throwable = (Throwable) o;
                LBEToast.makeText(VideoPresent.this.activity, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
                // The failure reason is the full stack trace text of the error.
                VideoPresent.this.reportUnlockResult("Failure", "coins", Log.getStackTraceString(throwable));
            }
        };

        this.disposables.add(FileUtils
                .subscribe(NM.push().purchaseVideo(jid, vid), mSuccess, mError));
    }

    public final void refreshVideoState() {
        // Locked: the overlay is built once per fragment, both of its views route clicks to the
        // fragment, the text shows the price, and it replaces everything in the frame.
        if (TextUtils.isEmpty(videoInfo.videoUrl)) {
            AnchorVideoFragment fragment = (AnchorVideoFragment) view;
            if (fragment.extraBinding == null) {
                ViewDataBinding binding = DataBindingUtil.inflate(
                        fragment.getLayoutInflater(),
                        R.layout.layout_anchor_video_locked,
                        null, false);
                fragment.extraBinding = (AnchorVideoLockedBinding) binding;

                fragment.extraBinding.unlockLayout.setOnClickListener(fragment);
                fragment.extraBinding.unlockButton.setOnClickListener(fragment);
                String msg = fragment.getString(R.string.unlock_private_videos, fragment.present.videoInfo.price);
                fragment.extraBinding.unlockText.setText(msg);

                fragment.binding.frame.removeAllViews();
                fragment.binding.frame.addView(fragment.extraBinding.getRoot());
            }
            Colors.setVisible(fragment.binding.frame, true);
        } else {
            // Unlocked: the frame is hidden only if an overlay was ever built.
            AnchorVideoFragment fragment = (AnchorVideoFragment) view;
            if (fragment.extraBinding != null) {
                Colors.setVisible(fragment.binding.frame, false);
            }
        }
        String path = videoInfo.videoUrl;
        if (!TextUtils.isEmpty(path)) {
            try {
                // prefer a locally cached copy of the video when it exists
                SharedPreferences sp = App.instance.getSharedPreferences("localVideo.sp", Context.MODE_PRIVATE);
                String local = sp.getString(path, "");
                if (!TextUtils.isEmpty(local) && new File(local).exists()) {
                    path = String.valueOf("file://" + local);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each refresh re-initialises the player, loops it, prepares the chosen path and shows the
        // loading bar.
        if (!TextUtils.isEmpty(path)) {
            AnchorVideoFragment fragment = (AnchorVideoFragment) view;
            fragment.binding.videoView.initPlayer();
            fragment.binding.videoView.setLooping(true);
            fragment.binding.videoView.prepare(path);
            Colors.setVisible(fragment.binding.loadingBar, true);

            // The start check uses videoInfo.videoUrl, not the local path, and again needs the
            // page to be visible.
            if (!TextUtils.isEmpty(videoInfo.videoUrl)) {
                AnchorVideoFragment fragment2 = (AnchorVideoFragment) view;
                VideoPresent present = fragment2.present;
                if (present != null && present.visibleToUser) {
                    fragment2.binding.videoView.start();
                }
            }
        }
    }
}
