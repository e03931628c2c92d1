package callback;

import android.view.View;

/**
 * A click listener that a binding class sets on its views: it hands the click to the binding's
 * handler with the source id that tells the views apart.
 */
public final class OnClickListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;

    public OnClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        handler.onClick(sourceId);
    }

    public interface ClickHandler {
        void onClick(int sourceId);
    }
}
