/*
 * Banner view that plays gift trumpet messages one at a time across the top of the screen. Between
 * ON_START and ON_STOP of its host lifecycle it subscribes to Trumpet network events and queues
 * each gift in TrumpetQueueHandler. The handler shows the queue head through setGift, which loads
 * the image and fills the texts. The outer animation slides scrollLayout across rootLayout, pauses
 * near the middle, and may scroll overflowing text inside it. It then completes the slide and
 * polls the head to trigger the next gift. Detaching or ON_STOP clears the queue and any pending
 * work.
 */
package com.lorvavan.chat.module.notify;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import co.chatsdk.core.session.NM;
import app.binding.TrumpetQueueViewBinding;
import io.reactivex.functions.Consumer;
import app.notify.ImageLoader;
import internal.ErrorHandler;
import image.ImageLoadCallback;
import co.chatsdk.core.events.NetworkEvent;
import co.chatsdk.core.events.EventTypeFilter;
import co.chatsdk.core.events.EventType;
import model.GiftMessage;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.lorvavan.chat.ui.widgets.SmoothInterpolator;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

/**
 * 顶部喇叭跑道
 * 1.队列
 * <p>
 * 2.外层滚动
 */
public class TrumpetQueueView extends FrameLayout implements LifecycleObserver {

    /**
     * Read once when the view is created; it flips the start, end and pause points of both
     * animations.
     */
    boolean rtl = DimenUtils.isRtl();

    TrumpetQueueViewBinding binding;
    TrumpetQueueHandler queueHandler;
    Disposable disposable;
    /**
     * Set at the first pause point so the outer slide pauses only once per gift; setGift resets
     * it.
     */
    boolean hasPaused;
    ValueAnimator outerAnimator;
    ValueAnimator innerAnimator;

    private static final int SHORT_DELAY = 1000;
    private static final int LONG_DELAY = 4000;
    /**
     * Speeds are in dp per second; the durations below convert pixel distances using
     * DimenUtils.density.
     */
    private static final int INNER_SPEED = 20;  //xdp/s
    private static final int OUTER_SPEED = 1000; //xdp/s

    public TrumpetQueueView(@NonNull Context context) {
        this(context, null);
    }

