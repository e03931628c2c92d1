/*
 * Registers a listener on the shared BillingStatTracker and sets its state with track. It then
 * closes a shown dialog through BillingDialogClickListener and records the tracker's state each
 * time the listener is told. Three clicks yield two entries, since the last click comes after the
 * listener is removed.
 */
package com.lorvavan.chat.module.billing.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

import com.lorvavan.chat.module.live.BillingDialogClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Closing the live billing dialog tells the call screens whether the offer ended unbought. */
@RunWith(RobolectricTestRunner.class)
public class BillingStatTrackerTest {

    @Test
    public void closingTheBillingDialogReportsTheStateItLeft() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog dialog = new AlertDialog.Builder(
                new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light)).setMessage("recharge").create();
        dialog.show();
        // This is a singleton, so state set here would outlive the test; the finally block removes
        // the listener again and restores 257.
        BillingStatTracker tracker = BillingStatTracker.getInstance();
        List<Integer> seen = new ArrayList<>();
        // Reads the state at notification time, so each entry shows the state that was tracked
        // before that click.
        BillingStatTracker.Listener listener = () -> seen.add(tracker.state);
        tracker.addListener(listener);
        try {
            tracker.track(258);
            new BillingDialogClickListener(dialog).onClick(null);
            tracker.track(257);
            new BillingDialogClickListener(dialog).onClick(null);
            tracker.removeListener(listener);
            new BillingDialogClickListener(dialog).onClick(null);
        } finally {
            tracker.removeListener(listener);
            tracker.setState(257);
        }
        assertEquals(List.of(258, 257), seen);
    }
}
