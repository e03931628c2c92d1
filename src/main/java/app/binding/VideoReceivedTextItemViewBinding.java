/*
 * Finds the text view and the translated mark by id and hands them to the base class. The table
 * gives them slots 1 and 2, and three slots are asked for so that both indexes exist.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/video_received_text_item_view: finds its views. */
public class VideoReceivedTextItemViewBinding extends VideoReceivedTextItemViewBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_view, 1);
        sViewsWithIds.put(R.id.translated_mark, 2);
    }

    public VideoReceivedTextItemViewBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private VideoReceivedTextItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to TextView and slot 2 to ImageView, matching the ids in the table.
        super(bindingComponent, root, (TextView) bindings[1], (ImageView) bindings[2]);
        invalidateAll();
    }
}
