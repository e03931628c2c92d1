/*
 * Looks up the avatar image, the content text and the cancel and confirm text views of a
 * dialog_miss_call_tip view and keeps each as a typed final field. This binding loads no image or
 * text into them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/**
 * Binds dialog_miss_call_tip: the ask for notifications after a missed call: the caller's avatar, a text,
 * cancel and confirm.
 */
public class DialogMissCallTipBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.content_text, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
    }

    public final ImageView avatarImage;
    public final TextView contentText;
    public final TextView cancelButton;
    public final TextView confirmButton;

    public DialogMissCallTipBinding(View view, DataBindingComponent bindingComponent) {
        // Five slots: slot 0 is not read, avatar_image takes slot 1 and the three text views take
        // slots 2 to 4.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private DialogMissCallTipBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // Slot 1 is the one ImageView cast; the rest are TextViews.
        this.avatarImage = (ImageView) bindings[1];
        this.contentText = (TextView) bindings[2];
        this.cancelButton = (TextView) bindings[3];
        this.confirmButton = (TextView) bindings[4];
        invalidateAll();
    }
}
