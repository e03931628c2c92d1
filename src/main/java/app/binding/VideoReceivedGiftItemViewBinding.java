/*
 * Finds the title text and image by id and stores the message and title variables. It writes the
 * title into its text view when bind sees the title bit. The message uses bit 0x1 and the title
 * uses bit 0x2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/video_received_gift_item_view: finds its views and binds its variables. */
public class VideoReceivedGiftItemViewBinding extends VideoReceivedGiftItemViewBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.image, 2);
    }

    public VideoReceivedGiftItemViewBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private VideoReceivedGiftItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the image first, from slot 2, then the title text, from slot 1.
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[1]);
        invalidateAll();
    }

    @Override
    public void setMessage(Object message) {
        // The message is only stored for getMessage; bind below does not test this bit.
        mMessage = message;
        invalidate(0x1L);
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
        invalidate(0x2L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 0x2L) != 0) {
            // A null title is passed to setText, which shows empty text.
            titleText.setText(mTitle);
        }
    }
}
