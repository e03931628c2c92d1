/*
 * Presents a chat entry icon with a text tip beside it. show() checks the entry count and starts
 * an asynchronous icon load: a count of 0 uses a GiftEntryCallback and a count of 1 uses a
 * ChatEntryCallback. setupEntry then wires the loaded view. It keeps the tip bubble next to the
 * icon while the icon moves, loads the image with Glide, adds the view, fades the tip in and
 * schedules a fade-out after five seconds. fadeOut is guarded by shouldAnimate, so whichever comes
 * first, a move of the icon or the timer, hides the tip, and only once.
 */
package app.activity.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding2.AbstractChatEntryBinding;
import app.databinding2.ChatEntryBaseBinding;
import app.activity.EntryIconData;
import app.activity.config.ActivityConfig;
import app.activity.config.ActivityInfo;
import app.activity.config.ActivityState;
import app.activity.config.EntryPresenter;
import app.activity.config.EntryProvider;
import app.ingress.entry.callback.CountProvider;
import app.ingress.entry.callback.EntryViewListener;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.module.activities.view.ChatEntryView;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.chat.util.ChatUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class ChatEntryCard extends EntryPresenter {

    /**
     * Starts true and is cleared by the first fadeOut call. It is read from the translation
     * listener and from the delayed Rx emission, and once false neither of them can start the tip
     * fade again.
     */
    public volatile boolean shouldAnimate = true;

    public ChatEntryCard(ActivityInfo activityInfo, ActivityConfig activityConfig) {
        super(activityInfo, activityConfig);
    }

    @Override
    public void show(ViewGroup container, ViewGroup displayBounds, Object arg) {
        // arg must be a CountProvider or the cast throws. Counts other than 0 and 1 show nothing.
        CountProvider countProvider = (CountProvider) arg;
        int count = countProvider.getCount();
        if (count == 0) {
            if (canShow(container, countProvider)) {
                Activity activity = UIHelper.getActivityFromView(container);
                if (activity != null) {
                    // Marked as loading before the asynchronous icon fetch, which hands its result
                    // to the callback built below.
                    isLoading = true;
                    String url = ((EntryProvider) activityInfo).getInfo().iconUrl;
                    ChatUtils.loadEntryIcon((RxAppCompatActivity) activity, url,
                            new GiftEntryCallback(this, container, activity, countProvider, null,
                                    url));
                }
            }
        } else if (count == 1) {
            if (canShow(container, countProvider)) {
                Activity activity = UIHelper.getActivityFromView(container);
                if (activity != null) {
                    isLoading = true;
                    String url = ((EntryProvider) activityInfo).getInfo().iconUrl;
                    ChatUtils.loadEntryIcon((RxAppCompatActivity) activity, url,
                            new ChatEntryCallback(this, container, activity, countProvider, null,
                                    url));
                }
            }
        }
    }

    /**
     * All three are type checks, and instanceof is false for null. A null activity or
     * countProvider therefore returns false, as does an activityInfo that is not an EntryProvider.
     */
    public final boolean canShow(ViewGroup container, CountProvider countProvider) {
        if (!(activityInfo instanceof EntryProvider)) {
            return false;
        }
        Activity activity = UIHelper.getActivityFromView(container);
        if (activity == null || !(activity instanceof RxAppCompatActivity)) {
            return false;
        }
        if (!(countProvider instanceof EntryViewListener)) {
            return false;
        }
        return true;
    }

    /**
     * Static wiring run once the icon data is available. entry.activityInfo must be an
     * EntryProvider and countProvider an EntryViewListener, because both are cast below without
     * checks. activity must be an RxAppCompatActivity for the same reason.
     */
    public static void setupEntry(ChatEntryCard entry, ChatEntryView entryView, ViewGroup displayBounds,
            View evv, ConstraintLayout rootView, Activity activity, CountProvider countProvider,
            ViewDataBinding dataBinding, ViewGroup container, EntryIconData entryIconData, String str) {

        ViewGroup textContainer;

        // The tip sits on the icon's leading side: to the left in RTL, to the right otherwise, and
        // always 20dp below the icon's top. Example: the icon at x=100 and 60 wide with a 200-wide
        // tip gives tip x=160 in LTR and x=-100 in RTL.
        if (UIHelper.isRTL(activity)) {
            entryView.setTranslationListener((x, y) -> {
                // Any movement of the icon hides the tip the first time. After that, shouldAnimate
                // is false and only the position updates run.
                if (countProvider instanceof EntryViewListener && entry.shouldAnimate) {
                    entry.fadeOut((EntryViewListener) countProvider, dataBinding);
                }
                displayBounds.setX(x - displayBounds.getWidth());
                displayBounds.setY(DimenUtils.dpToPx(activity, 20.0F) + y);
            });
        } else {
            entryView.setTranslationListener((x, y) -> {
                if (countProvider instanceof EntryViewListener && entry.shouldAnimate) {
                    entry.fadeOut((EntryViewListener) countProvider, dataBinding);
                }
                displayBounds.setX(x + entryView.getWidth());
                displayBounds.setY(DimenUtils.dpToPx(activity, 20.0F) + y);
            });
        }

        // Caches both source and transformed images on disk. ChatEntryImageListener gets the load
        // result for this entry, view and evv.
        com.bumptech.glide.Glide.with(activity).load(str).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .listener(new ChatEntryImageListener(entry, entryView, evv))
                .into(entryView);

        // The entry is positioned inside rootView under the chat_entry id before evv is attached
        // to the container.
        ChatUtils.placeEntryView(entryIconData, rootView, R.id.chat_entry, countProvider, entryView);
        container.addView(evv);

        RxAppCompatActivity compatActivity = (RxAppCompatActivity) activity;
        EntryViewListener viewListener = (EntryViewListener) countProvider;

        String text = ((EntryProvider) entry.activityInfo).getInfo().text;
        TextView iconTextView = null;

        // Only these two binding types carry a tip. Any other binding leaves textContainer null,
        // so the tip, its fade-in and the five-second timer are all skipped.
        if (dataBinding instanceof ChatEntryBaseBinding) {
            ChatEntryBaseBinding binding = (ChatEntryBaseBinding) dataBinding;
            iconTextView = binding.tipText;
            textContainer = binding.tipContainer;
        } else if (dataBinding instanceof AbstractChatEntryBinding) {
            AbstractChatEntryBinding binding = (AbstractChatEntryBinding) dataBinding;
            iconTextView = binding.tipText;
            textContainer = binding.tipContainer;
        } else {
            textContainer = null;
        }

        if (iconTextView != null && textContainer != null) {
            iconTextView.setText(text);
            textContainer.setVisibility(View.VISIBLE);

            // Fades the text and its container from 0 to 1 over 600ms, starting 500ms after the
            // call.
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(iconTextView, View.ALPHA, 0, 1),
                    ObjectAnimator.ofFloat(textContainer, View.ALPHA, 0, 1));
            set.setInterpolator(new DecelerateInterpolator());
            set.setStartDelay(500);
            set.setDuration(600)
                    .start();

            // Emits once after 5 seconds and delivers on the main thread, where the views can be
            // touched. bindUntilEvent(DESTROY) drops the emission if the activity is destroyed
            // first, and any error goes to IgnoreErrorConsumer. If a move already hid the tip,
            // fadeOut returns at once.
            Observable.just("")
                    .delay(5L, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(compatActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(o -> entry.fadeOut(viewListener, dataBinding),
                            IgnoreErrorConsumer.INSTANCE);
        }
    }

    /**
     * Notifies the listener only while the activity is neither destroyed nor finishing. The id it
     * sends is the giftId read from entry.activityInfo as an ActivityState.
     */
    public static void finishEntry(ChatEntryCard entry, RxAppCompatActivity compatActivity,
            CountProvider countProvider, String giftId, String text) {
        if (!compatActivity.isDestroyed() && !compatActivity.isFinishing()) {
            if (countProvider != null && countProvider instanceof EntryViewListener) {
                ((EntryViewListener) countProvider).onMessage(((ActivityState) entry.activityInfo).giftId);
            }
        }
    }

    /**
     * Resets the icon's scale, then pops the view from 0.1 up to 1.1 and back to 1 over 800ms,
     * scaling around its centre. The pivot uses integer division, so a 61-pixel width gives a
     * pivot of 30. BreathingAnimatorListener receives the animation's events.
     */
    public void playScaleAnimation(View icon, ChatEntryView view) {
        icon.setScaleX(1.0f);
        icon.setScaleY(1.0f);

        view.setPivotX((view.getRight() - view.getLeft()) / 2);
        view.setPivotY((view.getBottom() - view.getTop()) / 2);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 0.1f, 1.1f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.1f, 1.1f, 1f));
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new BreathingAnimatorListener(this, view));
        set.setDuration(800)
                .start();
    }

    /**
     * The checks run in order, so getInfo() is known to be non-null before its iconUrl is read.
     * Only status 0 qualifies.
     */
    @Override
    public boolean canShow() {
        return activityInfo != null
                && activityInfo instanceof EntryProvider
                && ((EntryProvider) activityInfo).isReady()
                && ((ActivityState) activityInfo).status == 0
                && ((EntryProvider) activityInfo).getInfo() != null
                && !TextUtils.isEmpty(((EntryProvider) activityInfo).getInfo().iconUrl);
    }

    /**
     * Runs at most once per card. The flag is cleared before the binding checks, so a binding
     * without a tip still uses up the single fade.
     */
    public final void fadeOut(EntryViewListener viewListener, ViewDataBinding dataBinding) {
        if (!shouldAnimate) {
            return;
        }
        shouldAnimate = false;

        Object o;
        ViewGroup viewGroup;
        TextView iconTextView = null;
        if (dataBinding instanceof ChatEntryBaseBinding) {
            o = dataBinding;
            ChatEntryBaseBinding binding = (ChatEntryBaseBinding) o;
            iconTextView = binding.tipText;
            viewGroup = binding.tipContainer;
        } else if (dataBinding instanceof AbstractChatEntryBinding) {
            o = dataBinding;
            AbstractChatEntryBinding binding = (AbstractChatEntryBinding) o;
            iconTextView = binding.tipText;
            viewGroup = binding.tipContainer;
        } else {
            viewGroup = null;
        }

        // No tip views: returns without calling onAttached.
        if (iconTextView == null || viewGroup == null) {
            return;
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(iconTextView, View.ALPHA, 1, 0),
                ObjectAnimator.ofFloat(viewGroup, View.ALPHA, 1, 0));
        set.setInterpolator(new DecelerateInterpolator());
        // Fades from 1 to 0 over 800ms after a 300ms delay. Both end and cancel set the container
        // to GONE, so the tip stops taking layout space however the animation stops.
        set.setStartDelay(300);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationEnd(animation);
                set.removeAllListeners();
                viewGroup.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                set.removeAllListeners();
                viewGroup.setVisibility(View.GONE);
            }
        });
        set.setDuration(800)
                .start();

        // Called as soon as the fade starts, not when it finishes.
        viewListener.onAttached();
    }

    @Override
    public void refresh() {
        // Preloads the icon when the provider is ready and has an icon URL. Unlike canShow(), the
        // status is not checked.
        if (activityInfo != null
                && activityInfo instanceof EntryProvider
                && ((EntryProvider) activityInfo).isReady()
                && !TextUtils.isEmpty(((EntryProvider) activityInfo).getInfo().iconUrl)) {
            loadImage(((EntryProvider) activityInfo).getInfo().iconUrl);
        }
    }

    @Override
    public void hide() {

    }

    @Override
    public void show() {

    }
}
