/*
 * Finds the sticker panel's close area, sticker list and header by id. The first two go to the
 * base constructor, and the header is kept in a field declared only here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.parau.videochat.R;

/** Built by the mapper over layout/sticker_layout: finds its views. */
public class StickerLayoutBinding extends StickerLayoutBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_area, 1);
        sViewsWithIds.put(R.id.sticker_recycler, 2);
        // Slot 3 is used only by this class, because the base constructor takes no header
        // parameter.
        sViewsWithIds.put(R.id.header_view, 3);
    }

    /** The panel's title row (the camera hides it). */
    public final View headerView;

    public StickerLayoutBinding(View view, DataBindingComponent bindingComponent) {
        // 4 is the highest slot (3) plus one, so all three lookups stay in range.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private StickerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (RecyclerView) bindings[2]);
        // Assigned after super because the base does not carry it, so code that holds only the
        // base type cannot reach headerView.
        headerView = (View) bindings[3];
        invalidateAll();
    }
}
