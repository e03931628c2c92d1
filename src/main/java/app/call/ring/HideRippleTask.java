/*
 * Runnable that stops the ripple animation on a VideoCallFragment's call page and sets the ripple
 * view and its background to GONE; callPageBinding must be non-null when it runs.
 */
package app.call.ring;

import android.view.View;

import com.lorvavan.chat.utility.Colors;

public class HideRippleTask implements Runnable {

    public final VideoCallFragment target;

    public HideRippleTask(VideoCallFragment target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.callPageBinding.rippleView.stopRippleAnimation();
        Colors.setVisible(target.callPageBinding.rippleView, false, View.GONE);
        Colors.setVisible(target.callPageBinding.rippleBackground, false, View.GONE);
    }
}
