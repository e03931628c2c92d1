/*
 * Finds the main entry's ChatEntryView and its icon by id. setClickHandler attaches a listener to
 * the entry view on the next binding pass, and the icon gets none.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.activities.view.ChatEntryView;

import com.parau.videochat.R;

/** Built by the mapper over layout/layout_main_entry_icon: finds its views and binds its variables. */
public class LayoutMainEntryIconBinding extends MainEntryBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_entry, 1);
        sViewsWithIds.put(R.id.icon_view, 2);
    }

    public LayoutMainEntryIconBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private LayoutMainEntryIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ChatEntryView) bindings[1], (ImageView) bindings[2]);
        invalidateAll();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        mClickHandler = clickHandler;
        // Bit 0x1 is the handler's only flag. Calls made before the pass coalesce, so the last
        // handler set is the one attached.
        invalidate(0x1L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            // This also runs after invalidateAll with bit 0x1 set, which leaves a null listener if
            // no handler was set yet.
            chatEntry.setOnClickListener(mClickHandler);
        }
    }
}
