/*
 * Inflates the chat screen's layout and wraps it in ChatContentBinding, whose constructor takes
 * the root as its second argument. The root itself is both getRoot and chatContent, while frame is
 * the child with the chat_content id. The binding starts with a pass pending, which clears only
 * after the main looper is idled.
 */
package app.databinding2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.parau.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resource and binding path: a layout inflated from the resource apk, bound by the runtime. */
@RunWith(RobolectricTestRunner.class)
public class ChatContentBindingTest {

    @Test
    public void bindsTheInflatedLayoutAndRunsThePendingPassOnTheMainThread() {
        View root = LayoutInflater.from(ApplicationProvider.getApplicationContext())
                .inflate(R.layout.activity_message_chat, null, false);

        // Once built, this binding is what DataBindingUtil.getBinding returns for the root.
        ChatContentBinding binding = new ChatContentBinding(null, root);

        assertSame(root, binding.getRoot());
        assertSame(root, binding.chatContent);
        assertSame(root.findViewById(R.id.chat_content), binding.frame);
        assertSame(binding, DataBindingUtil.getBinding(root));
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }
}
