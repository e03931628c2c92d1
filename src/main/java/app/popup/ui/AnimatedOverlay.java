/*
 * Shows a data-bound layout as a full-size child of a given parent view, fading it in and out over
 * 400 ms. A subclass supplies the layout through getLayoutId, which the constructor calls once.
 * showWithAnimation attaches and fades in the inflated root; dismissWithAnimation fades it out,
 * detaches it and then fires the optional DismissCallback. Both methods use the root view's one
 * animator, so the listener each sets or clears decides what happens when an earlier fade ends.
 */
package app.popup.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AnimatedOverlay<T extends ViewDataBinding> {
    public Context context;
    public T binding;

    public View parentView;
    public DismissCallback dismissCallback;

    public AnimatedOverlay(Context context, View parentView) {
        this.context = context;
        this.parentView = parentView;
        // getLayoutId runs here, before the subclass constructor body, so its result must not
        // depend on subclass fields.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
    }

    public void dismissWithAnimation() {
        // A root that isn't attached has nothing to fade, and the callback is not invoked.
        if (binding == null || binding.getRoot().getParent() == null) {
            return;
        }
        binding.getRoot().animate().alpha(0).setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clearing the listener keeps this end handler from running again on a later
                // animation of the same view.
                binding.getRoot().animate().setListener(null);
                if (binding.getRoot().getParent() != null) {
                    ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
                } else if (parentView instanceof ViewGroup) {
                    ((ViewGroup) parentView).removeView(binding.getRoot());
                }
                if (dismissCallback != null) {
                    dismissCallback.dismiss();
                }
            }
        }).start();
    }

    public void showWithAnimation() {
        // addView fails for a view that already has a parent, so the root is first detached from
        // wherever it sits.
        if (binding.getRoot().getParent() != null) {
            ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
        }
        if (parentView instanceof ViewGroup) {
            // Starting from transparent makes the fade-in visible from the first frame.
            binding.getRoot().setAlpha(0);
            ((ViewGroup) parentView).addView(binding.getRoot(), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Clearing the listener stops a fade-out still in progress from removing the view when
            // it ends.
            binding.getRoot().animate().setListener(null).alpha(1).setDuration(400).start();
        }
    }

    public abstract int getLayoutId();

    public interface DismissCallback {
        void dismiss();
    }
}
