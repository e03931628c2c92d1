package app.call.ring;

import android.graphics.Bitmap;

import f.e.a.t.j.h_2;
import f.e.a.t.k.b;

/**
 * Hands the loaded resource, which must be a Bitmap, to AnchorVideoFragment.showCover for owner.
 */
public class CoverImageTarget extends h_2 {

    public final AnchorVideoFragment owner;

    public CoverImageTarget(AnchorVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object resource, b transition) {
        Bitmap bitmap = (Bitmap) resource;
        AnchorVideoFragment.showCover(owner, bitmap);
    }
}
