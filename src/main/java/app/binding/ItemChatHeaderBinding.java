package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds layout/item_chat_header, the bar of MessageChatHeader: back, the avatar, the name and report. */
public class ItemChatHeaderBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.report_button, 4);
    }

    public final ImageView backButton;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final ImageView reportButton;

    public ItemChatHeaderBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ItemChatHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.backButton = (ImageView) bindings[1];
        this.avatarImage = (ImageView) bindings[2];
        this.nameText = (TextView) bindings[3];
        this.reportButton = (ImageView) bindings[4];
        invalidateAll();
    }
}
