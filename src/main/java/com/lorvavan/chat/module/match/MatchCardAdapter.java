/*
 * Binds MatchAnchorItem entries into swipe card views and plays media for the current card. It
 * first plays a muted live stream through LivePullPlayer, watched by a 5 second timeout on a
 * main-thread Handler. On timeout, or if the stream fails before ever succeeding, it falls back to
 * the anchor's preview video in one ExoVideoView that is reused and moved between card layouts.
 * The current card lives in the holder and anchorItem fields, which this class reads but never
 * assigns, so callers set them before playback and call releaseCurrent when switching cards.
 */
package com.lorvavan.chat.module.match;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.analytics.EventLogger;
import app.notify.ImageLoader;
import livepull.LivePullPlayer;
import livepull.PlayerCallback;
import com.lorvavan.chat.module.match.SwipeCardAdapter;
import util.Logger;

import com.lorvavan.chat.App;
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
import com.lorvavan.chat.ui.widgets.video.MediaPlayer2;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

/**
 * 首页，滑卡区域
 */
public final class MatchCardAdapter extends SwipeCardAdapter implements MediaPlayer2.OnCompletionListener, MediaPlayer2.OnPreparedListener, MediaPlayer2.OnErrorListener, Handler.Callback {
    /**
     * Timeout message; it is removed whenever the stream succeeds or stops, so a stale timeout
     * cannot start the fallback video on a later card.
     */
    private static final int MSG_FETCH_MATCH_TIME_OUT = 101;

    /**
     * The hosting activity, used to inflate the video view and to read display metrics.
     */
    public final Context context;

    /**
     * 展示流的超时计时器
     */
    public Handler handler;

    /**
     * May hold any object, but bindView fills in data and listeners only for MatchAnchorItem
     * entries.
     */
    public final ArrayList<Object> items = new ArrayList<>();

    /**
     * Holder of the current card, separate from the local holder in bindView; every playback
     * method and callback acts on this one.
     */
    public ViewHolder2 holder;
    /**
     * Current anchor, read for event logs and the fallback URL; it must be non-null whenever a
     * player exists, since stopPreview and the stream callbacks read it.
     */
    public VCProto.MatchAnchorItem anchorItem;

    /**
     * 拉流器
     */
    public LivePullPlayer player;

    /**
     * 预览视频控件
     */
    public ExoVideoView videoView;

    /**
     * 是否已经拉流成功过
     * <p>
     * TRUE 拉流成功
     * FALSE 未成功
     */
    public boolean played = false;

    /**
     * 拉流开始时间
     */
    public long startTime;

    /**
     * 视频播放器开始时间
     */
    public long playStartTime;

    public MatchCardAdapter(FragmentActivity activity) {
        context = activity;
        // Built on the main looper with this adapter as callback, so the timeout is handled on the
        // UI thread.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position past the end yields null instead of throwing, and bindView then binds
        // nothing.
        return position < getCount() ? items.get(position) : null;
    }

