package tracking;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

/** Hands each attribution Adjust reports to the tracker, which stores it. */
public final class AttributionListener implements OnAttributionChangedListener {
    public final AdjustTracker tracker;

    public AttributionListener(AdjustTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        tracker.onAttribution(attribution);
    }
}
