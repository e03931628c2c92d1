/*
 * Shows one video of a contact, with a thumbnail cover, a loading view and an optional locked
 * overlay offering to unlock a private video with coins or a VIP subscription. A VideoPresent
 * built in onActivityCreated from the fragment arguments drives this class through the
 * AnchorVideoView methods: it plays, pauses, stops and toggles the locked overlay. Page visibility
 * flows into the presenter from onResume, onPause and setUserVisibleHint. playIfReady and
 * onCompletion start playback only while the presenter is marked visible. Every listener and
 * receiver registered in onActivityCreated is removed again in onDestroy.
 */
package app.call.ring;

import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.chatsdk.core.types.AnchorVideoInfo;

import com.lorvavan.chat.module.billing.ui.coin.RechargeDialogFragment;
import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.module.live.present.VideoPresent;
import com.parau.videochat.R;

import app.base.BindingFragment;
import app.databinding2.AnchorVideoLockedBinding;
import app.binding.FragmentAnchorVideoBinding;
import app.session.SessionManager;
import app.session.SessionManager;
import app.analytics.EventLogger;
import app.core.main.module.billing.purchase.ActionManager;
import app.core.main.module.billing.purchase.PurchaseLauncher;
import app.chat.util.ChatUtils;
import app.core.main.module.live.view.AnchorVideoView;
import app.notify.ImageLoader;
import app.player.exo.ExoVideoPlayer;
import app.player.exo.VideoPlayer;
import com.lorvavan.chat.utility.Colors;

import java.util.Locale;
import java.util.Map;

public class AnchorVideoFragment extends BindingFragment<FragmentAnchorVideoBinding> implements AnchorVideoView, View.OnClickListener, VideoPlayer.CompletionListener, VideoPlayer.PreparedListener {

    /**
     * Created in onActivityCreated and null before that, which is why setUserVisibleHint and
     * playIfReady check it first.
     */
    public VideoPresent presenter;

    /**
     * Set in onPrepared and never cleared here. The cover callbacks check it so that a thumbnail
     * arriving after preparation does not show the cover over a playing video.
     */
    public boolean prepared;

    /**
     * Inflated lazily on the first setLockedVisible(true). While it is null the overlay has never
     * been shown, and showLockedCover does nothing.
     */
    public AnchorVideoLockedBinding lockedBinding;

