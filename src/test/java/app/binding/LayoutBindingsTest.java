/*
 * Checks generated bindings for more layouts in three ways. Each field must be the view
 * findViewById returns, with nested containers checked through getParent. A binding built over a
 * root must be what DataBindingUtil.getBinding returns for it. Variables set on a binding show in
 * its views only after a pass, run either by idling the main looper or by executePendingBindings.
 * setVariable also takes variables by numeric id and returns whether the binding accepts that id.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import app.reply.QuickReply;

import com.parau.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bindings of the mapper's layouts 153-305 over their inflated layouts: views at their ids, variables bound. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {
    /**
     * Shared inflater from the application context; each test inflates fresh views from it.
     */
    private final LayoutInflater inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext());

    @Test
    public void findsTheViewsOfItsLayoutByIdAndKeepsItselfOnTheRoot() {
        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());
        // Inflated against the FrameLayout without attaching, so the root gets that parent's
        // layout params but stays unattached.
        View root = inflater.inflate(R.layout.view_trumpet_queue, parent, false);
        ViewTrumpetQueueBinding queue = new ViewTrumpetQueueBinding(root, null);

        assertSame(root.findViewById(R.id.tv_title), queue.tvTitle);
        assertSame(root.findViewById(R.id.tv_content), queue.tvContent);
        // These checks walk from tvTitle up through textLayout and scrollLayout to hsv, one
        // nesting level at a time.
        assertSame(queue.textLayout, queue.tvTitle.getParent());
        assertSame(queue.scrollLayout, queue.textLayout.getParent());
        assertSame(queue.hsv, queue.scrollLayout.getParent());
        assertSame(queue, DataBindingUtil.getBinding(root));

        // The first commit's CoinPriceBinding, renamed to the runtime's API: its root is the item.
        View item = inflater.inflate(R.layout.view_item_live_dialog_recharge, parent, false);
        CoinPriceBinding price = new CoinPriceBinding(item, null);
        // For this item the binding's itemLayout is the inflated root itself, not a child.
        assertSame(item, price.itemLayout);
        assertSame(item.findViewById(R.id.price), price.tvPrice);
        assertSame(item.findViewById(R.id.tv_coins), price.tvCoins);
        // A freshly built binding has a pass pending until the main looper is idled.
        assertTrue(price.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(price.hasPendingBindings());

        // The anchor's video page: VideoBinding's views, the blurred background and the avatar.
        View video = inflater.inflate(R.layout.fragment_anchor_video, parent, false);
        // Held as VideoBinding, so videoView, frame, backgroundImage and avatarImage must be
        // fields of that type.
        VideoBinding anchorVideo = new FragmentAnchorVideoBinding(video, null);
        assertSame(video.findViewById(R.id.video_view), anchorVideo.videoView);
        assertSame(anchorVideo.frame, anchorVideo.videoView.getParent());
        assertSame(video.findViewById(R.id.background_image), anchorVideo.backgroundImage);
        assertSame(video.findViewById(R.id.avatar_image), anchorVideo.avatarImage);
    }

    @Test
    public void bindsItsVariablesOnTheNextPass() {
        ToastBinding toast = new ToastBinding(inflater.inflate(R.layout.toast, null), null);
        toast.setTitle("Gift sent");
        // setTitle alone leaves the text empty; the title appears only after idling runs the pass.
        assertEquals("", toast.toastText.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gift sent", toast.toastText.getText().toString());

        VideoPropItemBinding prop = new VideoPropItemBinding(inflater.inflate(R.layout.video_prop_item, null), null);
        prop.setOwned(true);
        prop.setLocked(false);
        // executePendingBindings runs the pass at once, without idling. With owned true and locked
        // false, currentMarker is VISIBLE and lockedMark GONE.
        prop.executePendingBindings();
        assertEquals(View.VISIBLE, prop.currentMarker.getVisibility());
        assertEquals(View.GONE, prop.lockedMark.getVisibility());
        // Changing only locked and running the pass again makes lockedMark VISIBLE, so each pass
        // reads the current variable values.
        prop.setLocked(true);
        prop.executePendingBindings();
        assertEquals(View.VISIBLE, prop.lockedMark.getVisibility());
    }

    @Test
    public void takesItsVariablesByTheirIds() {
        View root = inflater.inflate(R.layout.item_reply, null);
        ItemReplyBinding reply = new ItemReplyBinding(root, null);
        QuickReply item = new QuickReply();
        item.text = "See you tonight";
        int[] clicks = new int[1];

        // setVariable returns false for id 47, which this binding does not take, and true for 48
        // (the click listener) and 33 (the QuickReply item).
        assertFalse(reply.setVariable(47, (View.OnClickListener) v -> clicks[0]++));
        assertTrue(reply.setVariable(48, (View.OnClickListener) v -> clicks[0]++));
        assertTrue(reply.setVariable(33, item));
        reply.executePendingBindings();
        // The root click fires only the listener set under 48, because the one offered under 47
        // was refused; the count is therefore 1.
        root.performClick();
        assertEquals(1, clicks[0]);
        assertEquals("See you tonight", reply.tvReply.getText().toString());
    }
}
