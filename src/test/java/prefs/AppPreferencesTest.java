/*
 * Checks AppPreferences under Robolectric. Values written by one instance are read by a fresh
 * instance over the same context, and the listener given to the constructor gets each write's key
 * in order. A saved locale is applied by DimenUtils.wrapContext.
 */
package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.lorvavan.chat.utility.DimenUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The preference store keeps what the app writes across a restart and tells its listeners. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void keepsValuesAcrossARestartAndReportsEachWrite() {
        Context context = ApplicationProvider.getApplicationContext();
        List<String> keys = new ArrayList<>();
        // The listener records each event's key, so the order of the writes can be compared at the
        // end.
        AppPreferences first = new AppPreferences(context, event -> keys.add(event.key));
        first.putString("fcm_push_token", "token-1");
        // Part of the code passes the value first; it is the same write.
        first.putInt(3, "swipe_remaining");
        first.put("is_sight", true);

        // A second instance with no listener stands for the restart and must read what the first
        // one stored.
        AppPreferences restarted = new AppPreferences(context, null);
        assertEquals("token-1", restarted.getString("fcm_push_token"));
        assertEquals(3, restarted.getInt("swipe_remaining"));
        assertTrue(restarted.getBoolean("is_sight"));
        // A key that was never written returns the given default, 7.
        assertEquals(7, restarted.getInt("missing", 7));
        assertEquals("[fcm_push_token, swipe_remaining, is_sight]", keys.toString());
    }

    @Test
    public void theLanguageTheUserPickedAppliesToTheNextStart() {
        Context context = ApplicationProvider.getApplicationContext();
        new AppPreferences(context, null).putString("user_locale", "ar");

        // wrapContext reads user_locale from the store and returns a context whose configuration
        // uses that language.
        Context wrapped = DimenUtils.wrapContext(context);

        assertEquals("ar", wrapped.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
