/*
 * Finds the first-show entry's frame, icon and close button by id. setClickHandler routes one
 * listener to both the frame and the close button on the next binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/layout_main_entry_first_show: finds its views and binds its variables. */
public class LayoutMainEntryFirstShowBinding extends FirstShowEntryBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_entry, 1);
        sViewsWithIds.put(R.id.icon_view, 2);
        sViewsWithIds.put(R.id.close, 3);
    }

    public LayoutMainEntryFirstShowBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private LayoutMainEntryFirstShowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass's order is close (slot 3), entry frame (1), then icon (2).
        super(bindingComponent, root, (ImageView) bindings[3], (FrameLayout) bindings[1], (ImageView) bindings[2]);
        invalidateAll();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        mClickHandler = clickHandler;
        // Stores the handler and sets bit 0x1; the listeners change only when the pass runs.
        invalidate(0x1L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            // The same listener serves both views, so it can tell them apart only by the View it
            // receives. On the first pass, a null handler clears both listeners.
            entryLayout.setOnClickListener(mClickHandler);
            closeButton.setOnClickListener(mClickHandler);
        }
    }
}
