package effect;

import android.graphics.Color;
import android.view.View;

/** What a playing prop does to the page around it. */
public final class ViewEffects {

    private ViewEffects() {
    }

    /** A prop's effect view, washed in the page's ripple colour while it plays. */
    public static final class Effect {
        public final View view;

        public Effect(View view) {
            this.view = view;
        }

        public void applyTo(Integer color) {
            if (color != null) {
                view.setBackgroundColor(Color.argb(0x33, Color.red(color), Color.green(color), Color.blue(color)));
            }
        }
    }
}
