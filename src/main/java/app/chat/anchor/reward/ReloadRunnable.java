package app.chat.anchor.reward;

/**
 * Calls the fragment's reload each time it runs, keeping a strong reference.
 */
public class ReloadRunnable implements Runnable {
    public final AnchorMessageFragment fragment;

    public ReloadRunnable(AnchorMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.reload();
    }
}
