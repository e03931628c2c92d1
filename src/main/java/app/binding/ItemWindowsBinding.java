/*
 * Finds the thirteen views of a windows item by id and passes them to ItemWindowsBaseBinding in
 * its parameter order. They include a live TXCloudVideoView, a ShowVideoWrapPlayer and a shimmer
 * layout.
 */
package app.binding;

import android.util.SparseIntArray;
import com.tencent.rtmp.ui.TXCloudVideoView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.ShimmerFrameLayout;
import com.lorvavan.chat.module.show.player.ShowVideoWrapPlayer;

import com.parau.videochat.R;

/** Built by the mapper over layout/item_windows: finds its views. */
public class ItemWindowsBinding extends ItemWindowsBaseBinding {
    /**
     * Ids map to slots 1 to 13; the array below has 14 slots, so slot 13 fits.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.state_layout, 1);
        sViewsWithIds.put(R.id.cover_image, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.live_video_view, 4);
        sViewsWithIds.put(R.id.shimmer_layout, 5);
        sViewsWithIds.put(R.id.loading_image, 6);
        sViewsWithIds.put(R.id.left_tip_view, 7);
        sViewsWithIds.put(R.id.status_text, 8);
        sViewsWithIds.put(R.id.who_layout, 9);
        sViewsWithIds.put(R.id.info_layout, 10);
        sViewsWithIds.put(R.id.name_text, 11);
        sViewsWithIds.put(R.id.age_text, 12);
        sViewsWithIds.put(R.id.country_text, 13);
    }

    public ItemWindowsBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }

    private ItemWindowsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base's alphabetical parameters: age_text (12) comes
        // first, country_text (13) second and cover_image (2) third. Same-typed views here can be
        // swapped without a cast error, so check any change against both lists.
        super(bindingComponent, root, (TextView) bindings[12], (TextView) bindings[13], (ImageView) bindings[2],
                (LinearLayout) bindings[10], (TextView) bindings[7], (TXCloudVideoView) bindings[4],
                (ImageView) bindings[6], (TextView) bindings[11], (ShimmerFrameLayout) bindings[5],
                (FrameLayout) bindings[1], (TextView) bindings[8], (ShowVideoWrapPlayer) bindings[3],
                (LinearLayout) bindings[9]);
        // There are no variables, so the first pass ends in LayoutBinding's empty bind.
        invalidateAll();
    }
}
