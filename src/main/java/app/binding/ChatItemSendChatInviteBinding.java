/*
 * Gives code direct handles to the four views of a sent-invitation row. The static id table
 * assigns slots 1 to 4, and the public constructor lets mapBindings search the view tree into a
 * five-slot array. The private constructor casts each slot, so a layout whose view has a different
 * type fails here with ClassCastException.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;

import com.parau.videochat.R;

/** Binds chat_item_send_chat_invite: a sent video chat invitation: the avatar, the invitation and its sending state. */
public class ChatItemSendChatInviteBinding extends LayoutBinding {
    /**
     * Shared by every instance and filled once when the class loads, before any constructor can
     * read it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.message_layout, 2);
        sViewsWithIds.put(R.id.content_text, 3);
        sViewsWithIds.put(R.id.state_view, 4);
    }

    public final ImageView avatarImage;
    public final LinearLayout messageLayout;
    public final TextView contentText;
    public final SendStateView stateView;

    public ChatItemSendChatInviteBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ChatItemSendChatInviteBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.avatarImage = (ImageView) bindings[1];
        this.messageLayout = (LinearLayout) bindings[2];
        this.contentText = (TextView) bindings[3];
        this.stateView = (SendStateView) bindings[4];
        invalidateAll();
    }
}
