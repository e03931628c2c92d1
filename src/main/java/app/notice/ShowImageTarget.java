package app.notice;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import f.e.a.t.j.h_2;
import f.e.a.t.k.b;
import util.FileUtils;
import app.notice.model.AnchorSlot;

import i.b.p_2;
import i.b.q_2;
import i.b.g0.e.e.d_2;

/**
 * Target for the default grid images loading
 */
public final class ShowImageTarget extends h_2 {
    public final AnchorSlot showImage;
    public final int[] countdown;
    public final q_2 emitter;
    public final AnchorSlot[][] results;

    public ShowImageTarget(AnchorSlot showImage, int[] countdown, q_2 emitter, AnchorSlot[][] results) {
        this.showImage = showImage;
        this.countdown = countdown;
        this.emitter = emitter;
        this.results = results;
    }

    /**
     * On load, hands the bitmap to BitmapSaveTask. CompletionConsumer counts the cell down once
     * the file is written.
     */
    @Override
    public void a(Object resource, b transition) {
        Bitmap bitmap = (Bitmap) resource;
        FileUtils.subscribe(p_2.a(new BitmapSaveTask(this, bitmap)),
                new CompletionConsumer(this),
                new ErrorPrintConsumer(this));
    }

    @Override
    public void a(Drawable placeholder) {
        // A failed load also counts down, so the grid still completes. This slot is left without a
        // bitmap or path.
        if (--countdown[0] == 0) {
            ((d_2.a) emitter).a(results);
        }
    }
}