    /**
     * Makes the play event fire once per fragment instance, even if onPrepared runs again after
     * another playVideo.
     */
    public boolean hasReportedPlay = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_video;
    }

    /**
     * The argument keys written here are the ones onActivityCreated reads back, so the two places
     * must stay in step.
     */
    public static AnchorVideoFragment newInstance(AnchorVideoInfo videoInfo, String starJid, String source, String rootSource) {
        AnchorVideoFragment fragment = new AnchorVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("video_info", videoInfo);
        bundle.putString("EXTRA_CONTACT", starJid);
        bundle.putString("source", source);
        bundle.putString("root", rootSource);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the bitmap only when the video has a URL. The cover is made visible only before
     * preparation, because onPrepared is what hides it.
     */
    public static void showCover(AnchorVideoFragment host, Bitmap bitmap) {
        if (bitmap != null && !TextUtils.isEmpty(host.presenter.videoInfo.videoUrl)) {
            host.binding.ivCover.setImageBitmap(bitmap);
            if (!host.prepared) {
                Colors.setVisible(host.binding.ivCover, true, 8);
            }
        }
    }

    /**
     * Same rule for the locked overlay's cover; a bitmap that arrives before the overlay is
     * inflated is dropped.
     */
    public static void showLockedCover(AnchorVideoFragment host, Bitmap bitmap) {
        if (bitmap != null && host.lockedBinding != null) {
            host.lockedBinding.ivCover.setImageBitmap(bitmap);
            if (!host.prepared) {
                Colors.setVisible(host.lockedBinding.ivCover, true, 8);
            }
        }
    }

    @Override
    public void playVideo(String url) {
        // Looping is set before prepare so the video repeats. The loading view shown below stays
        // up until onPrepared hides it.
        binding.videoView.initPlayer();
        binding.videoView.setLooping(true);
        binding.videoView.prepare(url);
        // Show the loading view until the player is prepared
        Colors.setVisible(binding.loadingView, true, 8);
    }

    @Override
    public void stopVideo() {
        binding.videoView.stopPlayback();
    }

    @Override
    public void pauseVideo() {
        binding.videoView.pause();
    }

    /**
     * Playback resumes only while the presenter reports the page as visible.
     */
    @Override
    public void playIfReady() {
        if (presenter != null && presenter.visible) {
            binding.videoView.start();
        }
    }

    @Override
    public void setLockedVisible(boolean visible) {
        // The overlay is inflated once and reused. removeAllViews keeps flLocked holding only this
        // overlay, and the unlock tip is formatted with the video's price.
        if (visible) {
            if (lockedBinding == null) {
                // init
                lockedBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_anchor_video_locked, null, false);
                lockedBinding.llBuy.setOnClickListener(this);
                lockedBinding.llSubscribeVip.setOnClickListener(this);
                lockedBinding.tvUnlockTip.setText(getString(R.string.unlock_private_videos, presenter.videoInfo.price));

                binding.flLocked.removeAllViews();
                binding.flLocked.addView(lockedBinding.getRoot());
            }
            Colors.setVisible(binding.flLocked, true, 8);
        } else {
            // Hiding before the overlay was ever inflated is a no-op.
            if (lockedBinding != null) {
                Colors.setVisible(binding.flLocked, false, 8);
            }
        }
    }

    /**
     * The cast requires the player behind videoView to be an ExoVideoPlayer; any other player type
     * throws ClassCastException here.
     */
    @Override
    public void onPrepared(VideoPlayer player) {
        ((ExoVideoPlayer) player).playWhenReady = true;

        prepared = true;

        // Both the loading view and the cover are hidden once frames can play.
        Colors.setVisible(binding.loadingView, false, 8);
        Colors.setVisible(binding.ivCover, false, 8);

        // The event name depends on the video: public videos log event_star_video_play, and
        // private ones log event_star_video_privatevideo_play.
        if (!hasReportedPlay) {
            AnchorVideoInfo videoInfo = presenter.videoInfo;
            Map<String, Object> params = EventLogger.newParams();
            params.put("star_jid", presenter.starJid);
            params.put("source", presenter.source);
            params.put("url", videoInfo.videoUrl);
            if (videoInfo.isPublic) {
                EventLogger.sendEvent("event_star_video_play", params);
            } else {
                EventLogger.sendEvent("event_star_video_privatevideo_play", params);
            }
            hasReportedPlay = true;
        }

    }

    @Override
    public void onCompletion(VideoPlayer player) {
        // With looping on, completion restarts playback only while the page is visible.
        if (presenter != null && presenter.visible) {
            binding.videoView.start();
        }
    }

    @Override
    public void onVideoStopped() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter fields must be filled from the arguments before init() runs.
        presenter = new VideoPresent(getActivity(), this, getChildFragmentManager());
        Bundle arguments = getArguments();
        presenter.starJid = arguments.getString("EXTRA_CONTACT");
        presenter.videoInfo = (AnchorVideoInfo) arguments.getParcelable("video_info");
        presenter.rootSource = arguments.getString("root");
        presenter.source = arguments.getString("source");
        presenter.init();
        LocalBroadcastManager.getInstance(presenter.context).registerReceiver(presenter.purchaseReceiver,
                new IntentFilter("action_purchase_video_success"));
        presenter.userInfo = SessionManager.getInstance().getUserInfo();
        SessionManager.getInstance().addListener(presenter);

        binding.videoView.setOnPreparedListener(this);
        binding.videoView.setOnCompletionListener(this);

        // The same thumbnail is loaded twice: once blurred with radius 80 into AvatarImageTarget,
        // and once plain into CoverImageTarget.
        ImageLoader.loadBlurBitmap(getContext(), presenter.videoInfo.thumbnailUrl, 80, new AvatarImageTarget(AnchorVideoFragment.this));
        ImageLoader.loadBitmap(getContext(), presenter.videoInfo.thumbnailUrl, new CoverImageTarget(AnchorVideoFragment.this));

        ActionManager.getInstance().addListener(purchaseListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pushes the current visibility hint into the presenter, because setUserVisibleHint may
        // have run before the presenter existed.
        presenter.setPageVisible(getUserVisibleHint());
    }

    @Override
    public void onPause() {
        super.onPause();
        // visible is cleared before pausing so that onCompletion and playIfReady cannot restart
        // the video while paused.
        presenter.visible = false;
        presenter.videoView.pauseVideo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints delivered before onActivityCreated are skipped here; onResume supplies the
        // visibility later.
        if (presenter != null) {
            String videoUrl = presenter.videoInfo.videoUrl;
            presenter.setPageVisible(isVisibleToUser);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With too few coins, a recharge dialog opens whose tag includes the source, for
            // example source "feed" gives "unlock_video_feed". Otherwise the presenter buys the
            // video directly.
            case R.id.ll_buy:
                EventLogger.logVideoUnlockClick(presenter.starJid, presenter.source, "coins");
                if (!ChatUtils.hasEnoughCoins(presenter.videoInfo.price)) {
                    RechargeDialogFragment fragment = RechargeDialogFragment.newInstance(
                            String.format(Locale.US, "unlock_video_%s", presenter.source), presenter.rootSource);
                    fragment.purchaseListener = presenter.rechargeListener;
                    fragment.show(presenter.fragmentManager, "tag_purchase_private_video");
                } else {
                    presenter.purchaseVideo();
                }
                break;
            case R.id.ll_subscribe_vip:
                NewVipSubActivity.start(presenter.context, "private_video", presenter.rootSource);
                EventLogger.logVideoUnlockClick(presenter.starJid, presenter.source, "vip");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the presenter side of onActivityCreated. Any exception is swallowed so that the
        // player release below still runs.
        try {
            ChatUtils.dispose(presenter.disposable);
            presenter.videoView.stopVideo();
            LocalBroadcastManager.getInstance(presenter.context).unregisterReceiver(presenter.purchaseReceiver);
            SessionManager.getInstance().removeListener(presenter);
        } catch (Exception e) {
            // Failures while releasing the presenter are ignored
        }

        // Listeners are detached before release so that no prepare or completion callback reaches
        // the destroyed fragment.
        if (binding != null && binding.videoView != null) {
            binding.videoView.setOnPreparedListener(null);
            binding.videoView.setOnCompletionListener(null);
            binding.videoView.release();
            binding.videoView.removeAllViews();
        }

        ActionManager.getInstance().removeListener(purchaseListener);
    }

    /**
     * Whenever the action manager reports a change and an action is still pending, the purchase
     * flow is launched from this activity with the root source.
     */
    public ActionManager.ActionListener purchaseListener = new ActionManager.ActionListener() {
        @Override
        public void onActionChanged(String action) {
            if (ActionManager.getInstance().hasPendingAction()) {
                PurchaseLauncher.getInstance().launch(getActivity(), getRootSource());
            }
        }
    };
}
