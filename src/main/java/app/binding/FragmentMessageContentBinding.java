package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.chat.content.MessageChatRecycleView;
import com.lorvavan.chat.module.chat.footer.MessageChatUserFooter;
import com.lorvavan.chat.module.chat.footer.gift.MessageGiftsView;
import com.lorvavan.chat.module.chat.footer.sticker.EmojisView;
import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.FloatLayout;
import com.lorvavan.chat.ui.widgets.HollowLayout;

import com.parau.videochat.R;

/** Binds fragment_message_content to ChatFragmentBinding. */
public class FragmentMessageContentBinding extends ChatFragmentBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(26);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"consume_free_message_remain_dialog"},
                new int[] {13},
                new int[] {R.layout.consume_free_message_remain_dialog});
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.chat_header, 2);
        sViewsWithIds.put(R.id.background_image, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.message_list, 5);
        sViewsWithIds.put(R.id.reply_entry, 6);
        sViewsWithIds.put(R.id.translate_guide, 7);
        sViewsWithIds.put(R.id.reply_button, 8);
        sViewsWithIds.put(R.id.chat_input_view, 9);
        sViewsWithIds.put(R.id.gifts_view, 10);
        sViewsWithIds.put(R.id.sticker_panel, 11);
        sViewsWithIds.put(R.id.footer_container, 12);
        sViewsWithIds.put(R.id.float_view, 14);
        sViewsWithIds.put(R.id.guide_container, 15);
        sViewsWithIds.put(R.id.tip_container, 16);
        sViewsWithIds.put(R.id.recording_layout, 17);
        sViewsWithIds.put(R.id.recording_image, 18);
        sViewsWithIds.put(R.id.recording_text, 19);
        sViewsWithIds.put(R.id.countdown_layout, 20);
        sViewsWithIds.put(R.id.countdown_text, 21);
        sViewsWithIds.put(R.id.record_tip_view, 22);
        sViewsWithIds.put(R.id.guide_view, 23);
        sViewsWithIds.put(R.id.content_view, 24);
        sViewsWithIds.put(R.id.notice_layout, 25);
    }

    public FragmentMessageContentBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    private FragmentMessageContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (LinearLayout) bindings[1],
                (MessageChatHeader) bindings[2],
                (ImageView) bindings[3],
                (LinearLayout) bindings[4],
                (MessageChatRecycleView) bindings[5],
                (View) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (MessageChatUserFooter) bindings[9],
                (MessageGiftsView) bindings[10],
                (EmojisView) bindings[11],
                (FrameLayout) bindings[12],
                (ConsumeFreeMessageRemainDialogBinding) bindings[13],
                (FloatLayout) bindings[14],
                (FrameLayout) bindings[15],
                (FrameLayout) bindings[16],
                (LinearLayout) bindings[17],
                (ImageView) bindings[18],
                (TextView) bindings[19],
                (LinearLayout) bindings[20],
                (TextView) bindings[21],
                (LinearLayout) bindings[22],
                (HollowLayout) bindings[23],
                (View) bindings[24],
                (View) bindings[25]);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (freeMessageTip != null) {
            freeMessageTip.invalidateAll();
        }
        super.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return super.hasPendingBindings() || (freeMessageTip != null && freeMessageTip.hasPendingBindings());
    }

    @Override
    protected void bind(long dirtyFlags) {
        if (freeMessageTip != null) {
            executeBindingsOn(freeMessageTip);
        }
    }
}
