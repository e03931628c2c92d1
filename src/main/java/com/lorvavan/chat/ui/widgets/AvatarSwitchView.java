/*
 * Shows the first drawable on creation, then a runnable kept in a field advances a wrapping index
 * and posts itself again, so the very instance that stopSwitch removes keeps the cycle going.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.parau.videochat.R;

/** The faces turned over while a match is sought: from startSwitch the next one shows every 300 ms, until stopSwitch. */
public class AvatarSwitchView extends ImageView {
    static final long SWITCH_INTERVAL = 300;
    private static final int[] AVATARS = {R.drawable.card_default_head, R.drawable.default_head_bg, R.drawable.bg_avatar};
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With three drawables the index runs 1, 2, 0, 1, wrapping back to the first face.
            index = (index + 1) % AVATARS.length;
            setImageResource(AVATARS[index]);
            postDelayed(this, SWITCH_INTERVAL);
        }
    };

    public AvatarSwitchView(Context context) {
        this(context, null);
    }

    public AvatarSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(AVATARS[0]);
    }

    public void startSwitch() {
        // Clearing first stops repeated startSwitch calls from queueing two cycles that would
        // switch twice as often.
        removeCallbacks(next);
        postDelayed(next, SWITCH_INTERVAL);
    }

    public void stopSwitch() {
        removeCallbacks(next);
    }
}
