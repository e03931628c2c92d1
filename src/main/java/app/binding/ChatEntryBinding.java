package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.activities.view.ChatEntryView;

import com.parau.videochat.R;

/**
 * The views and the click handler of a chat-screen campaign entry (layout/layout_message_chat_entry_icon;
 * layout/layout_video_chat_entry_icon holds the same views): the whole entry takes the click.
 */
public abstract class ChatEntryBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chat_entry, 1);
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.fl_message, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
    }

    public final ConstraintLayout layout;
    public final FrameLayout frame;
    public final ChatEntryView avatar;
    public final FrameLayout flMessage;
    public final TextView tvMessage;
    protected View.OnClickListener mClickHandler;

    protected ChatEntryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ChatEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        layout = (ConstraintLayout) bindings[1];
        frame = (FrameLayout) bindings[2];
        avatar = (ChatEntryView) bindings[3];
        flMessage = (FrameLayout) bindings[4];
        tvMessage = (TextView) bindings[5];
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        mClickHandler = clickHandler;
        invalidate(0x1L);
    }

    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            layout.setOnClickListener(mClickHandler);
        }
    }
}
