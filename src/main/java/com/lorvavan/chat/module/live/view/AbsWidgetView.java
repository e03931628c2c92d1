/*
 * Base class for the live screen's slide-in panels. A subclass supplies a layout id and initView.
 * The constructor inflates that layout through data binding into the view itself. All show and
 * hide variants funnel into updateViewVision, which slides the panel vertically while fading it
 * and keeps a single AnimatorSet. It reports the animation start to the visibility listener and
 * the end to an optional callback. A tap on the v_touch view hides the panel once a subclass
 * registers this view as that view's click listener.
 */
package com.lorvavan.chat.module.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.lorvavan.chat.module.billing.util.BillingStatTracker;
import com.lorvavan.chat.module.live.VisionChangeListener;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.Colors;
import com.lorvavan.chat.utility.ResultCallback;
import com.parau.videochat.R;

/**
 * D is the item type handed to the item click listener; T is the generated binding class for
 * getLayoutId's layout.
 */
public abstract class AbsWidgetView<D, T extends ViewDataBinding> extends ConstraintLayout implements View.OnClickListener {

    public static final int DURATION_NORMAL = 300;//default animator time
    public static final int DURATION_SHORT = 200;//faster
    public T binding;//dataBinding
    public OnItemClickListener<D> clickListener;//点击事件
    public FragmentManager fragmentManager;//页面管理器
    public VisionChangeListener visibilityListener;//可见性监听
    private AnimatorSet animatorSet;
    private boolean isVideoView = false;

    public AbsWidgetView(Context context) {
        super(context);
        init();
    }

    public AbsWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so getLayoutId and initView run before subclass field
     * initializers. Subclass fields are still unset inside those methods.
     */
    private void init() {
        Context context = getContext();
        LayoutInflater from = LayoutInflater.from(context);
        int layoutId = getLayoutId();
        // With attachToRoot true, the layout's root is added inside this ConstraintLayout.
        T inflated = DataBindingUtil.inflate(from, layoutId, this, true);
        binding = inflated;
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * Returns false and does nothing when the view already has the target offset and visibility;
     * otherwise it animates from the opposite edge. Showing goes from translationY = height and
     * alpha 0 to 0 and 1; hiding goes the other way. For example, a 400 px panel slides 400 px
     * down out of view over 300 ms.
     */
    private boolean updateViewVision(boolean visible, final ResultCallback<Boolean> callback, final boolean flag) {

        float startAlpha, endAlpha;
        int startY = visible ? getHeight() : 0;
        int endY = visible ? 0 : getHeight();
        final int visibility = visible ? View.VISIBLE : View.GONE;

        // A show while fully shown is a no-op. A call made mid-animation has translationY between
        // the ends, so it restarts from the start edge.
        if (getTranslationY() != endY || getVisibility() != visibility) {
            startAlpha = visible ? 0f : 1f;
            endAlpha = visible ? 1f : 0f;

            setTranslationY(startY);
            setAlpha(startAlpha);
            // Cancelling a running set also runs its onAnimationEnd. A hide cut short this way
            // still sets GONE and calls its callback before the new animation begins.
            if (animatorSet != null && animatorSet.isRunning()) {
                animatorSet.cancel();
            }
            ObjectAnimator alpha = Colors.ofAlpha(
                    this, DURATION_NORMAL, new LinearInterpolator(), startAlpha, endAlpha
            );
            ObjectAnimator translationY = Colors.ofTranslationY(
                    this, DURATION_NORMAL, new LinearInterpolator(), startY, endY
            );
            animatorSet = Colors.playTogether(alpha, translationY);
            final int finalY = endY;
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // VISIBLE is set at the start so the panel can be seen while sliding in. GONE
                    // waits until the end, so a hiding panel stays visible while sliding out.
                    if (visible) {
                        setVisibility(View.VISIBLE);
                    }
                    if (visibilityListener != null) {
                        // finalY is the target offset: 0 when showing, the view height when
                        // hiding.
                        visibilityListener.onStateChanged(finalY, visible, flag);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!visible) {
                        setVisibility(View.GONE);
                        // Every hide is reported to the billing tracker under the fixed name
                        // RechargeView, whichever subclass is hidden.
                        BillingStatTracker.getInstance().onViewHidden("RechargeView");
                    }
                    if (callback != null) {
                        // The callback always receives true, and only once the animation ends or
                        // is cancelled.
                        callback.onResult(true);
                    }
                }
            });
            animatorSet.start();
            return true;
        }
        return false;
    }

    public boolean showView() {
        return updateViewVision(true, null, false);
    }

    public boolean hideView() {
        return hideView(null, false);

    }

    public boolean hideView(ResultCallback<Boolean> callback) {
        return hideView(callback, false);
    }

    public boolean showView(ResultCallback<Boolean> callback) {
        return updateViewVision(true, callback, false);
    }

    /**
     * flag is passed only to the visibility listener's onStateChanged.
     */
    public boolean hideView(ResultCallback<Boolean> callback, boolean flag) {
        return updateViewVision(false, callback, flag);
    }

    public void isVideoView(boolean videoView) {
        isVideoView = videoView;
    }

    public boolean isVideoView() {
        return isVideoView;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setOnVisionChangeListener(VisionChangeListener listener) {
        visibilityListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<D> itemClickListener) {
        clickListener = itemClickListener;
    }

    /**
     * Cancelling runs the end listener, so a hide in progress still ends as GONE and calls back.
     */
    public void onDestroy() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    // Interface
    @Override
    public void onClick(View v) {
        // A tap on the v_touch view hides the panel with no callback.
        if (v.getId() == R.id.v_touch) {
            hideView();
        }
    }
}