    @Override
    public void bindView(int position, View view) {
        // The holder is cached in the view's tag, so the lookups and size calculations in
        // ViewHolder2 run once per view rather than on each bind.
        final ViewHolder2 holder = view.getTag() != null ? (ViewHolder2) view.getTag() : new ViewHolder2(view);
        view.setTag(holder);

        Object o = getItem(position);

        if (o instanceof VCProto.MatchAnchorItem) {
            VCProto.MatchAnchorItem anchor = (VCProto.MatchAnchorItem) o;

            // 初始化数据
            {
                // Views are recycled, so every bind resets the card to its loading state: flags
                // are cleared, the like animation is reset, the video area is hidden, and the
                // loading layout and no-sound icon are shown.
                holder.isAnimating = false;
                holder.isPreviewing = false;
                holder.isVideoReady = false;

                holder.likeTextView.setAlpha(0);
                holder.dislikeTextView.setAlpha(0);

                holder.likeLineView.reset();

                holder.likeButton.setProgress(0.0f);
                holder.likeButton.setLiked(Boolean.FALSE);

                holder.videoLayout.setVisibility(View.INVISIBLE);
                holder.likeLayout.setVisibility(View.GONE);

                holder.loadingLayout.setVisibility(View.VISIBLE);
                holder.noSoundIcon.setAlpha(1f);

                holder.likeLineView.setProgress(0.0f);

                holder.loadingShimmer.stopShimmerAnimation();
                holder.loadingShimmer.setVisibility(View.VISIBLE);
                holder.noSoundIcon.setVisibility(View.VISIBLE);
            }

            if (anchor.vcard != null) {
                // Image loading errors are swallowed so the text fields below are still bound.
                try {
                    // 头像
                    ImageLoader.loadImage(holder.photoView, UIHelper.getAnchorPhotoUrl(anchor), R.drawable.card_default_head);
                    ImageLoader.loadBlurImage(holder.backgroundImage, UIHelper.getAnchorHeadUrl(anchor), R.drawable.video_default_blur_bg, 40, 5);
                } catch (Exception e) {
                }
            }

            if (anchor.vcard != null) {
                // 昵称
                String nickName = anchor.vcard.nickName;
                holder.nicknameView.setText(nickName);

                // The country line is hidden when no name is found for the code.
                String countryName = Logger.getCountryName(anchor.vcard.countryCode);
                if (!TextUtils.isEmpty(countryName)) {
                    holder.countryView.setText(countryName);
                    holder.countryView.setVisibility(View.VISIBLE);
                } else {
                    holder.countryView.setVisibility(View.GONE);
                }

                // 年龄
                int age = UIHelper.getAge(anchor.vcard.dateOfBirth);
                // Only a positive age is shown; otherwise the age view is hidden and the nickname
                // gets its space.
                if (age > 0) {
                    holder.ageView.setVisibility(View.VISIBLE);
                    holder.ageView.setText(String.valueOf(age));

                    Paint paint = holder.ageView.getPaint();
                    // Width of the age text: measured with the view's paint, else its laid-out
                    // width (0 before layout), else 22dp.
                    int ageWith = (int) (paint != null ? paint.measureText(String.valueOf(age)) : 0.0f);
                    if (ageWith <= 0) {
                        ageWith = holder.ageView.getWidth();
                    }

                    if (ageWith <= 0) {
                        ageWith = DimenUtils.dp2px(22);
                    }

                    // The nickname gets half the screen minus 25dp and the age width; e.g. 1080px
                    // wide, density 3 and age text of 40px give 540 - 75 - 40 = 425px. This
                    // replaces the limit set in ViewHolder2.
                    int maxNickNameWidth = (int) (context.getResources().getDisplayMetrics().widthPixels / 2.0f - DimenUtils.dp2px(25) - ageWith);
                    holder.nicknameView.setMaxWidth(maxNickNameWidth);

                } else {
                    holder.ageView.setVisibility(View.GONE);

                    int maxNickNameWidth = (int) (context.getResources().getDisplayMetrics().widthPixels / 2.0f - DimenUtils.dp2px(25));
                    holder.nicknameView.setMaxWidth(maxNickNameWidth);
                }

                // 签名
                if (!TextUtils.isEmpty(anchor.vcard.about)) {
                    holder.descView.setVisibility(View.VISIBLE);
                    holder.descView.setText(anchor.vcard.about);
                } else {
                    holder.descView.setVisibility(View.GONE);
                }

                // 标签
                if (!TextUtils.isEmpty(anchor.vcard.label)) {
                    holder.subDescView.setText(anchor.vcard.label);
                    holder.subDescView.setVisibility(View.VISIBLE);
                } else {
                    holder.subDescView.setVisibility(View.GONE);
                }
            }

            // 全局 item 点击事件
            {
                // Listeners are recreated on every bind, so a recycled view acts on its new anchor
                // and holder.
                view.setOnClickListener(new CardClickListener(this, anchor));

                holder.likeButton.setOnLikeListener(new CardLikeListener(this, holder));

                UIHelper.onViewPreDrawCallback(holder.vipLayout, new TouchDelegateRunnable(holder));

                holder.vipButton.setOnClickListener(new HomeCameraVipClickListener(this));

                holder.vipLayout.setOnClickListener(new DiscoveryCameraVipClickListener(this));
            }

        }
    }

