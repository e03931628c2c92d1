/*
 * Inflates layouts that hold the app's own widget classes and checks their bindings against
 * findViewById. Where no id constant is used, the lookup goes through the widget's own getId.
 * Calls to isOval on the avatar and to setViewPager on the indicator show that the fields have
 * those widget types.
 */
package app.binding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.parau.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bindings that hold the app's own widgets: the widgets inflate from their layouts and sit at their ids. */
@RunWith(RobolectricTestRunner.class)
public class WidgetBindingsTest {
    /**
     * Shared inflater; layouts are inflated with a null parent.
     */
    private final LayoutInflater inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext());

    @Test
    public void bindsTheWidgetsOfItsLayout() {
        View footer = inflater.inflate(R.layout.item_chat_anchor_footer, null);
        // ChatInputBinding takes the root as its second argument, unlike the other bindings here,
        // and is held as ChatAnchorFooterBinding.
        ChatAnchorFooterBinding chat = new app.databinding2.ChatInputBinding(null, footer);
        assertSame(footer.findViewById(R.id.sms_count_down_view), chat.smsCountDown);
        assertSame(footer.findViewById(R.id.toggle_btn), chat.translateSwitch);

        View window = inflater.inflate(R.layout.item_windows, null);
        ItemWindowsBinding item = new ItemWindowsBinding(window, null);
        // videoView must sit inside the window layout; a lookup by its own id from the root then
        // returns the same object.
        assertTrue(item.videoView.getParent() != null);
        assertSame(item.videoView, window.findViewById(item.videoView.getId()));
        assertSame(item.shimmerLayout, window.findViewById(item.shimmerLayout.getId()));

        View like = inflater.inflate(R.layout.item_like, null);
        ItemLikeBinding likeItem = new ItemLikeBinding(like, null);
        assertSame(like.findViewById(R.id.avatar_view), likeItem.avatarView);
        // The layout's avatar view is set to draw oval.
        assertTrue(likeItem.avatarView.isOval());

        View widgets = inflater.inflate(R.layout.video_widgets_fragment, null);
        VideoWidgetsFragmentBinding panel = new VideoWidgetsFragmentBinding(widgets, null);
        // Links the indicator to the pager before the lookup; only the indicator's id lookup is
        // checked afterwards.
        panel.indicator.setViewPager(panel.viewPager);
        assertSame(widgets.findViewById(panel.indicator.getId()), panel.indicator);

        View countries = inflater.inflate(R.layout.phone_binding_countrys_layout, null);
        PhoneBindingCountrysLayoutBinding select = new PhoneBindingCountrysLayoutBinding(countries, null);
        assertSame(countries.findViewById(R.id.toolbar), select.toolbar);
    }
}
