/*
 * Tests BaseDialogFragment through an empty PlainDialog subclass on a Robolectric
 * FragmentActivity. Showing and then dismissing the dialog, idling the main looper after each
 * step, must call dismissListener exactly once. Showing it on a manager whose activity has been
 * paused, stopped and has saved its state must return normally and add no fragment under the tag.
 */
package app.call.ring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The base of the plain dialogs, on its RxDialogFragment stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogFragmentTest {

    /**
     * Empty subclass, so only the base class's behaviour runs.
     */
    public static class PlainDialog extends BaseDialogFragment {
    }

    @Test
    public void closingTheDialogTellsItsDismissListenerOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlainDialog dialog = new PlainDialog();
        // The counter lives in a one-element array so the lambda can change it.
        int[] told = {0};
        dialog.dismissListener = () -> told[0]++;

        dialog.show(activity.getSupportFragmentManager(), "ask");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, told[0]);
    }

    @Test
    public void showingAfterTheStateIsSavedIsDropped() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Pausing, stopping and saving state puts the fragment manager past saved state before
        // show is called.
        controller.pause().stop();
        controller.saveInstanceState(new android.os.Bundle());
        FragmentManager manager = controller.get().getSupportFragmentManager();

        new PlainDialog().show(manager, "late");
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(manager.findFragmentByTag("late"));
    }
}
