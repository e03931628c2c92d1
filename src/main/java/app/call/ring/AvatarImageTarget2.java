/*
 * Glide target that shows a loaded bitmap in the avatar image of a VideoChatFragment's video
 * layout.
 */
package app.call.ring;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class AvatarImageTarget2 extends SimpleTarget<Bitmap> {
    public final VideoChatFragment fragment;

    public AvatarImageTarget2(VideoChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Skipped when Glide delivers no bitmap or when the fragment's binding has already been
        // released.
        if (resource != null && fragment.videoBinding != null) {
            fragment.videoBinding.avatarLayout.avatarImage.setImageBitmap(resource);
        }
    }
}
