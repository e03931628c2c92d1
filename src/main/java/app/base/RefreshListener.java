package app.base;

/**
 * Told when a fragment shows to the user: isResume is true when it shows because it resumed,
 * false when its page was selected.
 */
public interface RefreshListener {
    void onShow(boolean isResume);
}
