/*
 * Adapts a Runnable to UnlockCallback: when onUnlocked is called, the wrapped PictureOpenTask or
 * VideoOpenTask runs.
 */
package chat.message;

public final class UnlockRunnableCallback implements UnlockMessageFragment.UnlockCallback {
    public final Runnable runnable;

    public UnlockRunnableCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onUnlocked() {
        runnable.run();
    }
}
