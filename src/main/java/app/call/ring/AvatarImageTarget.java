package app.call.ring;

import android.graphics.Bitmap;

import f.e.a.t.j.h_2;
import f.e.a.t.k.b;

/**
 * Hands the loaded resource, which must be a Bitmap, to AnchorVideoFragment.showLockedCover for
 * owner.
 */
public class AvatarImageTarget extends h_2 {

    public final AnchorVideoFragment owner;

    public AvatarImageTarget(AnchorVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object resource, b transition) {
        Bitmap bitmap = (Bitmap) resource;
        AnchorVideoFragment.showLockedCover(owner, bitmap);
    }
}
