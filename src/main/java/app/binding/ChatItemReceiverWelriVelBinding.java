/*
 * Binds a received row whose base class holds the avatar, message layout, title and tip views;
 * this class adds only the data flow. A message set through setVariable or setMessage is stored,
 * reported as property 40, and marks dirty bit 0x1. bind then writes the message's text into the
 * title when that bit is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

import app.main.core.module.chat.history.binder.message.model.ProfileMessage;

/** Binds chat_item_receiver_story_qa to ReceiverWelriVelBinding. */
public class ChatItemReceiverWelriVelBinding extends ReceiverWelriVelBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.message_layout, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.auto_story_tip, 4);
    }

    public ChatItemReceiverWelriVelBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ChatItemReceiverWelriVelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView) bindings[1],
                (LinearLayout) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 40 is the only one handled; other ids return false and leave the message as it was.
        if (40 == variableId) {
            setMessage((Object) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setMessage(Object message) {
        this.message = message;
        notifyPropertyChanged(40);
        invalidate(0x1L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            // Only a ProfileMessage supplies text; anything else, null included, passes null to
            // setText.
            titleText.setText(message instanceof ProfileMessage ? ((ProfileMessage) message).text : null);
        }
    }
}
