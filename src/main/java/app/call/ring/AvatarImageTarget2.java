package app.call.ring;

import android.graphics.Bitmap;

import f.e.a.t.j.h_2;
import f.e.a.t.k.b;

public class AvatarImageTarget2 extends h_2<Bitmap> {
    public final VideoChatFragment fragment;

    public AvatarImageTarget2(VideoChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a(Bitmap resource, b<? super Bitmap> transition) {
        // A null bitmap or a released binding is skipped, so a late load does nothing.
        if (resource != null && fragment.videoBinding != null) {
            fragment.videoBinding.avatarLayout.avatarImage.setImageBitmap(resource);
        }
    }
}
