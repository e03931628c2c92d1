/*
 * Opens a picture through DisplayPictureActivity.open from a plain activity, takes the intent that
 * Robolectric records as started, and launches the page with it. The page carries the path as an
 * extra, gives its picture view the transition name passed to open, and finishes when that view is
 * clicked.
 */
package com.lorvavan.chat.module.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.parau.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A chat picture opens on its own page, which a tap closes. */
@RunWith(RobolectricTestRunner.class)
public class DisplayPictureActivityTest {

    @Test
    public void aPictureOpensFullScreenAndATapClosesIt() {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        View tapped = new View(chat);
        DisplayPictureActivity.open(chat, tapped, "message_picture", "/data/local/picture.png");

        // Robolectric only records the intent, so the page is started by hand below with it.
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(DisplayPictureActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/data/local/picture.png", started.getStringExtra(DisplayPictureActivity.EXTRA_URL));

        DisplayPictureActivity page = Robolectric.buildActivity(DisplayPictureActivity.class, started).setup().get();
        View picture = page.findViewById(R.id.picture);
        assertEquals("message_picture", picture.getTransitionName());
        picture.performClick();
        // isFinishing is true once finish has been called.
        assertTrue(page.isFinishing());
    }
}
