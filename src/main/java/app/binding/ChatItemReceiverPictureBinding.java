/*
 * Wraps a received-picture row. The public constructor has mapBindings fill four slots from the
 * view tree using the id table, and the private constructor stores slots 1 to 3 as public view
 * fields. A single bindable flag, outgoing, is set through setVariable or setOutgoing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds chat_item_receiver_picture: a received picture: the sender's avatar, the picture and a tip. */
public class ChatItemReceiverPictureBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.receiver_picture, 2);
        sViewsWithIds.put(R.id.tip_view, 3);
    }

    public final ImageView ivAvatar;
    public final ImageView ivPicture;
    public final TextView tipView;
    protected boolean outgoing;

    public ChatItemReceiverPictureBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ChatItemReceiverPictureBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.ivAvatar = (ImageView) bindings[1];
        this.ivPicture = (ImageView) bindings[2];
        this.tipView = (TextView) bindings[3];
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 65 is accepted; any other id returns false, so the caller learns the variable
        // does not belong here. A null value throws NullPointerException when it is unboxed to
        // boolean, and a non-Boolean throws ClassCastException.
        if (65 == variableId) {
            setOutgoing((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setOutgoing(boolean outgoing) {
        this.outgoing = outgoing;
        notifyPropertyChanged(65);
        invalidate(0x1L);
    }
}
