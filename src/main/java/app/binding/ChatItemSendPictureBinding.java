/*
 * Binds a sent-picture row whose base class holds the avatar, picture and state views. This class
 * finds those views through the id table and mapBindings, and it supplies the avatar url variable.
 * setVariable routes id 64 to setAvatarUrl, which stores the url, reports property 64 and marks
 * dirty bit 0x1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;

import com.parau.videochat.R;

/** Binds chat_item_send_picture to ViewSendPictureBinding. */
public class ChatItemSendPictureBinding extends ViewSendPictureBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.sned_pic, 2);
        sViewsWithIds.put(R.id.state_view, 3);
    }

    public ChatItemSendPictureBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ChatItemSendPictureBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (SendStateView) bindings[3]);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value that is not a String throws ClassCastException here; null passes through as a
        // null url.
        if (64 == variableId) {
            setAvatarUrl((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        notifyPropertyChanged(64);
        invalidate(0x1L);
    }
}
