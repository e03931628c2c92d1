package app.ui.dialog.guide.anim;

import android.view.View;

/**
 * How an item's tip appears: it fades in over 300 ms.
 */
public class HighLightAnimation {
    public void start(View tip) {
        tip.setAlpha(0f);
        tip.animate().alpha(1f).setDuration(300).start();
    }
}
