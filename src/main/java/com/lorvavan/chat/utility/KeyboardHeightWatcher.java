package com.lorvavan.chat.utility;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a screen's root view for the soft keyboard: each time the visible part of the window
 * changes height, the listener hears the keyboard's height and whether it shows.
 */
public class KeyboardHeightWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    /** The watched root; cleared once the watcher is taken off it. */
    public View rootView;
    public KeyboardHeightListener listener;
    /** The keyboard height last reported. */
    public int keyboardHeight = -1;
    private final Rect visible = new Rect();

    public KeyboardHeightWatcher(View root) {
        this.rootView = root;
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        View root = rootView;
        if (root == null) {
            return;
        }
        root.getWindowVisibleDisplayFrame(visible);
        int height = Math.max(0, root.getRootView().getHeight() - visible.bottom);
        if (height == keyboardHeight) {
            return;
        }
        keyboardHeight = height;
        // Less than a tenth of the screen is the navigation bar, not a keyboard.
        boolean shown = height > root.getRootView().getHeight() / 10;
        if (listener != null) {
            listener.onHeightChanged(height, shown);
            listener.onKeyboardVisibilityChanged(shown, height);
            listener.onKeyboardChanged(shown, height);
        }
    }

    public void release() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            rootView = null;
        }
    }

    /** Told of each keyboard change; a screen overrides the form it uses. */
    public interface KeyboardHeightListener {
        default void onHeightChanged(int height, boolean shown) {
        }

        default void onKeyboardVisibilityChanged(boolean shown, int height) {
        }

        default void onKeyboardChanged(boolean shown, int height) {
        }
    }
}
