/*
 * Cleans up a tip view when it leaves the window. It removes itself as a listener, cancels any
 * Runnable stored in the root view's tag, detaches and cancels the running animation, then hides
 * the container. This stops a pending hide or animation from acting on a detached view.
 */
package app.chat.message.content;

import android.view.View;
import android.view.ViewGroup;

import app.databinding2.WarningTipBinding;

public class DetachCleanupListener implements View.OnAttachStateChangeListener {

    public final WarningTipBinding binding;
    public final ViewGroup container;

    public DetachCleanupListener(TipHider host, WarningTipBinding binding, ViewGroup container) {
        this.binding = binding;
        this.container = container;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Nothing needed
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        binding.getRoot().removeOnAttachStateChangeListener(this);
        if (binding.getRoot().getTag() instanceof Runnable) {
            binding.getRoot().removeCallbacks((Runnable) binding.getRoot().getTag());
        }
        binding.getRoot().animate().setListener(null);
        binding.getRoot().animate().cancel();
        container.setVisibility(View.GONE);
    }
}
