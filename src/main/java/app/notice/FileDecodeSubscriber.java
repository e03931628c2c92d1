package app.notice;

import android.graphics.BitmapFactory;

import app.notice.model.AnchorSlot;

import i.b.q_2;
import i.b.r_2;
import i.b.g0.e.e.d_2;

/**
 * Decodes a cached local file into the slot. It emits even when decodeFile returns null.
 */
public final class FileDecodeSubscriber implements r_2<Object> {
    public final AnchorSlot image;
    public final String filePath;

    public FileDecodeSubscriber(AnchorSlot image, String filePath) {
        this.image = image;
        this.filePath = filePath;
    }

    @Override
    public void subscribe(q_2<Object> emitter) throws Exception {
        image.bitmap = BitmapFactory.decodeFile(filePath);
        AnchorSlot slot = image;
        // From here on filePath holds the local path, not the remote url.
        slot.filePath = filePath;
        ((d_2.a) emitter).a(slot);
    }
}
