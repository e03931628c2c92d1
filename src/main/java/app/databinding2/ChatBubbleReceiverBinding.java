/*
 * Binds a message object to a chat bubble layout: its text and translation go into two TextViews,
 * and the bubble background follows layout direction. setMessage stores the value, sets bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings snapshots and clears the
 * flags under the lock, then redraws only what the snapshot covers.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvavan.chat.module.chat.content.adapter.TranslationStateView;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.parau.videochat.R;

import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.module.chat.history.binder.message.model.LinkMessage;
import com.lorvavan.chat.utility.DimenUtils;

public class ChatBubbleReceiverBinding extends AbstractChatBubbleReceiverBinding {

    // views
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    static {
        // These views are located by id: translate_status goes to slot 5 and user_icon to slot 4.
        // Slot 0 is the root and slots 1 to 3 are filled from the layout's binding tags.
        SPARSE_IDS.put(R.id.translate_status, 5);
        SPARSE_IDS.put(R.id.user_icon, 4);
    }

    // variables
    public long mDirtyFlags = -1L;
    public final LinearLayout bubbleLayout;

    public ChatBubbleReceiverBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, null, SPARSE_IDS));
    }

    private ChatBubbleReceiverBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindingComponents) {
        super(bindingComponent, rootView, 0, (LinearLayout) bindingComponents[1], (TextView) bindingComponents[2],
                (TextView) bindingComponents[3], (TranslationStateView) bindingComponents[5],
                (RoundedImageView) bindingComponents[4]);

        // Clearing these tags removes the markers mapBindings matched on, now that the views are
        // mapped.
        this.messageLayout.setTag(null);
        this.bubbleLayout = (LinearLayout)bindingComponents[0];
        this.bubbleLayout.setTag(null);
        this.messageView.setTag(null);
        this.translationView.setTag(null);

        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Variable id 40 is the message; any other id returns false to signal that this layout
        // does not use it. A value of the wrong type fails the cast.
        if (40 == variableId) {
            this.setMessage((LinkMessage)value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void setMessage(LinkMessage data) {
        this.message = data;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Copying and zeroing under the lock means a setMessage that runs during this pass
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChatTranslation data = this.message;
        String translation = null;
        String content = null;
        long backgroundFlags = dirtyFlags & 2L;
        long messageFlags;
        int bubbleRes;
        if (backgroundFlags != 0L) {
            if (backgroundFlags != 0L) {
                if (DimenUtils.isRtl()) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // The background is chosen only on a full invalidate. Example: in a right-to-left
            // layout on the first pass (bit 2 set), the rtl bubble drawable is used, and later
            // message-only passes leave the background untouched.
            if (DimenUtils.isRtl()) {
                bubbleRes = R.drawable.bubble_receiver_rtl;
            } else {
                bubbleRes = R.drawable.bubble_receiver;
            }

            this.messageLayout.setBackground(getDrawableFromResource(this.messageLayout, bubbleRes));
        }

        messageFlags = dirtyFlags & 3L;
        // Mask 3 covers both bits, so the texts are written on a message change and on a full
        // invalidate. With a null message, both views get null text.
        if (messageFlags != 0L && data != null) {
            translation = data.translation;
            content = data.text;
        }

        if (messageFlags != 0L) {
            TextViewBindingAdapter.setText(this.messageView, content);
            TextViewBindingAdapter.setText(this.translationView, translation);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
