package app.match.card;

import androidx.lifecycle.Observer;

import prefs.AppPreferences;
import app.data.resource.Resource;

/**
 * Stores the free swipe count from a successful Resource in preferences, ignoring null, empty or
 * non-success results. A positive count also clears has_show_card_swipe_vip.
 */
public class SwipeCountObserver implements Observer<Object> {

    public SwipeCountObserver(MatchDiscoverFragment matchDiscoverFragment) {
    }

    @Override
    public void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (!(resource == null || resource.data == null || resource.status != Resource.Status.SUCCESS)) {
            // A count of 0 keeps the flag. A count of 3 clears it and stores 3.
            if (((Integer) resource.data).intValue() > 0) {
                AppPreferences.getInstance().putBoolean("has_show_card_swipe_vip", false);
            }
            AppPreferences.getInstance().putLong("match_free_swipe_count", (long) ((Integer) resource.data).intValue());
        }
    }
}
