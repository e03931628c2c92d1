/*
 * Fades a data-bound layout into and out of a given parent view instead of showing it as a window.
 * The constructor inflates the layout named by getLayoutId(). showInParent attaches binding.d to
 * parentView and fades it in. dismissWithAnimation fades it out, detaches it and then fires
 * dismissListener.
 */
package com.lorvavan.chat.module.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

public abstract class BindingDialogView<T extends ViewDataBinding> {
    public final Context context;
    public final T binding;
    public final View parentView;
    public DismissCallback dismissListener;

    /**
     * getLayoutId() is called from this constructor, before any subclass field is set, so an
     * override must return a constant and not read its own fields.
     */
    public BindingDialogView(FragmentActivity context, View parentView) {
        this.context = context;
        this.parentView = parentView;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                getLayoutId(), null, false);
    }

    public abstract int getLayoutId();

    public final void dismissWithAnimation() {
        // Nothing happens when binding.d has no parent, so dismissListener fires only for a view
        // that was attached.
        if (binding != null && binding.d.getParent() != null) {
            binding.d.animate().
                    alpha(0f).setDuration(400).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // View.animate() hands back the same animator each time and keeps its
                    // listener, so without clearing it here the next fade-in in showInParent would
                    // remove the view again when it ends.
                    binding.d.animate().setListener(null);
                    if (binding.d.getParent() != null) {
                        ((ViewGroup) binding.d.getParent()).removeView(binding.d);
                    } else if (parentView instanceof ViewGroup) {
                        ((ViewGroup) parentView).removeView(binding.d);
                    }
                    if (dismissListener != null) {
                        dismissListener.dismiss();
                    }
                }
            }).start();
        }
    }

    public final void showInParent() {
        if (binding.d.getParent() != null) {
            ((ViewGroup) binding.d.getParent()).removeView(binding.d);
        }
        // When parentView is not a ViewGroup the view is only detached from its old parent and is
        // not shown anywhere.
        if (parentView instanceof ViewGroup) {
            binding.d.setAlpha(0);
            ((ViewGroup) parentView).addView(binding.d, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            binding.d.animate().alpha(1f).setDuration(400).start();
        }
    }

    public interface DismissCallback {
        void dismiss();
    }
}