    /**
     * 切换 item 时进行资源清理
     */
    public void releaseCurrent() {
        // The timeout is cancelled first so the fallback video cannot start after the card has
        // changed.
        handler.removeMessages(MSG_FETCH_MATCH_TIME_OUT);

        if (null != holder) {
            // Both sources stop with the reason card_swipe, which is what their failure logs
            // record.
            stopPreview(holder.pullVideoView, CARD_SWIPE);

            stopVideoPlayback(CARD_SWIPE);

            // Cleared so later pause, resume and log checks treat the card as not playing.
            holder.isVideoReady = false;
            holder.isPreviewing = false;
        }

        if (null != holder) {
            holder.likeButton.resetHeartbeat();
        }

    }

    /**
     * Stops the live stream and drops the player; with no player, only the played flag and the
     * timeout are reset.
     */
    public void stopPreview(TXCloudVideoView pullVideoView, String reason) {
        // 重置拉流成功标志
        played = false;

        // 停止超时倒计时，5 秒未拉流成功，进行预览片播放
        if (handler != null) {
            handler.removeMessages(MSG_FETCH_MATCH_TIME_OUT);
        }

        if (pullVideoView != null && player != null) {

            // 如果没播放成功过，记录拉流时间
            if (!holder.isPreviewing) {
                // A failure is logged only if the stream never reached onPlaySuccess, with the
                // time since startPreview; e.g. started at 10000 ms and stopped at 12500 ms logs
                // 2500.
                EventLogger.logShowCardPullVideoResult(anchorItem, false, reason, System.currentTimeMillis() - startTime, anchorItem.liveId);
            }

            // The listener is cleared before stopping, so the discarded player no longer has
            // playerListener attached. player is nulled so the next startPreview builds a fresh
            // one.
            player.listener = null;
            player.retryCount = 0;
            player.stopPlay(true);
            player = null;
            holder.pullVideoView.setVisibility(View.GONE);
        }
    }

    /***
     * 结束预览视频播放
     *
     */
    public void stopVideoPlayback(String reason) {
        // 如果没播放成功过，记录拉流时间
        if (holder != null && !TextUtils.equals(reason, "play_over") && !holder.isVideoReady) {
            // A failure is logged unless the video finished normally (reason play_over) or had
            // been prepared; elapsed time counts from playVideo.
            EventLogger.logShowCardVideoResult(anchorItem, false, reason, System.currentTimeMillis() - playStartTime);
        }

        // The view is detached from its card layout because a View can have only one parent and
        // playVideo adds it to the next layout.
        if (null != videoView) {
            if (null != videoView && null != videoView.getParent()) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            videoView.stopPlayback();
        }
    }

    /**
     * 首页内容显示出来
     */
    public void notifyContentShown() {
        // Does nothing when no controller is attached; every call passes true.
        if (visibilityController != null) {
            visibilityController.onContentShown(true);
        }
    }

