/*
 * Shows a chat entry with a panel image and a message bubble for an ActivityHost whose panel has
 * an image URL. isReady and refresh check the host's enabled flag and panel image. bind then
 * downloads that image and hands the result to a load callback chosen by the holder's type. The
 * static showEntry takes the downloaded file and the entry views, sets a drag listener by layout
 * direction, loads the image with Glide, adds the entry to the action view and fades the message
 * bubble in. Five seconds later hideEntry fades the bubble out, and the shared animationPending
 * flag lets that happen at most once.
 */
package app.ui.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.activity.ActivityConfig;
import app.activity.ActivityHost;
import app.activity.ActivityInfo;
import app.activity.EntryView;
import app.binding.ChatEntryBinding;
import app.binding.ChatEntryLandscapeBinding;
import app.context.EntryContext;
import app.download.Download;
import entry.ClickableEntryModel;
import entry.EntryModel;

import com.lorvavan.chat.module.activities.view.ChatEntryView;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

public final class ChatEntryPresenter extends EntryView<EntryModel> {

    /**
     * Starts true, and the first hideEntry call clears it, so any later call returns without
     * animating. Nothing in this class sets it back to true.
     */
    public volatile boolean animationPending = true;

    public ChatEntryPresenter(EntryContext context, ActivityConfig config) {
        super(context, config);
    }

    @Override
    public boolean isReady() {
        // Ready only for an enabled ActivityHost of type 0 whose panel has a non-empty imageUrl;
        // any other info, including null, gives false. The cast to ActivityInfo assumes info is
        // also an ActivityInfo.
        boolean is = false;
        if (info != null && info instanceof ActivityHost) {
            ActivityHost host = (ActivityHost) info;
            if (host.isEnabled() && ((ActivityInfo) info).type == 0 && host.getPanel() != null) {
                is = !TextUtils.isEmpty(host.getPanel().imageUrl);
            }
        }
        return is;
    }

    /**
     * Nothing to release here; the views that showEntry adds to actionView stay in place.
     */
    @Override
    public void release() {

    }

    @Override
    public void bind(final ViewGroup actionView, ViewGroup entryLayout, EntryModel holder) {
        // Both branches run the same checks and differ only in the load callback: type 1 uses
        // VideoEntryLoadCallback and type 0 uses MessageEntryLoadCallback. Any other type does
        // nothing.
        int type = holder.getType();
        if (type == 1) {

            boolean isInRequirement = false;
            if (info instanceof ActivityHost) {
                final Activity activity = UIHelper.getActivityFromView(actionView);
                // The activity must be an RxAppCompatActivity because Download.download takes one
                // and the hide timer binds to its lifecycle. The holder must be a
                // ClickableEntryModel because showEntry and clickEntry cast it.
                isInRequirement = activity != null && activity instanceof RxAppCompatActivity && holder instanceof ClickableEntryModel;
            }

            if (isInRequirement) {
                final Activity activity = UIHelper.getActivityFromView(actionView);
                if (activity != null) {
                    // Marked selected as soon as the download is requested, before its outcome is
                    // known.
                    selected = true;
                    // getPanel() is not null-checked here, so bind relies on isReady having
                    // confirmed a panel with an image URL.
                    String backgroundUrl = ((ActivityHost) info).getPanel().imageUrl;
                    Download.download((RxAppCompatActivity) activity, backgroundUrl,
                            new VideoEntryLoadCallback(this, actionView, activity, holder, backgroundUrl));
                }
            }

        } else if (type == 0) {

            boolean isInRequirement = false;
            if (info instanceof ActivityHost) {
                final Activity activity = UIHelper.getActivityFromView(actionView);
                isInRequirement = activity != null && activity instanceof RxAppCompatActivity && holder instanceof ClickableEntryModel;
            }

            if (isInRequirement) {
                final Activity activity = UIHelper.getActivityFromView(actionView);
                if (activity != null) {
                    selected = true;
                    String backgroundUrl = ((ActivityHost) info).getPanel().imageUrl;
                    // Same flow as type 1, but the result goes to MessageEntryLoadCallback.
                    Download.download((RxAppCompatActivity) activity, backgroundUrl,
                            new MessageEntryLoadCallback(this, actionView, activity, holder, backgroundUrl));
                }
            }
        }
    }

    /**
     * Preloads the panel image. The enabled flag and the panel are checked here, so a host without
     * a panel is skipped.
     */
    @Override
    public void refresh() {
        if (info != null && info instanceof ActivityHost) {
            ActivityHost host = (ActivityHost) info;
            if (host.isEnabled() && host.getPanel() != null && !TextUtils.isEmpty(host.getPanel().imageUrl)) {
                // Unlike isReady, the host type is not checked here, so a panel image is preloaded
                // for a host of any type.
                EntryView.loadImage(host.getPanel().imageUrl);
            }
        }
    }

