package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;

import com.parau.videochat.R;

import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.notify.ImageLoader;

/** Binds chat_item_send_text to SendTextBinding. */
public class ChatItemSendTextBinding extends SendTextBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.message_layout, 2);
        sViewsWithIds.put(R.id.translation_text, 3);
        sViewsWithIds.put(R.id.state_view, 4);
        sViewsWithIds.put(R.id.content_text, 5);
    }

    private final TextView contentText;

    public ChatItemSendTextBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private ChatItemSendTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView) bindings[1],
                (LinearLayout) bindings[2],
                (TextView) bindings[3],
                (SendStateView) bindings[4]);
        this.contentText = (TextView) bindings[5];
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (64 == variableId) {
            setAvatarUrl((String) variable);
        } else if (40 == variableId) {
            setMessage((Object) variable);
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

    @Override
    public void setMessage(Object message) {
        this.message = message;
        notifyPropertyChanged(40);
        invalidate(0x2L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            ImageLoader.loadCircleImage(avatarImage, avatarUrl);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            contentText.setText(message instanceof ChatTranslation ? ((ChatTranslation) message).text : null);
        }
    }
}
