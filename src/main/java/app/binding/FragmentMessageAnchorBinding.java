/*
 * Builds the binding for the anchor chat page: mapBindings walks the layout into a 19-slot array,
 * filling slots from the id map and from one included layout, and the private constructor casts
 * each slot into a final field. The included layout_anchor_sms_status keeps its own binding,
 * exposed as rewardBar, so invalidateAll, hasPendingBindings and bind forward to it. Every other
 * view is exposed as is, for callers to drive.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.chat.content.MessageChatRecycleView;
import com.lorvavan.chat.module.chat.footer.MessageChatAnchorFooter;
import com.lorvavan.chat.module.chat.footer.gift.MessageGiftsView;
import com.lorvavan.chat.module.chat.footer.sticker.EmojisView;
import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.FloatLayout;

import com.parau.videochat.R;

/**
 * Binds fragment_message_anchor: the chat with an anchor: the header, the message list over the
 * background, the footer input with its gift and emoji panels, the recording overlay, the keyboard space,
 * the floating view and the reward-SMS progress.
 */
public class FragmentMessageAnchorBinding extends LayoutBinding {
    /**
     * 19 slots span indexes 0 to 18; the include table is keyed by the slot of the containing
     * view, here the root at 0.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(19);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include's binding goes to slot 12, which is why 12 is missing from the id map and
        // why rewardBar is cast from that slot instead of being found by id.
        sIncludes.setIncludes(0, new String[] {"layout_anchor_sms_status"},
                new int[] {12},
                new int[] {R.layout.layout_anchor_sms_status});
        sViewsWithIds.put(R.id.chat_background, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.message_list, 4);
        sViewsWithIds.put(R.id.input_view, 5);
        sViewsWithIds.put(R.id.gift_panel, 6);
        sViewsWithIds.put(R.id.emoji_panel, 7);
        sViewsWithIds.put(R.id.keyboard_space, 8);
        sViewsWithIds.put(R.id.float_view, 9);
        sViewsWithIds.put(R.id.reward_container, 10);
        sViewsWithIds.put(R.id.income_coins, 11);
        sViewsWithIds.put(R.id.recording_layout, 13);
        sViewsWithIds.put(R.id.recording_image, 14);
        sViewsWithIds.put(R.id.recording_hint, 15);
        sViewsWithIds.put(R.id.countdown_layout, 16);
        sViewsWithIds.put(R.id.countdown_text, 17);
        sViewsWithIds.put(R.id.recording_tip, 18);
    }

    public final ImageView chatBackground;
    public final MessageChatHeader titleBar;
    public final LinearLayout contentLayout;
    public final MessageChatRecycleView messageList;
    public final MessageChatAnchorFooter inputView;
    public final MessageGiftsView giftPanel;
    public final EmojisView emojiPanel;
    public final View keyboardSpace;
    public final FloatLayout floatView;
    public final FrameLayout rewardContainer;
    public final TextView incomeCoins;
    /**
     * Holds the include's binding rather than a view, so it is invalidated and flushed together
     * with this binding.
     */
    public final RewardSmsLayoutBinding rewardBar;
    public final LinearLayout recordingLayout;
    public final ImageView recordingImage;
    public final TextView recordingHint;
    public final LinearLayout countdownLayout;
    public final TextView countdownText;
    public final LinearLayout recordingTip;

    public FragmentMessageAnchorBinding(View view, DataBindingComponent bindingComponent) {
        // Passing sIncludes lets mapBindings build the include's binding during the same walk.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private FragmentMessageAnchorBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // Slot n here is the view whose id maps to n above, so a changed type or slot throws
        // ClassCastException at construction.
        this.chatBackground = (ImageView) bindings[1];
        this.titleBar = (MessageChatHeader) bindings[2];
        this.contentLayout = (LinearLayout) bindings[3];
        this.messageList = (MessageChatRecycleView) bindings[4];
        this.inputView = (MessageChatAnchorFooter) bindings[5];
        this.giftPanel = (MessageGiftsView) bindings[6];
        this.emojiPanel = (EmojisView) bindings[7];
        this.keyboardSpace = (View) bindings[8];
        this.floatView = (FloatLayout) bindings[9];
        this.rewardContainer = (FrameLayout) bindings[10];
        this.incomeCoins = (TextView) bindings[11];
        this.rewardBar = (RewardSmsLayoutBinding) bindings[12];
        this.recordingLayout = (LinearLayout) bindings[13];
        this.recordingImage = (ImageView) bindings[14];
        this.recordingHint = (TextView) bindings[15];
        this.countdownLayout = (LinearLayout) bindings[16];
        this.countdownText = (TextView) bindings[17];
        this.recordingTip = (LinearLayout) bindings[18];
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The include is invalidated first so its views rebind on the next pass too; the null
        // check skips an include slot holding no binding.
        if (rewardBar != null) {
            rewardBar.invalidateAll();
        }
        super.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in the include counts as pending work here, so callers checking this
        // binding see it.
        return super.hasPendingBindings() || (rewardBar != null && rewardBar.hasPendingBindings());
    }

    @Override
    protected void bind(long dirtyFlags) {
        // dirtyFlags is not read; the only work is flushing the include's pending bindings through
        // executeBindingsOn.
        if (rewardBar != null) {
            executeBindingsOn(rewardBar);
        }
    }
}
