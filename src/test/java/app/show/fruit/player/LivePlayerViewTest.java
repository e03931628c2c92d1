/*
 * Tests LivePlayerView drawing into a TXCloudVideoView, with every PlayerCallback event recorded
 * as a string in calls. After each play the main looper is run so the player's posted events
 * arrive before the checks. A valid rtmp address must start muted, report start, ready and start
 * in that order, and hand back a snapshot bitmap. A bad address must give only the disconnect
 * error. A player finished right after play must report nothing and deliver a null snapshot.
 */
package app.show.fruit.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A live preview played through the app's player over the live-player stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerViewTest {

    /**
     * JUnit makes a new test instance for each test, so this list starts empty in every test; the
     * shared callback below writes into it.
     */
    private final List<String> calls = new ArrayList<>();
    private final PlayerCallback callback = new PlayerCallback() {
        @Override
        public void onPlayReady() {
            calls.add("ready");
        }

        @Override
        public void onPlayStart() {
            calls.add("start");
        }

        @Override
        public void onPlayError(int errorCode, String message) {
            // The code and the message are joined with spaces, so the error test can compare one
            // exact string.
            calls.add("error " + errorCode + " " + message);
        }

        @Override
        public void onNetBusy(String msg) {
            calls.add("busy " + msg);
        }
    };

    /**
     * Each test gets a fresh player over its own video view, built on the application context.
     */
    private LivePlayerView newPlayer() {
        return new LivePlayerView(ApplicationProvider.getApplicationContext(),
                new TXCloudVideoView(ApplicationProvider.getApplicationContext()));
    }

    @Test
    public void aStreamPlaysMutedBecomesReadyOnceAndGivesASnapshot() {
        LivePlayerView player = newPlayer();

        player.play("rtmp://live.test/app/stream1", callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(player.isMute());
        assertTrue(player.isStart());
        // "ready" comes once, between two "start" events, so a second ready for the same stream
        // would break this.
        assertEquals(List.of("start", "ready", "start"), calls);
        // A one-element array lets the lambda store the bitmap it is given, since a local it
        // captures cannot be reassigned.
        Bitmap[] snapshot = new Bitmap[1];
        player.getSnapshot(bitmap -> snapshot[0] = bitmap);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(snapshot[0]);
    }

    @Test
    public void aBadAddressEndsWithTheErrorAndAFinishedPlayerReportsNothing() {
        LivePlayerView player = newPlayer();
        player.play("not a stream", callback);
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text is the error constant's value, a space, and the exact message string
        // the player passes on.
        assertEquals(List.of("error " + TXLiveConstants.PLAY_ERR_NET_DISCONNECT
                + " play_err_net_disconnect (网络断开结束)"), calls);
        assertFalse(player.isStart());

        // Cleared so that only callbacks from the second play are counted.
        calls.clear();
        player.play("rtmp://live.test/app/stream2", callback);
        // finish runs before the looper is idled, so any event the play posted would run after
        // finish; the empty list shows none of them reached the callback.
        player.finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.isEmpty());
        // Pre-filled with a 1x1 bitmap, so the null afterwards proves the callback ran with null
        // rather than never running.
        Bitmap[] snapshot = {Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)};
        player.getSnapshot(bitmap -> snapshot[0] = bitmap);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(snapshot[0]);
    }
}
