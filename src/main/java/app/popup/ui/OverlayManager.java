package app.popup.ui;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The overlays shown over the home screen (activity pages) and the screen they are attached to. A
 * frozen account tells each overlay to close ({@link OverlayListener#onAccountFrozen}).
 */
public final class OverlayManager {

    private static final OverlayManager INSTANCE = new OverlayManager();

    public final List<OverlayListener> listeners = new ArrayList<>();
    public WeakReference<Activity> host;

    public static OverlayManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        host = new WeakReference<>(activity);
    }

    /** Forgets the screen the overlays were attached to. */
    public void clear() {
        host = null;
    }

    public interface OverlayListener {
        void onAccountFrozen();
    }
}
