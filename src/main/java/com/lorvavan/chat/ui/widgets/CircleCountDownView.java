/*
 * Countdown ring whose arc shrinks from a full circle to nothing over a given duration; a
 * ValueAnimator updates sweepAngle and the elapsed time on each frame and redraws. When the
 * animation ends the view calls notifyCountDownListener with no response, which closes the
 * fragment's like dialog and, when the fragment is visible, shows its top card again. Given a
 * response with anchorFeedback 1 and matchType 1, it instead starts LiveActivity for a call with
 * the anchor. The listener is dropped on detach before the animator is cancelled, so a cancel does
 * not run this flow.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import app.session.SessionManager;

import com.lorvavan.chat.module.live.CallState;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.live.LiveHelper;
import app.match.card.LikeDialogCountDownListener;
import app.match.card.MatchDiscoverFragment;
import app.ui.dialog.MatchLikeDialog;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

import co.chatsdk.core.session.NM;

public class CircleCountDownView extends View {

    private CountDownListener countDownListener;

    private int width, height;
    private float circleStrokeWidth;

    private Paint circlePaint;
    private RectF circleRect;

    /**
     * Negative while counting down: drawArc sweeps counterclockwise for negative angles, so -360
     * draws the full ring and values near 0 almost nothing.
     */
    private int sweepAngle;
    private long duration;
    /**
     * -90 is the top of the circle; onDraw adds 360, which points to the same place.
     */
    private int startAngle;
    /**
     * Elapsed part of duration, recomputed on each animation frame.
     */
    private long currentDuration;

    private ValueAnimator animator;

    public CircleCountDownView(Context context) {
        super(context);
        init();
    }

    public CircleCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sets up an anti-aliased, stroked paint and an empty ring starting at the top; the 3dp stroke
     * width set later replaces the 1dp set first.
     */
    private void init() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(DimenUtils.dpToPx(1));
        circlePaint.setColor(Color.parseColor("#807840FB"));
        circlePaint.setStyle(Paint.Style.STROKE);

        startAngle = -90;
        sweepAngle = 0;
        circleStrokeWidth = DimenUtils.dpToPx(3);
        circlePaint.setStrokeWidth(circleStrokeWidth);

        currentDuration = 0;
    }

    public long getCurrentDuration() {
        return currentDuration;
    }

    /**
     * Returns the last duration given to setDuration or startCountDown.
     */
    public long getTotleDuration() {
        return duration;
    }

    public void setCountDownListener(CountDownListener listener) {
        countDownListener = listener;
    }

    /**
     * The listener is cleared before cancel because cancelling also fires onAnimationEnd, which
     * would otherwise run notifyCountDownListener.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        countDownListener = null;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * A non-null listener must be a LikeDialogCountDownListener, or the cast throws.
     */
    public void notifyCountDownListener(VCProto.ChangeAnchorRelationShipResponse response, int matchType) {
        // Reads the field once so the null check and the use see the same listener.
        CountDownListener listener = countDownListener;
        if (listener != null) {
            LikeDialogCountDownListener callback = (LikeDialogCountDownListener) listener;
            DialogInterface.OnDismissListener dismissListener = callback.dismissListener;
            // The dismiss listener is invoked with null in place of a dialog.
            if (dismissListener != null) {
                dismissListener.onDismiss(null);
            }
            MatchDiscoverFragment fragment = callback.fragment;
            MatchLikeDialog dialog = fragment.likeDialog;
            // Clears the dialog's own countdown listener before dismissing it, so that countdown
            // cannot run this flow a second time.
            if (dialog != null && dialog.isShowing()) {
                fragment.likeDialog.dialogBinding.countDownView.setCountDownListener(null);
                fragment.likeDialog.dismissDialog();
            }
            // The animation-end path passes null and 0, so it never launches a call and always
            // falls through to the card check.
            if (response != null && response.anchorFeedback == 1 && matchType == 1) {
                String source;
                if (response.waitStatus == 1) {
                    source = "matching_success_waitmode";
                } else {
                    source = "matching_success_other";
                }
                if (LiveHelper.isActivityAlive(fragment.getActivity())) {
                    Context activity = fragment.getActivity();
                    boolean isWaitMode = response.waitStatus == 1;
                    // anchorInfo must be non-null here, since its jid and price are read.
                    VCProto.AnchorInfo anchorInfo = response.anchorInfo;
                    String jid = anchorInfo.jid;
                    // Without an authenticated session only a connection toast is shown and no
                    // call starts.
                    if (!NM.auth().isAuthenticated()) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.bad_internet_connection), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        VCProto.UserInfo info = SessionManager.getInstance().getUserInfo();
                        // An empty account is sent when no user info is stored.
                        String account = info == null ? "" : info.jid;
                        Intent intent = new Intent(activity, LiveActivity.class);
                        intent.putExtra("EXTRA_ACCOUNT", account);
                        intent.putExtra("EXTRA_CONTACT", jid);
                        intent.putExtra("EXTRA_CALL_STREAMS", "VIDEO");
                        intent.putExtra("EXTRA_CONVER_STATE", CallState.CALL);
                        intent.putExtra("source", source);
                        intent.putExtra("is_wait_mode", isWaitMode);
                        intent.putExtra("anchor_info", anchorInfo);
                        intent.putExtra("is_match_call", true);
                        intent.putExtra("price", anchorInfo.videoChatPrice);
                        intent.putExtra("root", source);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                }
            } else if (fragment.binding != null && fragment.isResumed() && fragment.getUserVisibleHint()) {
                // Shows the top card only when the fragment has its binding and is both resumed
                // and visible.
                fragment.showCardAt(fragment.binding.cardPanel.getTopDataIndex());
            }
        }
    }

    /**
     * The oval is inset by the full stroke width on every side, so the stroke, which is centred on
     * the oval's edge, stays inside the view; for a 100 px view with a 3 px stroke it spans 3 to
     * 97.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        circleRect = new RectF(circleStrokeWidth, circleStrokeWidth, width - circleStrokeWidth, height - circleStrokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.drawArc(circleRect, startAngle + 360, sweepAngle, false, circlePaint);
        canvas.restore();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Animates the sweep from -360 to 1 over duration ms. With duration 10000 and animated
     * fraction 0.5, the sweep is -360 + 0.5 × 361 = -179.5, truncated to -179 (about half a ring),
     * and currentDuration is 5000. Each call creates a new animator.
     */
    public void startCountDown(final long duration) {
        this.duration = duration;

        animator = ValueAnimator.ofInt(-360, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                sweepAngle = value;
                currentDuration = (long) (duration * animation.getAnimatedFraction());
                postInvalidate();
            }
        });
        // Also runs when the animator is cancelled, because Animator.cancel ends the animation.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                notifyCountDownListener(null, 0);
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Declares no methods; notifyCountDownListener casts any listener it receives to
     * LikeDialogCountDownListener.
     */
    public interface CountDownListener {

    }

}
