package image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives a picture the image loader fetched. A receiver overrides onResourceReady or onLoaded
 * (the same moment under the two names the code uses), and onLoadFailed if it cares.
 */
public abstract class ImageLoadCallback<T> extends CustomTarget<T> {

    public ImageLoadCallback() {
        super();
    }

    public ImageLoadCallback(int width, int height) {
        super(width, height);
    }

    @Override
    public final void onResourceReady(T resource, Transition<? super T> transition) {
        onResourceReady(resource);
    }

    public void onResourceReady(T resource) {
        onLoaded(resource);
    }

    public void onLoaded(T resource) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
