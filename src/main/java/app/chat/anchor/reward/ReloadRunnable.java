package app.chat.anchor.reward;

/**
 * Opens the keyboard (so its height is measured) each time it runs, keeping a strong reference.
 */
public class ReloadRunnable implements Runnable {
    public final AnchorMessageFragment fragment;

    public ReloadRunnable(AnchorMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.focusInput();
    }
}
