package app.ui.dialog;

/**
 * Receives a picture taken of a view or a video frame; the picture may be null when none could be
 * taken.
 */
public interface BitmapCallback<T> {
    void onBitmap(T bitmap);
}
