/*
 * Declares a FrameLayout able to hold a revealed view; all three constructors pass straight to
 * FrameLayout.
 */
package app.main.core.ui.base.reveal.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout that may hold a circularly revealed view (see RevealViewGroup). */
public class RevealFrameLayout extends FrameLayout implements RevealViewGroup {
    public RevealFrameLayout(Context context) {
        super(context);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RevealViewGroup getViewRevealManager() {
        // Callers get this same layout back; it adds no drawing of its own.
        return this;
    }
}