    public TrumpetQueueView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrumpetQueueView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // INVISIBLE rather than GONE keeps the view in layout, so the child widths used by the
        // animations are measured while it is hidden.
        setVisibility(INVISIBLE);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.view_trumpet_queue, this, true);

        // Handler() binds to the Looper of the thread running the constructor.
        queueHandler = new TrumpetQueueHandler(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (getHandler() != null) {
            // View.post and postDelayed go through this handler, so pending resume runnables are
            // dropped before the view detaches.
            getHandler().removeCallbacksAndMessages(null);
        }
        if (outerAnimator != null) {
            outerAnimator.cancel();
        }
        if (innerAnimator != null) {
            innerAnimator.cancel();
        }
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().removeObserver(this);
        }
        // Removing the observer sends no ON_STOP, so the subscription ends here; attaching again
        // replays ON_START.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Intercepting every event means child views never receive touches.
        return true;
    }

    public void enqueue(GiftMessage message) {
        queueHandler.queue.add(message);
        // Size 1 means the queue was empty and nothing is playing; otherwise the gift waits until
        // the current one polls itself off the head.
        if (queueHandler.queue.size() == 1) {
            queueHandler.sendEmptyMessage(0);
        }
    }

    /**
     * load image to setup scroll
     *
     * @param gift message
     */
    public void setGift(final GiftMessage gift) {
        ImageLoader.loadBitmap(getContext(), gift.imageUrl, new ImageLoadCallback<Bitmap>() {
            @Override
            public void onLoaded(Bitmap result) {
                // Without the image view the gift cannot be shown, so it is dropped and the next
                // head is requested.
                if (binding.ivImage != null) {
                    binding.ivImage.setImageBitmap(result);

                    // Hidden again until the first outer-animation frame sets VISIBLE; resetting
                    // hasPaused lets this gift pause once.
                    setVisibility(INVISIBLE);
                    hasPaused = false;

                    binding.tvTitle.setText(gift.title);
                    binding.tvContent.setText(gift.content);

                    postDelayed(new TrumpetStartRunnable(this), 10);
                } else {
                    queueHandler.queue.poll();
                    queueHandler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * start to listen gift-trumpet
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void start() {
        // Keeps only events of EventType.Trumpet; errors go to TrumpetErrorConsumer and completion
        // goes to ErrorHandler.EMPTY_ACTION. Each call replaces the stored disposable.
        disposable = new io.reactivex.internal.operators.observable.ObservableFilter<>(NM.events().sourceOnMain(), new EventTypeFilter(EventType.Trumpet)).subscribe(
            new Consumer<NetworkEvent>() {
                @Override
                public void accept(NetworkEvent event) throws Exception {
                    GiftMessage gift = event.gift;
                    // Trumpet events without a gift are ignored.
                    if (gift != null) {
                        enqueue(gift);
                    }
                }
            }, new TrumpetErrorConsumer(), ErrorHandler.EMPTY_ACTION
        );
    }

    /**
     * stop to listen gift-trumpet
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Clearing the queue and removing pending what-0 messages means the next enqueue starts
        // fresh with size 1.
        queueHandler.queue.clear();
        queueHandler.removeMessages(0);
    }

    /**
     * start round of trumpet scroll
     */
    final void startOuterAnim() {
        // Runs from getOuterStart to getOuterEnd: in LTR from rootWidth (just past the right edge)
        // to -scrollWidth (fully off the left edge), mirrored in RTL.
        outerAnimator = ValueAnimator.ofInt(getOuterStart(), getOuterEnd());
        outerAnimator.setInterpolator(new SmoothInterpolator());
        outerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //waiting for start scroll
                setVisibility(VISIBLE);
                int x = (int) animation.getAnimatedValue();
                binding.scrollLayout.setX(x);
                if (!hasPaused && !rtl) {
                    // Fades in while entering in LTR: with root 1080 and scroll 720, x=1080 gives
                    // 0, x=720 gives 0.5 and x=360 gives 1. After the pause, and always in RTL,
                    // (scrollWidth + x) / scrollWidth is used; in LTR it reaches 0 at x =
                    // -scrollWidth as the banner leaves.
                    setAlpha(1.0f * (getRootWidth() - x) / getScrollWidth());
                } else {
                    setAlpha(1.0f * (getScrollWidth() + x) / getScrollWidth());
                }
                if (reachPausePoint(x) && !hasPaused) {
                    hasPaused = true;
                    outerAnimator.pause();
                    // A scroll layout as wide as the root means the content fills the row, so the
                    // text itself is scrolled before resuming; otherwise the banner holds for
                    // LONG_DELAY.
                    if (getScrollWidth() == getRootWidth()) {
                        startInnerAnim();
                    } else {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                outerAnimator.resume();
                            }
                        }, LONG_DELAY);
                    }
                }
                // The final frame yields getOuterEnd(); removing the head and messaging the
                // handler starts the next gift, if there is one.
                if (x == getOuterEnd()) {
                    //finish outer anim
                    queueHandler.queue.poll();
                    queueHandler.sendEmptyMessage(0);
                }
            }
        });
        // Example: root 1080 px and scroll 720 px at density 3 give a distance of 1800 px, which
        // is 600 dp, and 600 * 1000 / OUTER_SPEED = 600 ms.
        int distance = getRootWidth() + getScrollWidth();
        int duration = (int) (1f * distance / DimenUtils.density * 1000 / OUTER_SPEED);
        outerAnimator.setDuration(duration);
        outerAnimator.start();
    }

    /**
     * In LTR with a full-width layout the pause comes once x drops below 0. Otherwise it comes
     * once the layout passes the centered position (root - scroll) / 2, for example x < 180 for
     * root 1080 and scroll 720. RTL mirrors the comparisons.
     */
    private boolean reachPausePoint(int x) {
        if (rtl) {
            if (getScrollWidth() == getRootWidth()) {
                return x > 0;
            }
            return x > (getRootWidth() - getScrollWidth()) / 2;
        } else {
            if (getScrollWidth() == getRootWidth()) {
                return x < 0;
            }
            return x < (getRootWidth() - getScrollWidth()) / 2;
        }
    }

    /**
     * start trumpet content full-mode scroll
     */
    private void startInnerAnim() {
        // Moves textLayout by the amount the text overflows the hsv: in LTR from 0 to hsvWidth -
        // textWidth (negative when the text is wider), and the reverse in RTL.
        innerAnimator = ValueAnimator.ofInt(getInnerStart(), getInnerEnd());
        innerAnimator.setInterpolator(new LinearInterpolator());
        innerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int x = (int) animation.getAnimatedValue();
                binding.textLayout.setX(x);
                // When the text scroll reaches its end, the outer slide resumes after SHORT_DELAY.
                if (x == getInnerEnd()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            outerAnimator.resume();
                        }
                    }, SHORT_DELAY);
                }
            }
        });
        // Example: text 900 px in an hsv of 600 px at density 3 gives 300 px, which is 100 dp, and
        // 100 * 1000 / INNER_SPEED = 5000 ms.
        int distance = getTextWidth() - getHsvWidth();
        int duration = (int) (1f * distance / DimenUtils.density * 1000 / INNER_SPEED);
        innerAnimator.setDuration(duration);
        innerAnimator.start();
    }

    private int getRootWidth() {
        return binding.rootLayout.getWidth();
    }

    private int getScrollWidth() {
        return binding.scrollLayout.getWidth();
    }

    private int getHsvWidth() {
        return binding.hsv.getWidth();
    }

    private int getTextWidth() {
        return binding.textLayout.getWidth();
    }

    private int getOuterStart() {
        return rtl ? -getScrollWidth() : getRootWidth();
    }

    private int getOuterEnd() {
        return rtl ? getRootWidth() : -getScrollWidth();
    }

    final int getInnerStart() {
        return rtl ? getHsvWidth() - getTextWidth() : 0;
    }

    private int getInnerEnd() {
        return rtl ? 0 : getHsvWidth() - getTextWidth();
    }
}
