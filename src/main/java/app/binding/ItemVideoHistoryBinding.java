/*
 * Finds six views of a video history row by id and passes them to VideoHistoryItemBinding: its
 * layout, selection mark, avatar, name, status and time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

import com.parau.videochat.R;

/** Built by the mapper over layout/item_video_history: finds its views. */
public class ItemVideoHistoryBinding extends VideoHistoryItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_layout, 1);
        sViewsWithIds.put(R.id.selected_mark, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
    }

    public ItemVideoHistoryBinding(View view, DataBindingComponent bindingComponent) {
        // The array has seven slots for ids 1 to 6, and slot 0 is not read.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private ItemVideoHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The avatar (slot 3) is passed before the selection mark (slot 2), and the three
        // TextViews go in as 4, 5, 6. Reordering those TextViews would cast without error.
        super(bindingComponent, root, (LinearLayout) bindings[1], (RoundedImageView) bindings[3],
                (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        invalidateAll();
    }
}
