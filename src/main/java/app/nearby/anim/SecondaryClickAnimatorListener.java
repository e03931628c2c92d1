/*
 * After the item's animation ends, sets a click handler on the second view of the item's view
 * pair. Each tap passes the item's info to the layout's callback.
 */
package app.nearby.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorvavan.chat.module.nearby.widget.NearbyLayout;

public class SecondaryClickAnimatorListener extends AnimatorListenerAdapter {
    public final NearbyLayout layout;
    public final NearbyLayout.PlacedItem item;

    public SecondaryClickAnimatorListener(NearbyLayout layout, NearbyLayout.PlacedItem item) {
        this.layout = layout;
        this.item = item;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        item.viewPair.second.setOnClickListener(view -> {
            // The callback is read at tap time rather than when the animation ends, and a tap with
            // no callback set does nothing.
            if (layout.callBack != null) {
                layout.callBack.onItemClick(item.info);
            }
        });
    }
}
