/*
 * Finds the one image view of a received emoji item by id and hands it to the base class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/video_received_emoji_item_view: finds its views. */
public class VideoReceivedEmojiItemViewBinding extends VideoReceivedEmojiItemViewBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id image gets slot 1, which is the index cast below; the count of two makes that
        // slot exist.
        sViewsWithIds.put(R.id.image, 1);
    }

    public VideoReceivedEmojiItemViewBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private VideoReceivedEmojiItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        invalidateAll();
    }
}
