/*
 * Drives a LikeButton through setLiked, clicks, disabling and the heartbeat scale, checking which
 * changes reach its listener. setLiked changes the state silently, while each enabled click flips
 * the state and reports the new one. A disabled button ignores clicks and keeps its state.
 */
package com.lorvavan.chat.ui.widgets.like;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import app.client.core.ui.widget.like.LikeButtonListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The like toggle on match cards and profiles. */
@RunWith(RobolectricTestRunner.class)
public class LikeButtonTest {

    @Test
    public void tapsToggleAndReportWhileSetLikedAndDisabledTapsStaySilent() {
        LikeButton button = new LikeButton(ApplicationProvider.getApplicationContext());
        List<String> calls = new ArrayList<>();
        button.setOnLikeListener(new LikeButtonListener() {
            @Override
            public void onLiked(LikeButton likeButton) {
                calls.add("liked");
            }

            @Override
            public void onUnliked(LikeButton likeButton) {
                calls.add("unliked");
            }
        });

        // Set from code, the selected state follows, but no callback fires.
        button.setLiked(true);
        assertTrue(button.isSelected());
        assertTrue(calls.isEmpty());

        // Starting from liked, the first click reports unliked and the second reports liked.
        button.performClick();
        button.performClick();
        assertEquals(2, calls.size());
        assertEquals("unliked", calls.get(0));
        assertEquals("liked", calls.get(1));

        // Once disabled, a click is ignored: still two calls, and still liked.
        button.setEnabled(false);
        button.performClick();
        assertEquals(2, calls.size());
        assertTrue(button.isLiked());

        // A progress of 5 scales the button to 1.3. resetHeartbeat returns the scale to 1 and
        // leaves selected in step with liked.
        button.setProgress(5f);
        assertEquals(1.3f, button.getScaleX(), 1e-6);
        button.resetHeartbeat();
        assertEquals(1f, button.getScaleX(), 1e-6);
        assertEquals(button.isLiked(), button.isSelected());
    }
}