    public void startPreview(TXCloudVideoView pullVideoView, VCProto.MatchAnchorItem anchorItem) {

        // startTime is the base for the elapsed times in the stream logs.
        startTime = System.currentTimeMillis();

        // 进行拉流超时检测，5s
        handler.removeMessages(MSG_FETCH_MATCH_TIME_OUT);
        // Any earlier timeout is dropped and a new one is posted for 5000 ms; if onPlaySuccess
        // does not cancel it first, handleMessage switches to the preview video.
        handler.sendMessageDelayed(handler.obtainMessage(MSG_FETCH_MATCH_TIME_OUT), 5000);

        // A new player is created on each call; an existing one is not stopped here.
        player = new LivePullPlayer(context);
        player.play(pullVideoView, anchorItem.pullUrl, playerListener);
        player.setMute(true);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_FETCH_MATCH_TIME_OUT:
                // A timeout with no current card is ignored; otherwise the stream stops with
                // reason timeout and the preview video plays in its place.
                if (holder != null && anchorItem != null) {
                    stopPreview(holder.pullVideoView, TIMEOUT);
                    playVideo(holder.videoLayout, anchorItem.qcVideoUrl);
                }
                break;
            default:
                break;
        }
        // Returning true marks every message as handled, including unknown ones.
        return true;
    }

    /**
     * Plays videoPath muted in videoLayout, creating the shared ExoVideoView on first use and
     * moving it from any previous parent.
     */
    public void playVideo(RoundFrameLayout videoLayout, String videoPath) {

        /**
         * 初始化播放器，只初始化一次
         */
        if (null == videoView && videoView == null) {
            // Inflated without attaching, then given its listeners once; later calls reuse the
            // same view and player.
            videoView = (ExoVideoView) LayoutInflater.from(context).inflate(R.layout.exovideo_view, videoLayout, false);
            videoView.setResizeMode(4);
            videoView.initPlayer();
            videoView.setOnCompletionListener(this);
            videoView.setOnPreparedListener(this);
            videoView.setOnErrorListener(this);
        }

        if (null != videoView) {
            playStartTime = System.currentTimeMillis();
            if (null != videoView) {
                if (null != videoView.getParent()) {
                    if (null != videoView && null != videoView.getParent()) {
                        ((ViewGroup) videoView.getParent()).removeView(videoView);
                    }
                }
                // Index 0 places the video beneath the layout's other children, which are drawn
                // after it.
                videoLayout.addView(videoView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // isVideoReady stays false until onPrepared sets it, so pause and resume skip the
            // video until then.
            videoView.prepare(videoPath);

            videoView.start();
            videoView.setMute(true);
        }
    }

    /**
     * 暂停当前播放的视频
     */
    public void onPause() {
        if (null != holder) {
            // Only a visible stream is touched: a previewing one is paused, and one that never
            // started is stopped.
            if (holder.pullVideoView.getVisibility() == View.VISIBLE) {
                if (holder.isPreviewing) {
                    holder.pullVideoView.onPause();
                } else {
                    holder.pullVideoView.stop(false);
                }
            }
            // The video is paused only once it has been prepared.
            if (holder.isVideoReady) {
                videoView.pause();
            }
        }
    }

    /**
     * 重新开始播放当前视频
     */
    public void onResume() {
        if (null != holder) {
            if (holder.pullVideoView.getVisibility() == View.VISIBLE) {
                if (holder.isPreviewing) {
                    holder.pullVideoView.onResume();
                } else {
                    // A visible stream that never started is restarted from scratch, which also
                    // re-arms the 5 second timeout.
                    startPreview(holder.pullVideoView, anchorItem);
                }
            }
            // The video resumes only if it is still attached, i.e. stopVideoPlayback has not
            // already removed it.
            if (holder.isVideoReady && videoView.getParent() != null) {
                videoView.resume();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer2 mp) {
        if (null != holder) {
            // On a normal finish the loading layout returns and the video is detached with reason
            // play_over, so no failure is logged.
            holder.loadingLayout.changeVisibility(View.VISIBLE);
            stopVideoPlayback("play_over");
        }
    }

    @Override
    public void onError(MediaPlayer2 mp, String msg) {
        if (null != holder) {
            // The ready flag is cleared first, so stopVideoPlayback logs a failure with the error
            // message as reason; the controller is still told that content is shown.
            holder.isVideoReady = false;
            holder.loadingShimmer.stopShimmerAnimation();
            holder.loadingShimmer.setVisibility(View.GONE);
            holder.loadingLayout.changeVisibility(View.VISIBLE);
            stopVideoPlayback(msg);
            notifyContentShown();
        }
    }

    @Override
    public void onPrepared(MediaPlayer2 mp) {
        if (null != holder) {

            holder.isVideoReady = true;

            holder.loadingLayout.changeVisibility(View.GONE);
            holder.loadingShimmer.stopShimmerAnimation();

            // isAnimating limits the success log and notification to once per bind; bindView
            // resets it, while releaseCurrent does not.
            if (!holder.isAnimating) {
                holder.isAnimating = true;

                notifyContentShown();

                EventLogger.logShowCardVideoResult(anchorItem, true, "", System.currentTimeMillis() - playStartTime);
            }
        }
    }

    /**
     * 显示状态控制接口
     */
    public interface VisibilityController {
        void onContentShown(boolean shown);
    }

    /**
     * Optional; when null, notifyContentShown does nothing.
     */
    public VisibilityController visibilityController;

    /**
     * 拉流监听
     */
    public final PlayerCallback playerListener = new PlayerCallback() {
        // Stream callbacks act on the current holder and anchorItem fields, so both must be set
        // while a player runs.
        @Override
        public void onPlaySuccess() {
            // Marks the stream as playing, shows it in place of the loading layout and cancels the
            // timeout so the fallback video will not start.
            played = true;
            holder.isPreviewing = true;

            holder.loadingLayout.changeVisibility(View.GONE);
            holder.loadingShimmer.stopShimmerAnimation();

            holder.pullVideoView.setVisibility(View.VISIBLE);

            handler.removeMessages(MSG_FETCH_MATCH_TIME_OUT);
            notifyContentShown();

            EventLogger.logShowCardPullVideoResult(anchorItem, true, "", System.currentTimeMillis() - startTime, anchorItem.liveId);
        }

        @Override
        public void onPlayLoading() {
        }

        @Override
        public void onPlayEnd() {

        }

        @Override
        public void onPlayFailed(String msg) {
            holder.isPreviewing = false;
            holder.loadingLayout.changeVisibility(View.VISIBLE);
            holder.pullVideoView.setVisibility(View.GONE);

            // played is read before stopPreview resets it. A stream that never succeeded falls
            // back to the preview video, while one that played and then failed is only stopped.
            boolean wasPlayed = played;
            stopPreview(holder.pullVideoView, msg);
            if (!wasPlayed) {
                playVideo(holder.videoLayout, anchorItem.qcVideoUrl);
            }
        }
    };

    /**
     * Looks up the card's views once and sizes the video box, the like-animation container and the
     * bottom mask from the screen size.
     */
    public final class ViewHolder2 {

        public final ConstraintLayout contentLayout;

        public final RoundFrameLayout videoLayout;

        public final TextView nicknameView;
        public final TextView cameraPermissionButton;
        public final TextView countryView;
        public final TextView ageView;
        public final TextView descView;
        /**
         * 点赞按钮
         */
        public final LikeButton likeButton;
        /**
         * 点赞动画
         */
        public final LikeLineView likeLineView;
        /**
         * 点赞动画父容器
         */
        public final AppearLinearLayout likeLayout;
        public final TextView subDescView;

        public final TextView likeTextView;
        public final TextView dislikeTextView;

        /**
         * isPreviewing means the live stream is showing; isVideoReady means the fallback video has
         * been prepared.
         */
        public boolean isPreviewing = false;
        public boolean isVideoReady = false;

        /**
         * 静音图标
         */
        public final AppearImageView noSoundIcon;
        /**
         * 加载提示布局
         */
        public final AppearFrameLayout loadingLayout;

        /**
         * 加载提示流光控制
         */
        public final ShimmerFrameLayout loadingShimmer;

        public final ImageView backgroundImage;

        public final TXCloudVideoView pullVideoView;

        /**
         * vip 功能布局
         */
        public final LinearLayout vipLayout;
        /**
         * 底部阴影
         */
        public final View bottomMask;
        /**
         * vip 按钮
         */
        public final BasicButtonLinearLayout vipButton;

        /**
         * 动画是否已经执行
         */
        public boolean isAnimating;

        public final AnimationRoundImageView photoView;

        public ViewHolder2(View root) {

            contentLayout = root.findViewById(R.id.content_layout);

            videoLayout = root.findViewById(R.id.video_layout);

            photoView = root.findViewById(R.id.iv_swipe_photo);
            nicknameView = root.findViewById(R.id.tv_swipe_nickname);

            cameraPermissionButton = root.findViewById(R.id.camera_permission_btn);

            countryView = root.findViewById(R.id.tv_swipe_country);
            ageView = root.findViewById(R.id.tv_swipe_age);
            descView = root.findViewById(R.id.tv_swipe_desc);
            likeTextView = root.findViewById(R.id.swipe_like);
            dislikeTextView = root.findViewById(R.id.swipe_dislike);

            pullVideoView = root.findViewById(R.id.match_pull_video);
            subDescView = root.findViewById(R.id.tv_swipe_sub_des);


            likeButton = root.findViewById(R.id.btn_like);
            likeLineView = root.findViewById(R.id.like_line);
            likeLayout = root.findViewById(R.id.like_layout);

            loadingLayout = root.findViewById(R.id.video_loading_layout);
            loadingShimmer = root.findViewById(R.id.video_loading_sfl);
            backgroundImage = root.findViewById(R.id.video_bg);
            noSoundIcon = root.findViewById(R.id.no_sound);

            vipLayout = root.findViewById(R.id.video_vip);
            bottomMask = root.findViewById(R.id.bottom_mask);

            vipButton = root.findViewById(R.id.video_vip_btn);

            {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoLayout.getLayoutParams();

                // The video box is 2/9 of the screen width and 1.5 times as tall; e.g. 1080px wide
                // gives 240 x 360.
                layoutParams.width = App.instance.getResources().getDisplayMetrics().widthPixels * 2 / 9;
                layoutParams.height = 3 * layoutParams.width / 2;

                // The bottom margin is 48dp plus 3.5% of screen height; e.g. density 3 and 2340px
                // tall give 144 + 81.9, truncated to 225.
                layoutParams.bottomMargin = (int) (DimenUtils.dp2px(48) + context.getResources().getDisplayMetrics().heightPixels * 0.035);

                videoLayout.setLayoutParams(layoutParams);

                /**
                 * 动态为【点赞动画父容器】设定高度和位置。
                 * 与滑卡区域内的视频保持一致
                 */
                ConstraintLayout.LayoutParams likeLineParams = (ConstraintLayout.LayoutParams) likeLayout.getLayoutParams();
                // The like container copies the video box's height and bottom margin so its
                // animation lines up with the video.
                likeLineParams.height = layoutParams.height;
                likeLineParams.bottomMargin = layoutParams.bottomMargin;

                likeLayout.setLayoutParams(likeLineParams);

                ConstraintLayout.LayoutParams maskParams = (ConstraintLayout.LayoutParams) bottomMask.getLayoutParams();
                // The bottom mask covers half the screen height.
                maskParams.height = context.getResources().getDisplayMetrics().heightPixels / 2;
                bottomMask.setLayoutParams(maskParams);

                // Initial limit of half the screen minus 50dp; bindView replaces it with a limit
                // based on the age width.
                nicknameView.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels / 2 - DimenUtils.dp2px(50));
            }
        }
    }


    /**
     * Reasons passed to the stop methods and recorded in the failure logs.
     */
    private static final String CARD_SWIPE = "card_swipe";
    private static final String TIMEOUT = "timeout";

}
