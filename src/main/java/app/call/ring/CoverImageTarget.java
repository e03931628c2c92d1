/*
 * Glide target that casts the loaded resource to a Bitmap and passes it, with its
 * AnchorVideoFragment, to the static showCover rather than showLockedCover.
 */
package app.call.ring;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class CoverImageTarget extends SimpleTarget {

    public final AnchorVideoFragment owner;

    public CoverImageTarget(AnchorVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        AnchorVideoFragment.showCover(owner, bitmap);
    }
}
