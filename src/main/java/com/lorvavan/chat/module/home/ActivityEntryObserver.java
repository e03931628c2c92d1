/*
 * Updates a bound activity entry when the home screen's match state changes. The entry is visible
 * only in the NORMAL state, and while the discovery tab is shown and the manager has shown an
 * entry, the current main entry is stopped on a return to NORMAL, if it is loading, or released
 * when matching leaves NORMAL, if it is not loading. ActivityEntryManager creates one after
 * binding the entry.
 */
package com.lorvavan.chat.module.home;

import androidx.lifecycle.Observer;

import app.activity.ActivityManager;
import binding.HomeBinding;
import app.activity.EntryView;

import com.lorvavan.chat.module.match.MatchState;

public final class ActivityEntryObserver implements Observer {

    public final EntryView entry;
    public final HomeActivity activity;

    @Override
    public final void onChanged(Object obj) {
        final MatchState matchState = (MatchState) obj;
        final HomeActivity activity2 = this.activity;
        final EntryView entry2 = this.entry;
        // Updated on every change, whichever tab is current.
        entry2.visible = (matchState == MatchState.NORMAL);
        // only the discovery tab reacts to match state changes
        if (((HomeBinding) activity2.binding)
                .viewPager
                .getCurrentItem()
                == 0) {
            // The main entry is looked up again from ActivityManager rather than using this.entry,
            // e.g. NORMAL with a loading entry calls onStop, and any other state with a valid idle
            // entry calls release.
            if (matchState
                    == MatchState.NORMAL) {
                if (activity2.activityEntryManager.hasShownEntry) {
                    final EntryView currentEntry =
                            ActivityManager.getMainEntry();
                    if (currentEntry != null
                            && currentEntry.isValid()
                            && currentEntry.loading) {
                        currentEntry.onStop();
                    }
                }
            } else if (activity2.activityEntryManager.hasShownEntry) {
                EntryView currentEntry2 = ActivityManager
                        .getMainEntry();
                if (currentEntry2 != null
                        && currentEntry2.isValid()
                        && !currentEntry2.loading) {
                    currentEntry2.release();
                }
            }
        }

    }

    public ActivityEntryObserver(HomeActivity activity, EntryView entry) {
        this.activity = activity;
        this.entry = entry;
    }

}
