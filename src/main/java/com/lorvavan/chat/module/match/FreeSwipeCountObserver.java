/*
 * Stores the remaining free-swipe count from a successful resource update into preferences.
 * Loading, failed or data-less results are ignored.
 */
package com.lorvavan.chat.module.match;

import androidx.lifecycle.Observer;

import prefs.AppPreferences;
import app.resource.Resource;

public final class FreeSwipeCountObserver implements Observer {

    @Override
    public void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource != null && resource.data != null
                && resource.status == Resource.Status.SUCCESS) {
            int remaining = (Integer) resource.data;
            // A positive count resets the VIP-swipe shown flag. A count of zero leaves that flag
            // alone but is still stored below.
            if (remaining > 0) {
                AppPreferences.getInstance().putBoolean("has_show_card_swipe_vip", false);
            }
            AppPreferences.getInstance().putInt(remaining, "match_free_swipe_count");
        }
    }
}
