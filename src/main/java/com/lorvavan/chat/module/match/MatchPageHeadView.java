/*
 * Header shown after a match. At construction it inflates its layout into itself, loads the
 * current user's avatar and posts the show step. When that step's animation ends, the end listener
 * calls animAvatar for both avatars, which slide toward the screen centre from opposite edges, and
 * the info view appears as a slide finishes. dismiss posts the hide step, and setAnchorInfo fills
 * in the match text and the anchor's avatar.
 */
package com.lorvavan.chat.module.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.MatchHeadViewBinding;

import app.notify.ImageLoader;

import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

public class MatchPageHeadView extends FrameLayout {

    /**
     * Package-private so the in/out end listener can reach the two avatar layouts.
     */
    MatchHeadViewBinding mDataBinding;
    private VCProto.AnchorInfo mAnchorInfo;

    public MatchPageHeadView(Context context) {
        this(context, null);
    }

    public MatchPageHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mDataBinding = DataBindingUtil.inflate(inflater,
                R.layout.match_head_view_layout, this, true);
        ImageLoader.load(mDataBinding.userAvatarImage, LiveHelper.getCurrentUserAvatar());
        animInOut(true);
    }

    final void animAvatar(View avatar, boolean isLeft) {
        // Posted so the avatar has been laid out and getWidth returns its measured size rather
        // than 0.
        avatar.post(new Runnable() {
            @Override
            public void run() {
                avatar.setVisibility(View.VISIBLE);
                int avatarWidth = avatar.getWidth();
                int from = 0;
                int to = 0;
                // Slide in from the start or end edge depending on side and layout direction
                if ((isLeft && !DimenUtils.isRtl()) || (!isLeft && DimenUtils.isRtl())) {
                    from = -avatarWidth;
                    // Example with a 1080px screen, a 200px avatar and 22dp as 66px: the start
                    // side moves from -200 to 406 and the end side from 1080 to 474. Each avatar
                    // therefore ends 22dp past the centre line.
                    to = (DimenUtils.getScreenWidth() / 2 - avatarWidth) + DimenUtils.dpToPx(22);
                } else if ((isLeft && DimenUtils.isRtl()) || (!isLeft && !DimenUtils.isRtl())) {
                    from = DimenUtils.getScreenWidth();
                    to = DimenUtils.getScreenWidth() / 2 - DimenUtils.dpToPx(22);
                }
                ValueAnimator objectAnimator = ValueAnimator.ofInt(from, to);
                objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int leftX = (int) animation.getAnimatedValue();
                        avatar.setX(leftX);
                    }
                });
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Each of the two slides sets this when it ends.
                        mDataBinding.matchInfoView.setVisibility(VISIBLE);
                    }
                });
                objectAnimator.setDuration(800);
                // This interpolator first pulls back, then overshoots the target before settling,
                // which gives the 800 ms slide its bounce.
                objectAnimator.setInterpolator(new AnticipateOvershootInterpolator());
                objectAnimator.start();
            }
        });
    }


    private void animInOut(boolean show) {
        post(new HeadSlideTask(this, show));
    }

    public void dismiss() {
        animInOut(false);
    }

    public void setAnchorInfo(VCProto.AnchorInfo anchorInfo) {
        mAnchorInfo = anchorInfo;
        // With no anchor or no vcard, the stored info is still replaced, but the text and avatar
        // keep their previous content.
        if (mAnchorInfo == null || mAnchorInfo.vcard == null) {
            return;
        }
        String tipsStr = getResources().getString(R.string.match_success_desc);
        // The resource string is a format template, and the anchor's nickname fills its
        // placeholder.
        mDataBinding.matchDescText.setText(String.format(tipsStr, mAnchorInfo.vcard.nickName));

        ImageLoader.load(mDataBinding.anchorAvatarImage, mAnchorInfo.vcard.avatarUrl);

    }

    public void setMatchIcon(int resId) {
        mDataBinding.matchIconImage.setImageResource(resId);
    }
}
