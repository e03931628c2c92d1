/*
 * Shows an ImageView while a loaded animation plays, and reports how it ended. A load error hides
 * the view and sends onDismiss. A successful load reveals the view and plays the animation. When
 * the animation finishes, the view is hidden again and onComplete is sent. The listener may be
 * null, in which case only the view changes.
 */
package app.chat.action;

import android.view.View;
import android.widget.ImageView;

import app.media.anim.view.core.load.LoadCallback;
import app.media.anim.view.core.play.AnimationPlayer;
import app.media.anim.view.core.play.OnFinishListener;

public final class ImageLoadingPresenter implements LoadCallback {

    public final ImageView imageView;
    public final LoadingListener completionListener;

    public ImageLoadingPresenter(ImageView imageView, LoadingListener completionListener) {
        this.imageView = imageView;
        this.completionListener = completionListener;
    }

    @Override
    public void onError() {
        imageView.setVisibility(View.GONE);

        if (completionListener != null) {
            completionListener.onDismiss();
        }
    }

    @Override
    public void onLoaded(AnimationPlayer loading) {
        imageView.setVisibility(View.VISIBLE);
        // Attached before start() so the finish callback is already in place for this playback.
        loading.setOnFinishListener(new OnFinishListener() {
            @Override
            public void onFinished() {
                imageView.setVisibility(View.GONE);

                if (completionListener != null) {
                    completionListener.onComplete();
                }
            }
        });
        loading.start();
    }

}