    /**
     * Builds the visible entry from the downloaded file: result goes to Download.placeEntry, and
     * the same backgroundUrl is also loaded into chat through Glide. It expects presenter.info to
     * be an ActivityHost, activity to be an RxAppCompatActivity and holder to be a
     * ClickableEntryModel, which is what bind checks; otherwise the casts below throw
     * ClassCastException.
     */
    public static void showEntry(final ChatEntryPresenter presenter,
                                 final ChatEntryView chat,
                                 final FrameLayout entryLayout,
                                 final View entryView,
                                 final ConstraintLayout chatEntry,
                                 final Activity activity,
                                 final EntryModel holder,
                                 final ViewDataBinding viewDataBinding,
                                 final ViewGroup actionView,
                                 final Download.DownloadedFile result,
                                 final String backgroundUrl) {

        // Right-to-left layouts get EntryDragListener and left-to-right layouts get
        // EntryMoveListener; only the left-to-right listener is also given the chat view.
        if (UIHelper.isRTL(activity)) {
            chat.setTranslationListener(new EntryDragListener(presenter, holder, viewDataBinding, entryLayout, activity));
        } else {
            chat.setTranslationListener(new EntryMoveListener(presenter, holder, viewDataBinding, entryLayout, chat, activity));
        }

        // DiskCacheStrategy.ALL keeps both the source data and the decoded resources in Glide's
        // disk cache. EntryImageLoadCallback receives the outcome of the load.
        com.bumptech.glide.Glide.with(activity)
                .load(backgroundUrl)
                .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                .listener(new EntryImageLoadCallback(entryView, presenter, chat))
                .into(chat);

        Download.placeEntry(result, chatEntry, R.id.chat_entry, holder, chat);

        actionView.addView(entryView);

        final RxAppCompatActivity rxActivity = (RxAppCompatActivity) activity;
        final ClickableEntryModel clickable = (ClickableEntryModel) holder;
        // The message comes from the host panel. TextView.setText shows empty text for null.
        final String message = ((ActivityHost) presenter.info).getPanel().message;

        FrameLayout flMessage = null;
        TextView tvMessage = null;
        // The portrait and landscape bindings expose the same two views. Any other binding type
        // leaves both null, which skips the bubble and the five-second hide timer.
        if (viewDataBinding instanceof ChatEntryBinding) {
            ChatEntryBinding binding = (ChatEntryBinding) viewDataBinding;
            flMessage = binding.flMessage;
            tvMessage = binding.tvMessage;
        } else if (viewDataBinding instanceof ChatEntryLandscapeBinding) {
            ChatEntryLandscapeBinding binding = (ChatEntryLandscapeBinding) viewDataBinding;
            flMessage = binding.flMessage;
            tvMessage = binding.tvMessage;
        }

        if (tvMessage != null && flMessage != null) {
            tvMessage.setText(message);
            flMessage.setVisibility(View.VISIBLE);

            // Both views fade from alpha 0 to 1 over 600 ms after a 500 ms delay, so the bubble is
            // fully shown about 1.1 s after showEntry runs.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(tvMessage, View.ALPHA, 0f, 1f),
                    ObjectAnimator.ofFloat(flMessage, View.ALPHA, 0f, 1f)
            );
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.setStartDelay(500);
            animatorSet.setDuration(600).start();

            // Hides the message bubble again after five seconds, unless the activity is destroyed first
            io.reactivex.Observable.just("")
                    .delay(5L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(rxActivity.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                    .subscribe(tick -> presenter.hideEntry(clickable, viewDataBinding),
                            error -> { },
                            io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        }
    }

    /**
     * Opens the holder with the gift id from presenter.info, but only while the activity is
     * neither destroyed nor finishing. A null holder or one that is not clickable does nothing.
     * info is cast to ActivityInfo without a check.
     */
    public static void clickEntry(final ChatEntryPresenter presenter,
                                  final RxAppCompatActivity rxActivity,
                                  final EntryModel holder) {
        if (!rxActivity.isDestroyed() && !rxActivity.isFinishing() && holder != null) {
            if (holder instanceof ClickableEntryModel) {
                ((ClickableEntryModel) holder).open(((ActivityInfo) presenter.info).giftId);
            }
        }
    }

    /**
     * Fades both views from alpha 1 to 0 over 800 ms after a 300 ms delay, about 1.1 s in all, and
     * HideAnimatorListener then sets the frame GONE.
     */
    public void hideEntry(final ClickableEntryModel clickable,
                          final ViewDataBinding viewDataBinding) {
        // The flag is cleared before the binding type is checked, so even a binding with no
        // message views uses up the single call.
        if (!animationPending) {
            return;
        }
        animationPending = false;
        FrameLayout flMessage = null;
        TextView tvMessage = null;
        if (viewDataBinding instanceof ChatEntryBinding) {
            ChatEntryBinding binding = (ChatEntryBinding) viewDataBinding;
            flMessage = binding.flMessage;
            tvMessage = binding.tvMessage;
        } else if (viewDataBinding instanceof ChatEntryLandscapeBinding) {
            ChatEntryLandscapeBinding binding = (ChatEntryLandscapeBinding) viewDataBinding;
            flMessage = binding.flMessage;
            tvMessage = binding.tvMessage;
        }
        if (tvMessage != null && flMessage != null) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(tvMessage, View.ALPHA, 1f, 0f),
                    ObjectAnimator.ofFloat(flMessage, View.ALPHA, 1f, 0f)
            );
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.setStartDelay(300);
            // The listener is given the set itself so it can strip the set's listeners when the
            // fade ends or is cancelled.
            animatorSet.addListener(new HideAnimatorListener(animatorSet, flMessage));
            animatorSet.setDuration(800).start();
            // clickable.onHidden runs as soon as the fade starts, not when it ends, and only when
            // both views were found.
            clickable.onHidden();
        }
    }

    /**
     * No work on stop; the hide timer is bound to the activity's DESTROY event instead.
     */
    @Override
    public void onStop() {
    }
}
