/*
 * Glide target that casts the loaded resource to a Bitmap and hands it, with its
 * AnchorVideoFragment, to the static showLockedCover.
 */
package app.call.ring;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class AvatarImageTarget extends SimpleTarget {

    public final AnchorVideoFragment owner;

    public AvatarImageTarget(AnchorVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        AnchorVideoFragment.showLockedCover(owner, bitmap);
    }
}
