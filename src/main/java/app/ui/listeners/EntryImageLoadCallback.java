package app.ui.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorvavan.chat.module.activities.view.ChatEntryView;

import imageload.LoadException;
import imagerequest.ImageRequestListener;

/**
 * When the entry drawable loads, queues its pop-in animation on the entry view. A failed load does
 * nothing.
 */
public final class EntryImageLoadCallback implements ImageRequestListener<Drawable> {
    public final ChatEntryPresenter owner;
    public final ChatEntryView entryView;
    public final View anchorView;

    public EntryImageLoadCallback(View view, ChatEntryPresenter chatEntryPresenter, ChatEntryView chatEntryView) {
        this.owner = chatEntryPresenter;
        this.entryView = chatEntryView;
        this.anchorView = view;
    }

    @Override
    public final void onLoadFailed(LoadException loadException) {
    }

    @Override
    public final void onResourceReady(Drawable drawable) {
        View anchorView = this.anchorView;
        View entryView = this.entryView;
        // post runs the task later on the UI thread, not inside this callback.
        entryView.post(() -> {
            // The anchor is reset to full size and the entry grows in place from its centre,
            // overshooting to 1.1, then breathes.
            anchorView.setScaleX(1.0f);
            anchorView.setScaleY(1.0f);
            entryView.setPivotX((entryView.getRight() - entryView.getLeft()) / 2);
            entryView.setPivotY((entryView.getBottom() - entryView.getTop()) / 2);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(entryView, View.SCALE_X, 0.1f, 1.1f, 1f),
                    ObjectAnimator.ofFloat(entryView, View.SCALE_Y, 0.1f, 1.1f, 1f));
            set.setInterpolator(new DecelerateInterpolator());
            set.addListener(new EntryBreathingAnimatorListener(this.entryView));
            set.setDuration(800).start();
        });
    }
}
