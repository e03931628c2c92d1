/*
 * Binds match anchor items to swipe card views and runs a muted video preview on the current card.
 * bindView resets a reused CardViewHolder and fills in profile text, images and the click and like
 * handlers. startPreview plays the anchor's live pull URL and posts message 101 to fire after
 * PREVIEW_TIMEOUT; if the stream becomes ready first, the timeout is removed, while a timeout or
 * an early play error stops the live player and showFallbackVideo plays the recorded qcVideoUrl in
 * one shared ExoVideoView. The player callbacks dereference currentHolder and matchItem without
 * checks, so both must be set before a preview starts.
 */
package app.match.card;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.AnimationRoundImageView;
import com.lorvavan.chat.ui.widgets.AppearFrameLayout;
import com.lorvavan.chat.ui.widgets.AppearImageView;
import com.lorvavan.chat.ui.widgets.AppearLinearLayout;
import com.lorvavan.chat.ui.widgets.LikeLineView;
import com.lorvavan.chat.ui.widgets.RoundFrameLayout;
import com.lorvavan.chat.ui.widgets.ShimmerFrameLayout;
import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLinearLayout;
import com.lorvavan.chat.ui.widgets.like.LikeButton;
import com.lorvavan.chat.ui.widgets.video.ExoVideoView;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.session.SessionManager;
import app.analytics.EventLogger;
import app.chat.util.ChatUtils;
import app.notify.ImageLoader;
import app.show.fruit.player.PlayerCallback;
import app.show.fruit.player.TencentLivePlayer;
import app.chat.base.ui.dialog.card.BaseCardAdapter;
import app.client.core.ui.widget.like.LikeButtonListener;
import com.lorvavan.chat.ui.widgets.video.MediaPlayer2;
import com.lorvavan.chat.utility.DimenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SwipeCardAdapter extends BaseCardAdapter implements
        MediaPlayer2.OnCompletionListener,
        MediaPlayer2.OnPreparedListener,
        MediaPlayer2.OnErrorListener,
        Handler.Callback {

    /**
     * Milliseconds the live pull gets before handleMessage switches to the recorded video.
     */
    private static final int PREVIEW_TIMEOUT = 5000;

    /**
     * The live player for the current card; stopPreview stops it and sets this back to null.
     */
    public TencentLivePlayer videoPlayer;
    /**
     * Live-player callbacks; each one acts on currentHolder and matchItem.
     */
    public PlayerCallback playerListener =
            new PlayerCallback() {
                @Override
                public void onPlayReady() {
                    // Marking the stream as started keeps a later play error from starting the
                    // fallback video; removing message 101 cancels the timeout. The logged
                    // duration is measured from startPreview, so a stream that becomes ready 1200
                    // ms after the call logs 1200.
                    videoStarted = true;
                    currentHolder.videoPlaying = true;
                    currentHolder.videoLoadingLayout.changeVisibility(View.GONE);
                    currentHolder.loadingShimmer.stopShimmerAnimation();
                    currentHolder.previewVideo.setVisibility(View.VISIBLE);
                    handler.removeMessages(101);
                    notifyOwnerCardReady();
                    EventLogger.logCardPullVideoResult(matchItem, true, "",
                            System.currentTimeMillis() - playStartTime, matchItem.liveId);
                }

                @Override
                public void onNetBusy(String s) {
                }

                @Override
                public void onPlayError(int code, String s) {
                    // Read before stopPreview, which resets videoStarted to false; the fallback
                    // runs only when the stream never became ready.
                    boolean started = videoStarted;
                    currentHolder.videoLoadingLayout.changeVisibility(View.VISIBLE);
                    currentHolder.previewVideo.setVisibility(View.GONE);
                    // videoPlaying is still set here, so stopPreview does not log a stream that
                    // had played as a failed pull; it is cleared only afterwards.
                    stopPreview(currentHolder.previewVideo, s);
                    currentHolder.videoPlaying = false;
                    if (!started) {
                        showFallbackVideo(currentHolder.videoLayout,
                                matchItem.qcVideoUrl);
                    }
                }

                @Override
                public void onPlayStart() {
                }
            };

    /**
     * True from onPlayReady until the next stopPreview.
     */
    public boolean videoStarted = false;

    public Context context;

    public CardViewHolder currentHolder;

    /**
     * The adapter's own list; the constructor copies the given items into it.
     */
    public List<Object> items = new ArrayList<>();

    /**
     * The item whose preview is running; it supplies the fallback URL, the live id and the logging
     * subject.
     */
    public VCProto.MatchAnchorItem matchItem;

    /**
     * One fallback player view shared by all cards, created on the first showFallbackVideo call
     * and moved between card layouts.
     */
    public ExoVideoView previewView;
    /**
     * Start times for the fallback and live durations that are logged on ready or failure.
     */
    public long prepareStartTime;
    public long playStartTime;
    /**
     * Bound to the main looper with this adapter as callback, so the timeout message runs
     * handleMessage on the UI thread.
     */
    public Handler handler;

    /**
     * When set, this must be a MatchCardListener; notifyOwnerCardReady and
     * the like handler cast it without checking.
     */
    public SwipeActions actions;

    public SwipeCardAdapter(Context context, List<Object> items) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper(), this);
        // A null or empty list leaves the adapter with no items.
        if (null != items && items.size() > 0) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The timeout is removed first so it cannot start a fallback for the card that has gone.
     * reportPlayStop logs a failed recorded video only while previewReady is still false, so the
     * flags are cleared after it.
     */
    public void onCardSwiped() {
        handler.removeMessages(101);
        if (null != currentHolder) {
            stopPreview(currentHolder.previewVideo, "card_swipe");
            reportPlayStop("card_swipe");
            currentHolder.previewReady = false;
            currentHolder.videoPlaying = false;
        }
        if (null != currentHolder) {
            currentHolder.likeButton.resetHeartbeat();
        }
    }

    /**
     * Tells the owning fragment that the card is ready for its countdown; both the live-ready path
     * and the fallback prepared and error paths call this.
     */
    public final void notifyOwnerCardReady() {
        if (actions != null) {
            MatchDiscoverFragment.updateCountDown(
                    ((MatchCardListener) actions).fragment, true);
        }
    }

    /**
     * A live view that is playing is paused; one that has not started yet is stopped. The fallback
     * player is paused only once it has been prepared.
     */
    public void pausePreview() {
        if (null != currentHolder) {
            if (currentHolder.previewVideo.getVisibility() == View.VISIBLE) {
                if (currentHolder.videoPlaying) {
                    currentHolder.previewVideo.onPause();
                } else {
                    currentHolder.previewVideo.stop(false);
                }
            }

            if (currentHolder.previewReady) {
                previewView.pause();
            }
        }
    }

    /**
     * A playing live view is resumed; one that never started is rebuilt by stopping the old player
     * the way stopPreview does and calling startPreview, which also posts a fresh timeout. The
     * fallback is resumed only if it is prepared and still attached.
     */
    public void resumePreview() {
        if (null != currentHolder) {
            if (currentHolder.previewVideo.getVisibility() == View.VISIBLE) {
                if (currentHolder.videoPlaying) {
                    currentHolder.previewVideo.onResume();
                } else {
                    if (videoPlayer != null) {
                        videoPlayer.callback = null;
                        videoPlayer.state = 0;
                        videoPlayer.stopPlay(true);
                    }
                    startPreview(currentHolder.previewVideo, matchItem);
                }
            }
            if (currentHolder.previewReady
                    && previewView.getParent() != null) {
                previewView.resume();
            }
        }
    }

    @Override
    public Object getItem(int position) {
        // A position past the end gives null, which bindView skips; a negative position still
        // reaches items.get and throws.
        return position < getItemCount() ? items.get(position) : null;
    }

    @Override
    public void bindView(final View view, int position) {
        CardViewHolder holder;
        // The holder is cached in the view's tag, so a recycled view reuses its holder and the
        // lookups done in its constructor.
        if (view.getTag() != null) {
            holder = (CardViewHolder) view.getTag();
        } else {
            holder = new CardViewHolder(view);
            view.setTag(holder);
        }

        final Object item = getItem(position);
        if (item instanceof VCProto.MatchAnchorItem) {
            final VCProto.MatchAnchorItem anchor = (VCProto.MatchAnchorItem) item;
            final CardViewHolder holderCopy = holder;
            // Views are recycled, so every per-card flag and widget state is reset: the video area
            // stays hidden and the loading layout shows until a preview reports progress.
            holder.prepared = false;
            holder.videoPlaying = false;
            holder.previewReady = false;
            holder.likeText.setAlpha(0);
            holder.dislikeText.setAlpha(0);
            holder.likeLine.reset();
            holder.likeButton.setProgress(0);
            holder.likeButton.setLiked(false);
            holder.videoLayout.setVisibility(View.INVISIBLE);
            holder.likeLayout.setVisibility(View.GONE);
            holder.videoLoadingLayout.setVisibility(View.VISIBLE);
            holder.noSoundIcon.setAlpha(1);
            holder.likeLine.setProgress(0);
            holder.loadingShimmer.stopShimmerAnimation();
            holder.loadingShimmer.setVisibility(View.VISIBLE);
            holder.noSoundIcon.setVisibility(View.VISIBLE);

            if (null != anchor.vcard) {
                // Errors from image loading are swallowed so that the text fields below still get
                // bound.
                try {
                    ImageLoader.load(holder.photoView,
                            UIHelper.getAnchorPhotoUrl(anchor),
                            R.drawable.card_default_head);
                    ImageLoader.load(holder.videoBg,
                            UIHelper.getAnchorHeadUrl(anchor),
                            R.drawable.video_default_blur_bg, 40, 5);
                } catch (Exception e) {
                }
            }

            if (anchor.vcard != null) {
                holder.nicknameText.setText(anchor.vcard.nickName);
                // Country text is shown only when a dial code is found for the country code.
                String country = ChatUtils.getCountryDialCode(anchor.vcard.countryCode);
                if (!TextUtils.isEmpty(country)) {
                    holder.countryText.setText(country);
                    holder.countryText.setVisibility(View.VISIBLE);
                } else {
                    holder.countryText.setVisibility(View.GONE);
                }

                int age = UIHelper.getAge(anchor.vcard.dateOfBirth);
                // The nickname may use half the screen width minus 25 dp and the age width; the
                // age width comes from the measured text, then the view width, then 22 dp. With a
                // 1080 px screen where 25 dp is 75 px and 22 dp is 66 px, that gives 540 - 75 - 66
                // = 399 px.
                if (age > 0) {
                    holder.ageText.setVisibility(View.VISIBLE);
                    holder.ageText.setText(String.valueOf(age));
                    TextPaint paint = holder.ageText.getPaint();
                    int ageWidth = (int) (paint != null ? paint.measureText(String.valueOf(age)) : 0f);
                    if (ageWidth <= 0) {
                        ageWidth = holder.ageText.getWidth();
                    }
                    if (ageWidth <= 0) {
                        ageWidth = DimenUtils.dpToPx(22);
                    }
                    holder.nicknameText.setMaxWidth((int) (((context.getResources().getDisplayMetrics().widthPixels) / 2f)
                            - DimenUtils.dpToPx(25) - ageWidth));
                } else {
                    // Without an age, only the 25 dp margin is taken from half the screen width.
                    holder.ageText.setVisibility(View.GONE);
                    holder.nicknameText.setMaxWidth((int) (((context.getResources().getDisplayMetrics().widthPixels) / 2f)
                            - DimenUtils.dpToPx(25)));
                }

                if (!TextUtils.isEmpty(anchor.vcard.about)) {
                    holder.descText.setVisibility(View.VISIBLE);
                    holder.descText.setText(anchor.vcard.about);
                } else {
                    holder.descText.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(anchor.vcard.label)) {
                    holder.subDescText.setText(anchor.vcard.label);
                    holder.subDescText.setVisibility(View.VISIBLE);
                } else {
                    holder.subDescText.setVisibility(View.GONE);
                }
            }

            // A tap logs the click and opens the user detail screen for a result; the context is
            // cast to Activity, so the adapter must be built with one.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> params = EventLogger.newParams();
                    String jid = anchor.jid;
                    params.put("user_jid", SessionManager.getCurrentJid());
                    params.put("target_jid", jid);
                    EventLogger.sendEvent("event_home_page_card_click", params);

                    UserDetailActivity.startForResult((Activity) context, anchor.jid,
                            "match_card", "discovery");
                }
            });

            // A like plays the line and icon animations. When actions is set, it logs the like
            // against the top card's jid, or an empty jid when there are no card items, locks
            // swiping and swipes the card out with a LikeSwipeCallback.
            holder.likeButton.setOnLikeListener(new LikeButtonListener() {
                @Override
                public void onLiked(LikeButton likeButton) {
                    holderCopy.likeLine.startByDelay(700, 200);
                    holderCopy.noSoundIcon.changeVisibility(View.GONE, 850, 150);
                    if (null != actions) {
                        MatchCardListener listener =
                                (MatchCardListener) actions;
                        String targetJid = MatchDiscoverFragment.getCardItems(listener.fragment) != null
                                ? listener.fragment.getTopCard().jid : "";
                        Map<String, Object> params = EventLogger.newParams();
                        params.put("target_jid", targetJid);
                        EventLogger.sendEvent("event_card_like_click", params);
                        listener.fragment.binding.swipeView.lockSwipe(true);
                        listener.fragment.binding.swipeView.swipeOut(1, 500,
                                new LikeSwipeCallback(listener), 700);
                    }
                }

                @Override
                public void onUnliked(LikeButton likeButton) {
                }
            });

            // Runs before drawing, when sizes are known, to widen the VIP button's touch area to
            // the full layout width, from one button height above its top to one height below its
            // bottom. With a 40 px button at top 100, that is 60 to 220.
            UIHelper.onViewPreDrawCallback(holder.videoVipLayout, new Runnable() {
                @Override
                public void run() {
                    int top = holderCopy.videoVipButton.getTop() - holderCopy.videoVipButton.getHeight();
                    int bottom = top + holderCopy.videoVipButton.getHeight() * 3;
                    holderCopy.videoVipLayout.setTouchDelegate(new TouchDelegate(new Rect(0, top,
                            holderCopy.videoVipLayout.getWidth(), bottom), holderCopy.videoVipButton));
                }
            });

            // The button and its enclosing layout open the same VIP screen, so taps outside the
            // widened area still reach it.
            holder.videoVipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewVipSubActivity.start(context, "home_page_camera", "discovery");
                }
            });

            holder.videoVipLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewVipSubActivity.start(context, "home_page_camera", "discovery");
                }
            });
        }
    }

    public final void startPreview(TXCloudVideoView previewVide,
                                   VCProto.MatchAnchorItem item) {
        // Each call replaces any pending timeout with a new one and creates a new muted player;
        // playStartTime times the pull.
        playStartTime = System.currentTimeMillis();
        handler.removeMessages(101);
        handler.sendMessageDelayed(handler.obtainMessage(101), PREVIEW_TIMEOUT);

        videoPlayer = new TencentLivePlayer(context);
        videoPlayer.startPlay2(previewVide, item.pullUrl, playerListener);
        videoPlayer.setMute(true);
    }

    /**
     * Always clears videoStarted and the timeout. Only when both the view and a player exist does
     * it log a failed pull for a stream that never played, stop and drop the player, and hide
     * currentHolder's live view rather than the view passed in.
     */
    public final void stopPreview(TXCloudVideoView previewVideo, String reason) {
        videoStarted = false;
        if (handler != null) {
            handler.removeMessages(101);
        }
        if (previewVideo != null && videoPlayer != null) {
            if (!currentHolder.videoPlaying) {
                // the live stream never started playing
                EventLogger.logCardPullVideoResult(matchItem, false, reason,
                        System.currentTimeMillis() - playStartTime, matchItem.liveId);
            }
            videoPlayer.callback = null;
            videoPlayer.state = 0;
            videoPlayer.stopPlay(true);
            videoPlayer = null;
            currentHolder.previewVideo.setVisibility(View.GONE);
        }
    }

    /**
     * The player view is inflated once, with this adapter as its completion, prepared and error
     * listener.
     */
    public final void showFallbackVideo(FrameLayout parent, String videoUrl) {
        if (null == previewView && null == previewView) {
            previewView = (ExoVideoView) LayoutInflater.from(context)
                    .inflate(R.layout.exovideo_view, parent, false);
            previewView.setResizeMode(4);
            previewView.initPlayer();
            previewView.setOnCompletionListener(this);
            previewView.setOnPreparedListener(this);
            previewView.setOnErrorListener(this);
        }

        if (previewView != null) {
            // prepareStartTime times the fallback until onPrepared or a failure report.
            prepareStartTime = System.currentTimeMillis();
            if (null != previewView) {
                // The shared view is detached from its previous card and added at index 0, behind
                // the layout's other children.
                if (null != previewView.getParent()) {
                    detachPreviewView();
                }
                parent.addView(previewView, 0, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            previewView.prepare(videoUrl);
            previewView.start();
            previewView.setMute(true);
        }
    }

    /**
     * A failure is logged only for a current card whose fallback has not been prepared and whose
     * stop is not a normal end; the fallback view is always detached and stopped.
     */
    public final void reportPlayStop(String error) {
        if (null != currentHolder &&
                !TextUtils.equals(error, "play_over") &&
                !currentHolder.previewReady) {
            EventLogger.logCardVideoResult(matchItem, false, error, System.currentTimeMillis() - prepareStartTime);
        }

        if (null != previewView) {
            detachPreviewView();
            previewView.stopPlayback();
        }
    }

    /**
     * Used before moving the shared view to another parent and when stopping playback.
     */
    public final void detachPreviewView() {
        if (null != previewView && null != previewView.getParent()) {
            ((ViewGroup) previewView.getParent()).removeView(previewView);
        }
    }

    /**
     * Returns true for every message, so all messages are consumed here.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // the live pull timed out: fall back to the recorded video
        if (msg.what == 101 && currentHolder != null && matchItem != null) {
            stopPreview(currentHolder.previewVideo, "timeout");
            showFallbackVideo(currentHolder.videoLayout, matchItem.qcVideoUrl);
        }
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer2 videoPlayer) {
        if (null != currentHolder) {
            currentHolder.videoLoadingLayout.changeVisibility(View.VISIBLE);
            reportPlayStop("play_over");
        }
    }

    @Override
    public void onError(MediaPlayer2 videoPlayer, String s) {
        if (null != currentHolder) {
            currentHolder.loadingShimmer.stopShimmerAnimation();
            currentHolder.loadingShimmer.setVisibility(View.GONE);
            currentHolder.videoLoadingLayout.changeVisibility(View.VISIBLE);
            reportPlayStop(s);
            currentHolder.previewReady = false;
            notifyOwnerCardReady();
        }
    }

    @Override
    public void onPrepared(MediaPlayer2 videoPlayer) {
        if (null != currentHolder) {
            currentHolder.previewReady = true;
            currentHolder.videoLoadingLayout.changeVisibility(View.GONE);
            currentHolder.loadingShimmer.stopShimmerAnimation();
            if (!currentHolder.prepared) {
                currentHolder.prepared = true;
                notifyOwnerCardReady();
                EventLogger.logCardVideoResult(matchItem, true, "", System.currentTimeMillis() - prepareStartTime);
            }
        }
    }


    /**
     * Marker type; the adapter casts any value it holds to MatchCardListener.
     */
    public interface SwipeActions {
    }

    /**
     * An inner class, so it reads the adapter's context for its sizes.
     */
    public class CardViewHolder {
        public ConstraintLayout contentLayout;
        public RoundFrameLayout videoLayout;
        public AnimationRoundImageView photoView;
        public TextView nicknameText;
        public TextView cameraPermissionButton;
        public TextView countryText;
        public TextView ageText;
        public TextView descText;
        public TextView likeText;
        public TextView dislikeText;
        public TextView subDescText;
        public AppearImageView noSoundIcon;
        public TXCloudVideoView previewVideo;
        public LikeButton likeButton;
        public LinearLayout videoVipLayout;
        public BasicButtonLinearLayout videoVipButton;
        public View bottomMask;

        public AppearFrameLayout videoLoadingLayout;
        public ShimmerFrameLayout loadingShimmer;
        public ImageView videoBg;
        public LikeLineView likeLine;
        public AppearLinearLayout likeLayout;

        /**
         * Per-card state: videoPlaying for the live stream, previewReady for the fallback, and
         * prepared for the one-time ready report.
         */
        public boolean videoPlaying = false;
        public boolean previewReady = false;
        public boolean prepared;

        public CardViewHolder(View itemView) {
            contentLayout = itemView.findViewById(R.id.content_layout);
            videoLayout = itemView.findViewById(R.id.video_layout);
            photoView = itemView.findViewById(R.id.iv_swipe_photo);
            nicknameText = itemView.findViewById(R.id.tv_swipe_nickname);
            cameraPermissionButton = itemView.findViewById(R.id.camera_permission_btn);
            countryText = itemView.findViewById(R.id.tv_swipe_country);
            ageText = itemView.findViewById(R.id.tv_swipe_age);
            descText = itemView.findViewById(R.id.tv_swipe_desc);
            likeText = itemView.findViewById(R.id.swipe_like);
            dislikeText = itemView.findViewById(R.id.swipe_dislike);
            previewVideo = itemView.findViewById(R.id.match_pull_video);
            subDescText = itemView.findViewById(R.id.tv_swipe_sub_des);
            likeButton = itemView.findViewById(R.id.btn_like);
            likeLine = itemView.findViewById(R.id.like_line);
            likeLayout = itemView.findViewById(R.id.like_layout);
            videoLoadingLayout = itemView.findViewById(R.id.video_loading_layout);
            loadingShimmer = itemView.findViewById(R.id.video_loading_sfl);
            videoBg = itemView.findViewById(R.id.video_bg);
            noSoundIcon = itemView.findViewById(R.id.no_sound);
            videoVipLayout = itemView.findViewById(R.id.video_vip);
            bottomMask = itemView.findViewById(R.id.bottom_mask);
            videoVipButton = itemView.findViewById(R.id.video_vip_btn);

            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) videoLayout.getLayoutParams();
            // The video box is 2/9 of the screen width with a 3:2 height, so a 1080 px screen
            // gives 240 by 360 px; its bottom margin is 48 dp plus 3.5% of the screen height.
            params.width = App.instance.getResources().getDisplayMetrics().widthPixels * 2 / 9;
            params.height = params.width * 3 / 2;
            params.bottomMargin = (int) (DimenUtils.dpToPx(48) + 0.035 * context.getResources().getDisplayMetrics().heightPixels);
            videoLayout.setLayoutParams(params);

            ConstraintLayout.LayoutParams params2 =
                    (ConstraintLayout.LayoutParams) likeLayout.getLayoutParams();
            // The like layout copies the video box's height and bottom margin so the two line up.
            params2.height = params.height;
            params2.bottomMargin = params.bottomMargin;
            likeLayout.setLayoutParams(params2);

            ConstraintLayout.LayoutParams params3 =
                    (ConstraintLayout.LayoutParams) bottomMask.getLayoutParams();
            // The bottom mask covers half the screen height.
            params3.height = context.getResources().getDisplayMetrics().heightPixels / 2;
            bottomMask.setLayoutParams(params3);

            // An initial nickname limit that bindView replaces once it knows whether an age is
            // shown.
            nicknameText.setMaxWidth((int) ((context.getResources().getDisplayMetrics().widthPixels) / 2 - DimenUtils.dpToPx(50)));
        }
    }
}
