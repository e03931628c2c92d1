/*
 * Loads the image for the key into the cover image, then runs the non-forward switch animation
 * with the stored callback.
 */
package app.call.ring;

import app.notify.ImageLoader;
import com.lorvavan.chat.utility.ResultCallback;

public class SuccessCallback implements ResultCallback<Void> {
    public final VideoCallFragment fragment;
    public final String key;
    public final ResultCallback callback;

    public SuccessCallback(VideoCallFragment fragment, String key, ResultCallback callback) {
        this.fragment = fragment;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onResult(Void result) {
        ImageLoader.loadImage(fragment.videoBinding.coverImage, key);
        fragment.animateSwitch(false, callback);
    }
}
